/*
 * Collects a new password twice, checks that both are non-empty and equal, and sends it with the
 * phone number received at launch. On success, a dialog's callback opens the login screen with the
 * same phone and closes this screen. Each failure is reported with a short toast. Views are bound
 * in onCreate and unbound in onDestroy.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.UserNetApi;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.Util;

/**
 * 重置密码Activity，手机号通过Intent的"phone"传入，输入新密码与确认密码后提交
 */
public class ResetpwdActivity extends BaseActivity {
    /**
     * Read once from the launching Intent in initView. It is null if the extra is absent and is
     * passed as is to ResetPwd and to LoginActivity.
     */
    private String phone;
    @Bind(R.id.btn_reset)
    Button btn_reset;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_phone_again)
    EditText edit_phoneagain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd);
        ButterKnife.bind(this);

        initView();
    }

    private void initView(){
        if(text_title != null){
            text_title.setText(R.string.title_resetpdw);
        }
        // Read after the views are bound; onReset relies on it being set before any click.
        phone = getIntent().getStringExtra("phone");

    }
    @OnClick(R.id.btn_reset)
    void onReset(){
        // TextUtils.isEmpty treats null and zero-length text alike, so the final else covers
        // either field left blank.
        if(!TextUtils.isEmpty(edit_phone.getText()) && !TextUtils.isEmpty(edit_phoneagain.getText())){
            // The texts are compared as strings, so "abc" and "abc " differ and lead to the
            // mismatch toast.
            if(edit_phone.getText().toString().equals(edit_phoneagain.getText().toString())){
                // The third argument is a fixed string passed to UserNetApi as is. No wait
                // indicator is shown while this request runs.
                UserNetApi.ResetPwd(phone, edit_phone.getText().toString(),"SmsResetPassword", new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        if(result.isSucc()){
                            Util.showInfoDlgCancelNot(ResetpwdActivity.this,"新密码设置成功,请前往登录", new Util.diagCallback() {
                                @Override
                                public void onCallback(boolean isOk) {
                                    Intent intent = new Intent(ResetpwdActivity.this,LoginActivity.class);
                                    // The phone is passed on to the login screen under the same
                                    // extra key it arrived with.
                                    intent.putExtra("phone",phone);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }else{
                            Toast.makeText(ResetpwdActivity.this, "新密码设置失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else{
                Toast.makeText(ResetpwdActivity.this, "新密码和确认密码不相同，请重新输入", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(ResetpwdActivity.this, "新密码和确认密码不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references that ButterKnife.bind set in onCreate.
        ButterKnife.unbind(this);
    }
}
