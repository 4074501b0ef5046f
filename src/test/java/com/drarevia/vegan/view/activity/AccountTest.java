/*
 * Drives the register, forgotten-password and reset screens as a user would, reading phone codes
 * from the sms table that StubServer fills. Each step types into the screen's fields and taps
 * through TestApp. It then awaits the dialog or toast the screen shows and confirms a dialog, so
 * the next wait does not see the old one still open. Outcomes are checked on screen and in the
 * server's user table.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.awaitDialog;
import static com.drarevia.vegan.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarevia.vegan.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** The code of the last text message the server sent to the phone, as its owner reads it. */
    private static String smsTo(String phone) {
        List<Map<String, Object>> sms = StubServer.table("sms");
        // Scans from the end so the newest message to that phone wins; rows carry "phone" and
        // "smscontent" keys.
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (phone.equals(sms.get(i).get("phone"))) {
                return (String) sms.get(i).get("smscontent");
            }
        }
        return null;
    }

    @Test
    public void registersWithTheCodeFromTheTextMessage() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.edit_phone.setText("13900000005");
        TestApp.click(register.btn_get_verifycode);
        // The code-sent hint must appear before the code can be read from the sms table.
        assertEquals("验证码已发送，请查收短信", awaitDialog());
        TestApp.confirm();

        register.edit_code.setText(smsTo("13900000005"));
        register.edit_pw.setText("green123");
        TestApp.click(register.btn_register);
        assertEquals("注册成功", awaitDialog());
        TestApp.confirm();
        assertTrue(register.isFinishing());
        assertEquals("green123", StubServer.find("user", "Uid", "13900000005").get("Password"));
    }

    @Test
    public void aWrongOrMissingCodeIsRefused() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.edit_phone.setText("13900000006");
        register.edit_pw.setText("green123");
        // No code has been requested yet, so even a non-empty code gets the enter-a-code hint
        // rather than the wrong-code one.
        register.edit_code.setText("x");
        TestApp.click(register.btn_register);
        assertEquals("请输入验证码", awaitDialog());
        TestApp.confirm();

        TestApp.click(register.btn_get_verifycode);
        awaitDialog();
        TestApp.confirm();
        String sent = smsTo("13900000006");
        // Once a code was sent, both an empty code and a wrong one are answered as wrong.
        for (String code : new String[] {"", "x"}) {
            register.edit_code.setText(code);
            TestApp.click(register.btn_register);
            assertEquals("验证码错误", awaitDialog());
            TestApp.confirm();
        }
        TestApp.click(register.btn_get_verifycode);
        awaitDialog();
        TestApp.confirm();
        // Asking again leaves the phone's latest message text as it was.
        assertEquals(sent, smsTo("13900000006"));
        // None of the refused attempts created an account.
        assertNull(StubServer.find("user", "Uid", "13900000006"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCode() throws Exception {
        ForgetpwdActivity forget = Robolectric.buildActivity(ForgetpwdActivity.class).setup().get();
        forget.edit_phone.setText("13800000001");
        TestApp.click(forget.btn_get_verifycode);
        awaitDialog();
        TestApp.confirm();
        forget.edit_code.setText(smsTo("13800000001"));
        TestApp.click(forget.btn_next);
        // next waits until the forgotten-password screen starts the reset screen, and the reset
        // screen is then built from exactly that intent.
        Intent reset = next(forget);

        ResetpwdActivity resetpwd = Robolectric.buildActivity(ResetpwdActivity.class, reset).setup().get();
        // On this screen the fields named edit_phone and edit_phoneagain take the new password and
        // its repeat.
        resetpwd.edit_phone.setText("sprout456");
        resetpwd.edit_phoneagain.setText("sprout456");
        TestApp.click(resetpwd.btn_reset);
        assertEquals("新密码设置成功,请前往登录", awaitDialog());
        TestApp.confirm();
        // Confirming the success dialog starts the login screen.
        assertEquals(LoginActivity.class.getName(), next(resetpwd).getComponent().getClassName());

        // The new password logs in and the old one no longer does.
        assertTrue(TestApp.login("13800000001", "sprout456").isSucc());
        assertFalse(TestApp.login("13800000001", "veggie123").isSucc());
    }

    @Test
    public void aNewPasswordMustBeGivenTwiceAlike() throws Exception {
        // Only the phone extra is given; the screen is opened directly, skipping the code step.
        Intent reset = new Intent().putExtra("phone", "13800000001");
        ResetpwdActivity resetpwd = Robolectric.buildActivity(ResetpwdActivity.class, reset).setup().get();
        TestApp.click(resetpwd.btn_reset);
        // These refusals are toasts rather than dialogs, so the latest toast's text is checked.
        assertEquals("新密码和确认密码不能为空", ShadowToast.getTextOfLatestToast());
        resetpwd.edit_phone.setText("sprout456");
        resetpwd.edit_phoneagain.setText("sprout457");
        TestApp.click(resetpwd.btn_reset);
        assertEquals("新密码和确认密码不相同，请重新输入", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a request to the server.
        assertTrue(StubServer.log.isEmpty());
    }
}
