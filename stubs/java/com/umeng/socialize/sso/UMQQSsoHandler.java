// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): single sign-on through the QQ
// client (package com.tencent.mobileqq), request code 5658.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    private static final int REQUEST_CODE = 5658;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, "com.tencent.mobileqq", REQUEST_CODE);
    }
}
