/*
 * Tests the login screen against StubServer. A good phone and password open the main screen and
 * are saved. Unknown phones, wrong passwords and empty fields get their hint dialogs. A
 * third-party sign-in that never completes shows its failure, and the licence link opens an
 * agreement screen filled from the server. Each test starts the server and a fresh login screen.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.awaitDialog;
import static com.drarevia.vegan.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;

import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.util.PreferencesSave;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        StubServer.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types, taps and returns the message of the next dialog, leaving it open.
     */
    private String logIn(String phone, String password) throws Exception {
        login.edit_phone.setText(phone);
        login.edit_pw.setText(password);
        TestApp.click(login.btn_login);
        return awaitDialog();
    }

    @Test
    public void aPhoneAndPasswordOpenTheMainScreenAndAreSaved() throws Exception {
        login.edit_phone.setText("13800000001");
        login.edit_pw.setText("veggie123");
        TestApp.click(login.btn_login);
        // Waits until the screen starts another activity, which must be the main screen.
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("小绿", UserUtil.getUser().getNickname());
        // The typed phone and password are also kept in preferences.
        assertEquals("13800000001", PreferencesSave.getLoginName());
        assertEquals("veggie123", PreferencesSave.getLoginPw());
    }

    @Test
    public void anUnknownPhoneAndAWrongPasswordShowTheirHints() throws Exception {
        assertEquals("账号不存在", logIn("13900009999", "veggie123"));
        assertEquals("密码出错", logIn("13800000001", "veggie124"));
    }

    @Test
    public void anEmptyPhoneOrPasswordIsRefused() throws Exception {
        assertEquals("请输入正确的手机号码", logIn("", "veggie123"));
        assertEquals("密码不能为空", logIn("13800000001", ""));
        // Both empty fields are refused before any request is sent.
        assertTrue(StubServer.log.isEmpty());
    }

    @Test
    public void aThirdPartySignInThatDoesNotCompleteShowsItsFailure() throws Exception {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Installing a package with this name lets the login screen show the third-party entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        // Rebuilt so that the new screen sees the installed package.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View weixinEntry = login.findViewById(com.drarevia.vegan.R.id.view_login_weixin);
        assertEquals(View.VISIBLE, weixinEntry.getVisibility());
        TestApp.click(weixinEntry);
        // The sign-in ends with the unfinished-authorisation hint and sends nothing to the server.
        assertEquals("授权未完成", awaitDialog());
        assertTrue(StubServer.log.isEmpty());
    }

    @Test
    public void theUserAgreementShowsTheServersText() throws Exception {
        TestApp.click(login.text_user_license);
        // The licence link starts the agreement screen, which is built from that intent.
        MeagreementActivity agreement = Robolectric.buildActivity(MeagreementActivity.class, next(login))
                .setup().get();
        // The text comes from the server, so the test waits until it is non-empty, then compares
        // it with the AgreeString of the agreement table's first row.
        TestApp.until(() -> agreement.txt_agreement.getText().length() > 0);
        assertEquals(StubServer.table("agreement").get(0).get("AgreeString"),
                agreement.txt_agreement.getText().toString());
    }
}
