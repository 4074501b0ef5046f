// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): a platform's single sign-on
// through its client app, kept in the SocializeConfig under its request code.
package com.umeng.socialize.sso;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {

    private final Context context;
    private final String clientPackage;
    private final int requestCode;

    protected UMSsoHandler(Context context, String clientPackage, int requestCode) {
        // The application context: the handler stays in the process-wide configuration.
        this.context = context == null ? null : context.getApplicationContext();
        this.clientPackage = clientPackage;
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** Adds this handler to the SDK's configuration (SocializeConfig), replacing one with the same request code. */
    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    /** true when the platform's client app is installed on the device. */
    public boolean isClientInstalled() {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Takes the client app's answer (from the activity's onActivityResult). This SDK never starts a client
     * app for a sign-in, so no sign-in waits for an answer here and the result is left alone.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
