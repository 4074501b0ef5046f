// Stand-in for Alipay's Android pay SDK (not served by any registry): the pay task takes an order string
// (key="value" pairs joined by &) and answers in Alipay's documented result form
// resultStatus={..};memo={..};result={..}. Billing is not rebuilt: a well-formed order answers with the
// status in resultStatus below (6001, cancelled by the user, i.e. unpaid); an order lacking
// out_trade_no, subject or a positive total_fee answers 4000 (order payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The answer to a well-formed order. Only tests may set it, and only to "9000" (paid). */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order. Blocks until the answer; call it off the main thread.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String status = isWellFormed(orderInfo) ? resultStatus : "4000";
        String result = "9000".equals(status) ? orderInfo + "&success=\"true\"" : "";
        return "resultStatus={" + status + "};memo={" + memo(status) + "};result={" + result + "}";
    }

    private static boolean isWellFormed(String orderInfo) {
        if (orderInfo == null) {
            return false;
        }
        String tradeNo = value(orderInfo, "out_trade_no");
        String subject = value(orderInfo, "subject");
        String fee = value(orderInfo, "total_fee");
        if (tradeNo == null || tradeNo.length() == 0 || subject == null || subject.length() == 0 || fee == null) {
            return false;
        }
        try {
            return Double.parseDouble(fee) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The value of key="value" (or key=value) in the order string, or null. */
    private static String value(String orderInfo, String key) {
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                String v = pair.substring(eq + 1);
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static String memo(String status) {
        if ("9000".equals(status)) {
            return "支付成功";
        } else if ("6001".equals(status)) {
            return "用户中途取消";
        } else if ("4000".equals(status)) {
            return "订单支付失败";
        }
        return "";
    }
}
