// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): single sign-on through the
// WeChat client (package com.tencent.mm), request code 10086.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private static final int REQUEST_CODE = 10086;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(context, "com.tencent.mm", REQUEST_CODE);
    }
}
