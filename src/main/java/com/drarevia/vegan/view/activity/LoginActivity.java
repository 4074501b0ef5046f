/*
 * Login screen that offers phone-and-password sign-in plus third-party sign-in through three
 * social platforms. onCreate inflates the layout, binds views and click handlers, and hides the
 * social buttons whose client app is missing. It also builds one shared ILoginFinished callback
 * that every social button hands to LoginLib. Both login paths end in a UserNetApi.login call,
 * with a wait indicator shown for the request, and the result either moves on to MainActivity or
 * shows an error dialog. onActivityResult must forward to LoginLib so the social flows can report
 * back.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.UserNetApi;
import com.drarevia.vegan.helper.HintMsgHelper;
import com.drarevia.vegan.helper.login.ILoginFinished;
import com.drarevia.vegan.helper.login.LoginLib;
import com.drarevia.vegan.helper.login.UmengHelper;
import com.drarevia.vegan.model.bean.ThirdpartLoginBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.Util;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class LoginActivity extends BaseActivity {



    @Bind(R.id.btn_forget_pw)
    Button btn_forget_pw;
    @Bind(R.id.btn_register)
    Button btn_register;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_pw)
    EditText edit_pw;
    @Bind(R.id.view_login_qq)
    View view_login_qq;
    @Bind(R.id.view_login_weibo)
    View view_login_weibo;
    @Bind(R.id.view_login_weixin)
    View view_login_weixin;
    @Bind(R.id.text_user_license)
    TextView text_user_license;
    @Bind(R.id.btn_login)
    Button btn_login;

    /**
     * Created once in initData and reused by all three social buttons; it stays null until
     * onCreate has run initData.
     */
    ILoginFinished loginCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, because initView reads text_user_license and the
        // social views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started by the social-login SDKs arrive here. Forwarding them to
        // LoginLib lets those flows finish and reach loginCallback.
        LoginLib.onActivityResult(requestCode, resultCode, data);
    }

    private void initView(){
        // OR-ing in UNDERLINE_TEXT_FLAG keeps whatever paint flags the TextView already had and
        // only adds the underline.
        text_user_license.setPaintFlags(text_user_license.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
        // 添加微信平台

        UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();
        // The handler is fetched from the shared Umeng controller's config under key 10086 right
        // after the Weixin handler is added. If it reports no installed client, the Weixin button
        // is hidden so it cannot be tapped.
        UMSsoHandler handler = UmengHelper.getController().getConfig().getSsoHandler(10086);
        boolean isAppInstalled = handler.isClientInstalled();
        if( !isAppInstalled ){
            view_login_weixin.setVisibility(View.GONE);
        }
        // 添加QQ平台
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        // Same check for the QQ button, looked up under key 5658; the isAppInstalled flag is
        // reused.
        UMSsoHandler qqHandler = UmengHelper.getController().getConfig().getSsoHandler(5658);
        isAppInstalled = qqHandler.isClientInstalled();
        if( !isAppInstalled ){
            view_login_qq.setVisibility(View.GONE);
        }
    }

    private void initData(){


        loginCallback = new ILoginFinished() {
            @Override
            public void onFinished(ThirdpartLoginBean info) {
                // An empty uid is treated as a failed third-party login and no server call is
                // made. The platform's own error message is shown if it sent one, otherwise a
                // generic resource string.
                if( TextUtils.isEmpty(info.getUid()) ){
                    String err_msg = info.getErrMsg();
                    if( TextUtils.isEmpty(err_msg) ){
                        err_msg = HintMsgHelper.res2String(R.string.hint_fail_to_get_login_info);
                    }
                    Util.showInfoDlg(LoginActivity.this, err_msg);
                    return;
                }
                showWait();
                // The social identity is sent to the server with two empty string arguments for
                // fields this path does not have. Response handling matches the password login,
                // except that the cause-derived hint is shown as is.
                UserNetApi.login(info.getType(), info.getUid(), "", info.getGender(),
                        info.getNickName(), "", info.getAvatarUrl(), new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                hideWait();
                                if (result.isSucc()) {
                                    gotoMainActivity();
                                } else {
                                    String cause = result.getCause();
                                    String err = HintMsgHelper.cause2Hint(cause);
                                    if (TextUtils.isEmpty(err)) {
                                        err = HintMsgHelper.res2String(R.string.err_netapi_fail);
                                    }
                                    Util.showInfoDlg(LoginActivity.this, err);
                                }
                            }
                        });
            }
        };

    }



    @OnClick(R.id.btn_register)
    protected void onRegister(){
        Util.go2Activity(this, RegisterActivity.class);
    }

    @OnClick(R.id.btn_login)
    protected void onLogin(){
        String err;
        // Phone is checked before password, so with both empty only the phone error dialog
        // appears. Text made only of spaces is not empty and passes.
        if(TextUtils.isEmpty(edit_phone.getText().toString())){
            err = HintMsgHelper.res2String(R.string.err_netapi_phone_null);
            Util.showInfoDlg(LoginActivity.this, err);
        }else if(TextUtils.isEmpty(edit_pw.getText().toString())){
            err = HintMsgHelper.res2String(R.string.err_netapi_pw_null);
            Util.showInfoDlg(LoginActivity.this, err);
        }else {
            // The callback hides the wait indicator first, in both the success and the failure
            // branch.
            showWait();
            UserNetApi.login(edit_phone.getText().toString(), edit_pw.getText().toString(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        gotoMainActivity();
                    } else {
                        String cause = result.getCause();
                        // cause2Hint maps the server cause to user text; an empty result falls
                        // back to the generic net failure string.
                        String err = HintMsgHelper.cause2Hint(cause);
                        if (TextUtils.isEmpty(err)) {
                            err = HintMsgHelper.res2String(R.string.err_netapi_fail);
                        }
                        // Two specific hint values are replaced by fixed literal messages; any
                        // other hint is shown unchanged.
                        if("user_not_exist".equals(err) ){
                            Util.showInfoDlg(LoginActivity.this, "账号不存在");
                        } else if("password_is_err".equals(err) ){
                            Util.showInfoDlg(LoginActivity.this, "密码出错");
                        } else{
                            Util.showInfoDlg(LoginActivity.this, err);
                        }
                    }
                }
            });
        }
    }

    private void gotoMainActivity(){
        Util.go2Activity(this, MainActivity.class);
        // The transition is applied right after starting MainActivity. finish removes this screen,
        // so Back from the main screen does not return to login.
        overridePendingTransition(R.anim.scale_in, R.anim.alpha_out);
        finish();
    }

    @OnClick(R.id.btn_forget_pw)
    protected void onForgetPw(){
        Util.go2Activity(this, ForgetpwdActivity.class);
    }

    @OnClick(R.id.text_user_license)
    protected void onUserLicense(){
        Util.go2Activity(this, MeagreementActivity.class);
    }

    @OnClick(R.id.view_login_weixin)
    protected void onLoginWeixin(){
        LoginLib.loginByWeixin(this, loginCallback);
    }

    @OnClick(R.id.view_login_weibo)
    protected void onLoginWeibo(){
        LoginLib.loginByWeibo(this, loginCallback);
    }

    @OnClick(R.id.view_login_qq)
    protected void onLoginQQ(){
        LoginLib.loginByQQ(this, loginCallback);
    }

    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name returns false without querying the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Returns true when the package manager has info for the name, and
            // NameNotFoundException means false. GET_UNINSTALLED_PACKAGES also counts packages
            // that were removed but kept their data.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
