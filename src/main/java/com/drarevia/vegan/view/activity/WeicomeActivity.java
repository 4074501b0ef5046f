/*
 * Splash screen that decides where to go on launch. With no stored login type or name it opens
 * LoginActivity at once. Otherwise it logs in again with the saved credentials and opens
 * MainActivity on success or LoginActivity on failure, finishing itself in every case.
 */
package com.drarevia.vegan.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.UserNetApi;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.PreferencesSave;
import com.drarevia.vegan.util.Util;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎界面
 * 自动登录
 */

public class WeicomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weicome);
        autoLogin();
    }

    private void autoLogin(){
        String type = PreferencesSave.getLoginType();
        String name = PreferencesSave.getLoginName();
        String pw = PreferencesSave.getLoginPw();
        // The stored password is not checked here, so an empty one is still sent to
        // UserNetApi.login.
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(name)){
            Util.go2Activity(this, LoginActivity.class);
            finish();
            return;
        }
        UserNetApi.login(type, name, pw, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase jsonBeanBase) {
                if(jsonBeanBase.isSucc()){
                    Util.go2Activity(WeicomeActivity.this, MainActivity.class);
                }else{
                    Util.go2Activity(WeicomeActivity.this, LoginActivity.class);
                }
                // The transition override runs before finish so the next screen scales in while
                // this one fades out.
                overridePendingTransition(R.anim.scale_in, R.anim.alpha_out);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
