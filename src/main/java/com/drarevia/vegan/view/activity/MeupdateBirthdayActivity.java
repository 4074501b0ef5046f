/*
 * Lets the user pick a date and saves it as either the birthday or the vegetarian start date,
 * chosen by the "data" extra, which also becomes the screen title. iniview reads that extra and
 * the user's uid, and starts the picker at today. The picker's listener keeps ed_txt equal to the
 * chosen date. onEnsure sends ed_txt through MeNetApi.getMeUpdate with only the matching field
 * filled. The activity finishes after the callback whether the save worked or not.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;

import java.util.Calendar;

public class MeupdateBirthdayActivity extends BaseActivity {

    @Bind(R.id.date_message)
    DatePicker date_message;
    @Bind(R.id.txt_ensure)
    TextView txt_ensure;

    /**
     * The chosen date as year-month-day, with a 1-based month and no zero padding.
     */
    private String ed_txt = "";
    /**
     * Stays empty when the extra is missing or empty, and then onEnsure only shows the empty-input
     * toast.
     */
    private String getData = "";
    private String PosterID;
    private UserBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meupdate_birthday);
        ButterKnife.bind(this);

        iniview();
    }

    private void iniview() {

        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("data"))) {
            getData = intent.getStringExtra("data");
            if (text_title != null) {
                text_title.setText(getData);
            }
        }
        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }
        user = UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }

        // The picker starts at today. ed_txt starts as the shown date and is updated in
        // onDateChanged.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        if (date_message != null) {
            // Calendar months are 0-based, so one is added. Month index 0 with day 7 is written as
            // year-1-7.
            ed_txt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            date_message.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The picker reports the same 0-based month, so it gets the same shift as the
                    // starting value.
                    monthOfYear += 1;
                    ed_txt = year + "-" + monthOfYear + "-" + dayOfMonth;
                }
            });
        }

    }

    @OnClick(R.id.txt_ensure)
    protected void onEnsure() {

        // Only the two known titles lead to a request. Any other non-empty title does nothing on
        // confirm.
        if (ed_txt != null && getData != null && !TextUtils.isEmpty(ed_txt) && !TextUtils.isEmpty(getData)) {
            if (getData.equals("生日")) {
                getUpdateBirthday(PosterID, ed_txt);
            } else if (getData.equals("何时开始素食")) {
                getUpdateVegFromDate(PosterID, ed_txt);
            }
        } else {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void getUpdateBirthday(String PosterID, final String Birthday) {

        // getMeUpdate takes its fields by position: the birthday is the third argument and every
        // other field is an empty string.
        MeNetApi.getMeUpdate(PosterID, "", Birthday, "", "", "", "", "", "", "", "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {

                if (result.isSucc()) {
                    Toast.makeText(MeupdateBirthdayActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // The toast differs, but both outcomes close the screen.
                    getBack();
                } else {
                    Toast.makeText(MeupdateBirthdayActivity.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }

    private void getUpdateVegFromDate(String PosterID, final String VegFromDate) {

        // Same call as getUpdateBirthday, but the date goes in the ninth argument instead of the
        // third.
        MeNetApi.getMeUpdate(PosterID, "", "", "", "", "", "", "", VegFromDate, "", "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {

                if (result.isSucc()) {
                    Toast.makeText(MeupdateBirthdayActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getBack();
                } else {
                    Toast.makeText(MeupdateBirthdayActivity.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }

    private void getBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through getBack, which only finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
