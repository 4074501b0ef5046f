/*
 * Static helpers shared by the screens: starting activities, toasts, AlertDialogs whose buttons
 * report back through diagCallback, rounding and formatting of numbers, phone-number checks,
 * random digit codes, and device and push identifiers. getDeviceId and getPushTocken read a value
 * stored in PreferencesSave first; only when it is empty do they ask the system or JPush, and they
 * store the answer so later calls return it.
 */
package com.drarevia.vegan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.drarevia.vegan.util.Constants;

import java.math.BigDecimal;
import java.util.Random;
import java.util.UUID;

import cn.jpush.android.api.JPushInterface;

public class Util {

    public interface diagCallback {
        void onCallback(boolean isOk);
    }

    public static void go2Activity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showInfoDlg(Activity activity, String msg) {
        showInfoDlg(activity, msg, null);
    }

    /**
     * The callback is optional here and fires with true only when the positive button is pressed;
     * closing the dialog any other way calls nothing.
     */
    public static void showInfoDlg(Activity activity, String msg, final diagCallback callback) {
        new AlertDialog.Builder(activity).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCallback(true);
                        }
                    }
                }).show();
    }

    /**
     * Positive reports true and negative false; a callback is required, since both buttons call it
     * directly, and cancelling by back press or an outside touch calls neither.
     */
    public static void showInfoDlgChoice(Activity activity, String title, String msg,
            final diagCallback callback) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCallback(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCallback(false);
                    }
                }).show();
    }

    /**
     * setCancelable(false) keeps the back press from closing the dialog, so the user leaves it
     * through the positive button, which reports true.
     */
    public static void showInfoDlgCancelNot(Activity activity, String msg, final diagCallback callback) {
        new AlertDialog.Builder(activity).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCallback(true);
                    }
                }).show();
    }

    public static void setTextView(TextView textView, CharSequence text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * Rounds half up at the given number of decimals via BigDecimal.valueOf, which starts from the
     * double's shortest decimal string: 2.675 with 2 digits gives 2.68, where
     * Math.round(x*100)/100.0 gives 2.67.
     */
    public static double getPrecisionDouble(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * String.format uses the default locale, so the decimal separator may be a comma; 2.25 comes
     * out as 2.3.
     */
    public static String double2StringOnePrecision(double value) {
        return String.format("%.1f", value);
    }

    /**
     * Eleven digits starting with 1, as mainland mobile numbers are.
     */
    public static boolean isPhoneNumberOK(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Each of the length characters is a digit 0 to 9 from java.util.Random, so leading zeros
     * occur; length 0 gives an empty string.
     */
    public static String getValidCode(int length) {
        Random random = new Random();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    public static String getDeviceId() {
        String id = PreferencesSave.getDeviceId();
        if (TextUtils.isEmpty(id)) {
            // ANDROID_ID is read through PreferencesSave's context, and a random UUID is used when
            // it is empty; either way the value is saved, so later calls get the same ID.
            id = Settings.Secure.getString(PreferencesSave.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
            }
            PreferencesSave.setDeviceId(id);
        }
        return id;
    }

    public static String getPushTocken() {
        String token = PreferencesSave.getPushTocken();
        if (TextUtils.isEmpty(token)) {
            // The registration ID can be empty before JPush has registered; that empty value is
            // stored, but the isEmpty check above asks JPush again on the next call.
            token = JPushInterface.getRegistrationID(PreferencesSave.getContext());
            PreferencesSave.setPushTocken(token);
        }
        return token;
    }

    public static boolean isMale(String gender) {
        return Constants.USER_GENDER_MALE.equals(gender);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
