// Stand-in for WeChat's open SDK (not served by any registry): the WeChat client's answer to a PayReq.
package com.tencent.mm.sdk.modelpay;

public class PayResp {
    /** Paid. */
    public static final int ERR_OK = 0;
    /** The request was refused (bad request). */
    public static final int ERR_COMM = -1;
    /** Cancelled by the user: not paid. */
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    public String errStr;
    public String prepayId;
}
