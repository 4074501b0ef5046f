/*
 * Password-recovery screen: the user enters a phone number, requests a verification code, types it
 * back, and moves on to ResetpwdActivity with the phone. The code comes from Util.getValidCode(6)
 * on the device, is sent with the phone through UserNetApi, and is compared locally in onNext.
 * After a successful send, a Timer counts down 60 seconds on the UI thread while the request
 * button stays disabled. stopCountDown re-enables the button and is also called from onDestroy, so
 * the timer stops with the screen.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public class ForgetpwdActivity extends BaseActivity{

    @Bind(R.id.btn_get_verifycode)      Button btn_get_verifycode;
    @Bind(R.id.btn_next)                Button btn_next;
    @Bind(R.id.edit_phone)              EditText edit_phone;
    @Bind(R.id.edit_code)               EditText edit_code;

    // timer for counting down
    private int counter;
    private Timer timer;

    // the generated verify code
    private String genVerifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCountDown();
    }

    private void initView(){
        if(text_title != null)
            text_title.setText(R.string.title_forgetpdw);
        if(img_more != null)
            img_more.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.btn_get_verifycode)
    void onGetVerifyCode(){
        showWait();
        // The phone field stays locked while a request is pending or after it succeeds, so the
        // code stays tied to the number it was sent to; only a failure unlocks it.
        edit_phone.setEnabled(false);
        // The code is generated on the first request and reused after that, so a resend carries
        // the same code and an earlier one still matches.
        if (genVerifyCode == null) {
            genVerifyCode = Util.getValidCode(6);
        }
        UserNetApi.sendVerifyCodeForgetPw(edit_phone.getText().toString(),
                        genVerifyCode,
                        new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                hideWait();
                                if (result.isSucc()) {
                                    Util.showInfoDlg(ForgetpwdActivity.this, HintMsgHelper.res2String(R.string.hint_get_code_ok));
                                    startCountDown();
                                } else {
                                    // Maps the server cause to a message; an empty result falls
                                    // back to the generic network failure text.
                                    String msg = HintMsgHelper.cause2Hint(result.getCause());
                                    if (TextUtils.isEmpty(msg))
                                        msg = HintMsgHelper.res2String(R.string.err_netapi_fail);
                                    Util.showInfoDlg(ForgetpwdActivity.this, msg);
                                    edit_phone.setEnabled(true);
                                }
                            }
                        }
        );
    }
    @OnClick(R.id.btn_next)
    void onNext(){
        // The code is null until a request has been made, so Next is refused before any code
        // exists.
        if(TextUtils.isEmpty(genVerifyCode)){
            Util.showInfoDlg(this, HintMsgHelper.res2String(R.string.hint_code_null));
            return ;
        }

        String verifyCode = edit_code.getText().toString();
        // Exact, case-sensitive match against the locally generated code.
        if(!genVerifyCode.equals(verifyCode)){
            Util.showInfoDlg(this, HintMsgHelper.res2String(R.string.hint_code_err));
            return ;
        }

        showWait();
        Intent intent = new Intent(this, ResetpwdActivity.class);
        intent.putExtra("phone", edit_phone.getText().toString());
        startActivity(intent);
        hideWait();
    }

    private void startCountDown(){
        btn_get_verifycode.setEnabled(false);

        // Example: the first tick at 100 ms shows 59, and later ticks come one second apart. The
        // 60th tick shows 0, and the 61st restores the label and re-enables the button.
        counter = 60;
        // Cancels any earlier timer first, so two countdowns never change counter at once.
        stopTimer();
        timer = new Timer();
        TimerTask localTimerTask = new TimerTask()
        {
            public void run()
            {
                // Timer tasks run on a background thread, so the button is updated only through
                // runOnUiThread.
                ForgetpwdActivity.this.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        if (counter > 0)
                        {
                            counter -= 1;
                            String mes = counter + "";
                            btn_get_verifycode.setText(String.valueOf(mes));
                        } else {
                            btn_get_verifycode.setText(R.string.btn_action_re_verifycode);
                            stopCountDown();
                        }
                    }
                });
            }
        };
        timer.schedule(localTimerTask, 100, 1000);
    }

    /**
     * Cancels the timer before re-enabling the button, so no pending tick overwrites the restored
     * label.
     */
    private void stopCountDown(){
        stopTimer();
        btn_get_verifycode.setEnabled(true);
    }

    private void stopTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
