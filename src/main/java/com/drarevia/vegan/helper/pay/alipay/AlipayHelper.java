package com.drarevia.vegan.helper.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * Alipay payment of an order. The pay task blocks, so it runs on a worker thread and the
 * callback comes on that thread.
 */
public class AlipayHelper {

    // 商户PID / 收款支付宝账号 / 服务器异步通知地址
    private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    private static final String SELLER = "YOUR_ALIPAY_SELLER";
    private static final String NOTIFY_URL = "YOUR_ALIPAY_NOTIFY_URL";

    /** Alipay's resultStatus for a paid order. */
    private static final String STATUS_PAID = "9000";

    public interface ICallback {
        void onResult(boolean isSuccessful, String mes);
    }

    private final Activity activity;

    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param price yuan with two decimals, e.g. "12.50"
     * @param orderId the order's id, Alipay's out_trade_no
     */
    public void pay(String subject, String body, String price, String orderId, final ICallback cb) {
        final String orderInfo = getOrderInfo(subject, body, price, orderId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                String status = getValue(result, "resultStatus");
                String memo = getValue(result, "memo");
                cb.onResult(STATUS_PAID.equals(status), memo);
            }
        }).start();
    }

    private String getOrderInfo(String subject, String body, String price, String orderId) {
        return "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + orderId + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + NOTIFY_URL + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
    }

    /**
     * The value of key={value} in the pay task's answer, "" if absent.
     */
    private static String getValue(String result, String key) {
        if (result == null) {
            return "";
        }
        for (String part : result.split(";")) {
            if (part.startsWith(key + "={") && part.endsWith("}")) {
                return part.substring(key.length() + 2, part.length() - 1);
            }
        }
        return "";
    }
}
