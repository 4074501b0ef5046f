// Stand-in for WeChat's open SDK (not served by any registry): the app's link to the WeChat client.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    /** Registers the app id with WeChat; requests are sent only after it. */
    boolean registerApp(String appId);

    /**
     * Sends the request to WeChat. false when it cannot be sent (app not registered); otherwise WeChat's answer
     * comes later to the handler on the main thread.
     */
    boolean sendReq(PayReq req, IWXAPIEventHandler handler);
}
