/*
 * Lets the user pick a date and a 24-hour time and hands both back to the calling activity as one
 * string. The date string starts as today and is rewritten by the DatePicker listener. The time is
 * read from the TimePicker when the confirm button is tapped. The result goes back through
 * setResult with a "Time" extra, and then the screen closes.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.util.Util;

import java.util.Calendar;

public class ActivitySporttimeSelect extends BaseActivity {
    @Bind(R.id.date_message)
    DatePicker date_message;
    @Bind(R.id.time_message)
    TimePicker time_message;
    /**
     * Holds year-month-day with no zero padding. initview fills it with today's date, and each
     * picker change replaces it.
     */
    String date="";
    /**
     * The listener updates this field, but onEnsure always reads the picker again before using it.
     */
    String time="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_sporttime_select);
        // Must run before initview, since the picker fields and the inherited title view stay null
        // until bound.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        Calendar c = Calendar.getInstance();

        text_title.setText("选择时间");
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so 1 is added: month index 11 becomes "12". The preset
        // matters because the change listener fires only when the user moves the picker.
        date = year + "-" + (month + 1) + "-" + day;
        // Shows today's date in the picker and registers the listener that keeps date in step with
        // it.
        date_message.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                // Same zero-based month shift as the preset, so both paths write the same format.
                date = year + "-" + (monthOfYear + 1) + "-"
                        + dayOfMonth;

            }

        });

        //使用24小时制
        time_message.setIs24HourView(true);
        TimeListener times = new TimeListener();
        time_message.setOnTimeChangedListener(times);
    }

    @OnClick(R.id.txt_ensure)
    protected void onEnsure()
    {
        // Reads the picker directly, so a time the user never touched still counts. In 24-hour
        // view the hour is 0 to 23, and hour 9 with minute 5 gives "9:5".
        int hour = time_message.getCurrentHour();
        int min = time_message.getCurrentMinute();
        time = hour + ":" + min;
        // When a check fails, a toast is shown and the activity stays open. Nothing is returned.
        if(TextUtils.isEmpty(date))
            Util.toastShort(this, "请选择日期");
        else if(TextUtils.isEmpty(time))
            Util.toastShort(this, "请选择时间");
        else
        {
            Intent mIntent = new Intent();
            // The caller gets date and time joined by one space under the key "Time".
            mIntent.putExtra("Time", date + " " + time);
            // RESULT_OK tells the caller's onActivityResult to read the "Time" extra. finish then
            // returns to that caller.
            setResult(RESULT_OK, mIntent);
            finish();
        }

    }
    class TimeListener implements TimePicker.OnTimeChangedListener {

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            time = hourOfDay + ":" + minute;

        }

    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the picker references before the base class tears down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
