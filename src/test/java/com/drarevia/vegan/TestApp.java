package com.drarevia.vegan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.UserNetApi;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** What the tests do as the user does: wait for an answer to show, read a dialog, log in. */
public class TestApp {

    /** Runs the main looper, as the app's screen would, until an answer from the network shows. */
    public static void until(Callable<Boolean> shown) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shown.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the answer never showed");
    }

    /**
     * Taps a view and lets the screen settle (ButterKnife takes no second tap until its
     * re-enabling runnable has run on the main looper).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one starts, waiting for the network where it asks it first. */
    public static Intent next(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The message of the dialog that shows now (not a wait), or null. */
    public static String dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Waits for a dialog and gives its message. */
    public static String awaitDialog() throws Exception {
        until(() -> dialog() != null);
        return dialog();
    }

    /** Taps the shown dialog's confirm button. */
    public static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Logs in through the app's own call, as the login screen does; gives the server's answer. */
    public static JsonBeanBase login(String phone, String password) throws Exception {
        JsonBeanBase[] answer = new JsonBeanBase[1];
        UserNetApi.login(phone, password, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                answer[0] = result;
            }
        });
        until(() -> answer[0] != null);
        return answer[0];
    }
}
