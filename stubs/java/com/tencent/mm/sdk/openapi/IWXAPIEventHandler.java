// Stand-in for WeChat's open SDK (not served by any registry): receives the WeChat client's answers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayResp;

public interface IWXAPIEventHandler {
    /** Called on the main thread with the answer to a request sent with IWXAPI.sendReq. */
    void onResp(PayResp resp);
}
