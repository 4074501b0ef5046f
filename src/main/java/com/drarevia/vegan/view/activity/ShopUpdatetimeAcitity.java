/*
 * Lets the user choose one of three delivery-time options and returns that option's text together
 * with its index. initview sets time to the first option's text. Each tap stores the tapped
 * option's text and its index 0, 1 or 2, then calls onBack. onBack sets RESULT_OK with the extras
 * "time" and "type" and finishes; the Back key also goes through onBack.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;

public class ShopUpdatetimeAcitity extends BaseActivity{

    private String time;

    @Bind(R.id.txt_timeall)
    TextView txt_timeall;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.txt_timework)
    TextView txt_timework;
    @Bind(R.id.txt_timefree)
    TextView txt_timefree;

    /**
     * Index sent back as "type"; if Back is pressed before any tap it stays -1, while time still
     * holds the first option's text.
     */
    private int addrSelected = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_updatetime_acitity);
        ButterKnife.bind(this);

        initview();

    }

    private void initview(){
        img_more.setVisibility(View.GONE);
        time = txt_timeall.getText().toString();
        text_title.setText("配送时间");
    }

    @OnClick(R.id.txt_timeall)
    protected void ontimeall(){
        time = txt_timeall.getText().toString();
        addrSelected = 0;
        onBack();
    }

    @OnClick(R.id.txt_timework)
    protected void ontimework(){
        time = txt_timework.getText().toString();
        addrSelected = 1;
        onBack();
    }

    @OnClick(R.id.txt_timefree)
    protected void ontimefree(){
        time = txt_timefree.getText().toString();
        addrSelected = 2;
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key calls onBack, which sets RESULT_OK and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        // The key event is still passed to the superclass after onBack has already called finish.
        return super.onKeyDown(keyCode, event);
    }

    private void onBack(){
        Intent intent = new Intent(ShopUpdatetimeAcitity.this,ShopcarCommitActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("type",addrSelected);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
