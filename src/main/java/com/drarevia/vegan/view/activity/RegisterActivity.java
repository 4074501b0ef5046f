/*
 * Registers a user by phone number in two steps. A six-character code is generated locally and
 * sent to the phone, and registration proceeds only when the typed code matches it. After a
 * successful send, a one-second Timer counts the get-code button down from 60 and re-enables it at
 * zero. The counter, timer and code are fields shared by the click handlers, the timer task and
 * onDestroy, which stops the countdown so no timer outlives the screen.
 */
package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.UserNetApi;
import com.drarevia.vegan.helper.HintMsgHelper;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.Util;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.btn_get_verifycode)      Button btn_get_verifycode;
    @Bind(R.id.btn_register)        Button btn_register;
    @Bind(R.id.edit_phone)          EditText edit_phone;
    @Bind(R.id.edit_pw)          EditText edit_pw;
    @Bind(R.id.edit_code)       EditText edit_code;
    @Bind(R.id.ln_agree)      LinearLayout ln_agree;

    /**
     * Seconds left on the get-code button. startCountDown sets it to 60, and it is decremented
     * only on the UI thread.
     */
    private int counter;

    /**
     * Non-null only while a countdown is scheduled; stopTimer cancels it and sets it back to null.
     */
    private Timer timer;

    /**
     * Generated on the first request and reused afterwards, so a resend sends the same code and
     * the value checked in onRegister stays the same.
     */
    private String genVerifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its task stops touching the button after the activity is
        // gone.
        stopCountDown();
    }

    private void initView(){
        if(text_title != null){
            text_title.setText(R.string.title_register);
        }

        if(img_more != null){
            img_more.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_get_verifycode)
    void onGetVerifyCode(){
        if(null == edit_phone){
            return;
        }


        showWait();
        // The phone field stays locked after a successful send, so registration uses the number
        // the code went to; only the failure branch unlocks it.
        edit_phone.setEnabled(false);
        if (genVerifyCode == null) {
            genVerifyCode = Util.getValidCode(6);
        }


        UserNetApi.sendVerifyCodeRegister(edit_phone.getText().toString(), genVerifyCode, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();

                if(result.isSucc()){
                    Util.showInfoDlg(RegisterActivity.this , HintMsgHelper.res2String(R.string.hint_get_code_ok));
                    startCountDown();
                }else{
                    // The server cause is mapped to a hint, and an empty mapping falls back to the
                    // generic network-failure message.
                    String msg = HintMsgHelper.cause2Hint(result.getCause());
                    if(TextUtils.isEmpty(msg)){
                        msg = HintMsgHelper.res2String(R.string.err_netapi_fail);
                    }
                    Util.showInfoDlg(RegisterActivity.this ,msg);
                    edit_phone.setEnabled(true);
                }

            }
        });
    }

    @OnClick(R.id.btn_register)
    void onRegister(){
        if(edit_phone == null || edit_pw == null){
            return;
        }

        // Null or empty means no code was ever requested on this screen.
        if(TextUtils.isEmpty(genVerifyCode)){
            Util.showInfoDlg(RegisterActivity.this ,HintMsgHelper.res2String(R.string.hint_code_null));
            return;
        }

        // The typed text is compared exactly with equals, so a code entered with extra spaces is
        // rejected.
        if(!genVerifyCode.equals(edit_code.getText().toString())){
            Util.showInfoDlg(RegisterActivity.this ,HintMsgHelper.res2String(R.string.hint_code_err));
            return;
        }

        showWait();


        // Only phone and password go to the server here; the code was already checked locally.
        UserNetApi.Register(edit_phone.getText().toString(), edit_pw.getText().toString(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();

                if(result.isSucc()){
                    // The callback finishes the activity whatever isOk is, so registration closes
                    // once the success dialog reports back.
                    Util.showInfoDlg(RegisterActivity.this ,HintMsgHelper.res2String(R.string.hint_register_ok), new Util.diagCallback() {
                        @Override
                        public void onCallback(boolean isOk) {
                            finish();
                        }
                    });
                }else{
                    String msg = HintMsgHelper.cause2Hint(result.getCause());
                    if(TextUtils.isEmpty(msg)){
                        msg = HintMsgHelper.res2String(R.string.err_netapi_fail);
                    }
                    Util.showInfoDlg(RegisterActivity.this ,msg);
                }

            }
        });
    }

    @OnClick(R.id.ln_agree)
    void onAgreen(){
        Util.go2Activity(RegisterActivity.this, MeagreementActivity.class);
    }

    private void startCountDown() {
        if(btn_get_verifycode == null){
            return;
        }
        btn_get_verifycode.setEnabled(false);
        // Example: the first tick, 100 ms after scheduling, shows 59, the 60th shows 0, and the
        // 61st restores the label and stops the timer.
        counter = 60;
        // Cancels any earlier timer so repeated successful sends never leave two tasks
        // decrementing the same counter.
        stopTimer();

        timer = new Timer();
        TimerTask localTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its task on a background thread, so the counter and the button are
                // changed only inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (counter > 0) {
                            counter--;
                            String mes = ""+counter;
                            btn_get_verifycode.setText(String.valueOf(mes));
                        } else {
                            btn_get_verifycode.setText(R.string.btn_action_re_verifycode);
                            stopCountDown();
                        }
                    }
                });
            }
        };
        if (timer != null){
            timer.schedule(localTimerTask, 100, 1000);
        }
    }

    /**
     * Stops the ticks and re-enables the button. onDestroy also calls it, and it does nothing
     * harmful when no timer is running.
     */
    private void stopCountDown() {
        stopTimer();
        if (btn_get_verifycode != null){
            btn_get_verifycode.setEnabled(true);
        }
    }

    /**
     * Does nothing when no timer exists, so it can be called repeatedly.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
