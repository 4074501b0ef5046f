// Stand-in for WeChat's open SDK (not served by any registry): makes the IWXAPI. Its WeChat client checks a
// payment request (app id as registered, prepay id, partner id, nonce, time stamp, package and sign all set)
// and answers it; billing is not rebuilt: a complete request answers payErrCode (ERR_USER_CANCEL: not paid),
// an incomplete one ERR_COMM.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    /** The answer to a complete payment request. Only tests may set it, and only to PayResp.ERR_OK (paid). */
    public static int payErrCode = PayResp.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(appId);
    }

    private static class WXApi implements IWXAPI {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final String appId;
        private String registeredAppId;

        WXApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (TextUtils.isEmpty(appId) || (this.appId != null && !this.appId.equals(appId))) {
                return false;
            }
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean sendReq(final PayReq req, final IWXAPIEventHandler handler) {
            if (registeredAppId == null || req == null) {
                return false;
            }
            final PayResp resp = new PayResp();
            resp.prepayId = req.prepayId;
            if (!registeredAppId.equals(req.appId) || TextUtils.isEmpty(req.prepayId)
                    || TextUtils.isEmpty(req.partnerId) || TextUtils.isEmpty(req.nonceStr)
                    || TextUtils.isEmpty(req.timeStamp) || TextUtils.isEmpty(req.packageValue)
                    || TextUtils.isEmpty(req.sign)) {
                resp.errCode = PayResp.ERR_COMM;
                resp.errStr = "支付参数错误";
            } else {
                resp.errCode = payErrCode;
                resp.errStr = payErrCode == PayResp.ERR_OK ? null
                        : payErrCode == PayResp.ERR_USER_CANCEL ? "用户取消支付" : "支付失败";
            }
            if (handler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResp(resp);
                    }
                });
            }
            return true;
        }
    }
}
