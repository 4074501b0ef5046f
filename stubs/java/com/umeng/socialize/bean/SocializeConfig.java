// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): the process-wide
// configuration, holding the SSO handlers added with UMSsoHandler.addToSocialSDK(), one per request code.
// Every UMSocialService answers getConfig() with it.
package com.umeng.socialize.bean;

import android.util.SparseArray;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    private static final SocializeConfig CONFIG = new SocializeConfig();

    private final SparseArray<UMSsoHandler> ssoHandlers = new SparseArray<UMSsoHandler>();

    public static SocializeConfig getSocializeConfig() {
        return CONFIG;
    }

    /** Adds the handler under its request code; a later one replaces an earlier one. */
    public synchronized void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.put(handler.getRequestCode(), handler);
    }

    /** The handler added under this request code, or null. */
    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }
}
