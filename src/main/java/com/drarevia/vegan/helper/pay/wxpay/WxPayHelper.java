/*
 * Payment runs in two calls. getPreOrderId sends a signed XML unified order and hands back the
 * prepay id, and pay then needs that id to build a second, separately signed request to the WeChat
 * app. Both signatures go through sign, which hashes the sorted params with the merchant key,
 * which is why the params are kept in TreeMaps. The pay result does not come back from pay itself
 * but from the request's handler, which posts the event on the default EventBus for whichever
 * screen listens.
 */
package com.drarevia.vegan.helper.pay.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.event.EventOudingPayResult;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.Constants;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

/**
 * WeChat payment of an order: getPreOrderId asks WeChat's unified order for the prepay id, pay
 * sends the payment to WeChat. WeChat's answer is posted as EventOudingPayResult.
 */
public class WxPayHelper {

    // 商户号 / API密钥 / 服务器异步通知地址
    private static final String MCH_ID = "YOUR_WEIXIN_MCH_ID";
    /**
     * Used only inside sign, where it is appended as key=; it is never put among the params that
     * are sent.
     */
    private static final String API_KEY = "YOUR_WEIXIN_API_KEY";
    private static final String NOTIFY_URL = "YOUR_WEIXIN_NOTIFY_URL";

    /**
     * Only getPreOrderId talks to this endpoint; pay goes through the WeChat app instead.
     */
    private static final String URL_UNIFIED_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    public interface ICallback {
        void onResult(boolean isSuccessful, String mes, String preOrderId);
    }

    /**
     * Places the order with WeChat's unified order. The callback comes on the main thread.
     */
    public static void getPreOrderId(String orderId, String title, String desc, int totalFeeFen,
                                     final ICallback cb) {
        // A TreeMap keeps the names in ascending order, which both the signature and the XML body
        // follow.
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("appid", Constants.WEIXIN_APP_ID);
        params.put("mch_id", MCH_ID);
        params.put("nonce_str", nonce());
        params.put("body", title);
        params.put("detail", desc);
        params.put("out_trade_no", orderId);
        // The amount is in fen, so 12.50 yuan is passed as 1250.
        params.put("total_fee", String.valueOf(totalFeeFen));
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("notify_url", NOTIFY_URL);
        params.put("trade_type", "APP");
        // This must be the last put: the signature covers only what is already in the map, and
        // sign skips a "sign" key anyway.
        params.put("sign", sign(params));

        // WeChat answers in XML, which comes back as the result's cause.
        CommonNetApi.sendToWxSever(URL_UNIFIED_ORDER, toXml(params), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // xmlValue accepts a null cause and returns "" for every tag, which leads to the
                // failure branch with an empty message.
                String xml = result.getCause();
                String prepayId = xmlValue(xml, "prepay_id");
                // Success needs both codes to be SUCCESS and a non-empty prepay id; any other
                // answer takes the failure branch with a null id.
                if ("SUCCESS".equals(xmlValue(xml, "return_code"))
                        && "SUCCESS".equals(xmlValue(xml, "result_code"))
                        && !TextUtils.isEmpty(prepayId)) {
                    cb.onResult(true, "", prepayId);
                } else {
                    // The detailed err_code_des is preferred and return_msg is the fallback; both
                    // may be empty, so the message can be "".
                    String msg = xmlValue(xml, "err_code_des");
                    if (TextUtils.isEmpty(msg)) {
                        msg = xmlValue(xml, "return_msg");
                    }
                    cb.onResult(false, msg, null);
                }
            }
        });
    }

    /**
     * Sends the payment to WeChat. Returns "" when sent (the answer comes as EventOudingPayResult),
     * else the error text.
     */
    public static String pay(Activity activity, String preOrderId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WEIXIN_APP_ID);
        // A failed registration stops here with a text, before any request is built.
        if (!api.registerApp(Constants.WEIXIN_APP_ID)) {
            return "微信支付初始化失败";
        }
        PayReq req = new PayReq();
        req.appId = Constants.WEIXIN_APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = preOrderId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce();
        // The timestamp is in seconds, not milliseconds: 5123 ms becomes "5".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

        // This signature uses the app-side names (partnerid, prepayid, noncestr), which differ
        // from the unified order's, and it must cover exactly the values set on req.
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("appid", req.appId);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("package", req.packageValue);
        params.put("noncestr", req.nonceStr);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);

        // The handler runs later, when WeChat answers; the boolean returned here only says whether
        // the request went out.
        boolean sent = api.sendReq(req, new IWXAPIEventHandler() {
            @Override
            public void onResp(PayResp resp) {
                EventOudingPayResult event = new EventOudingPayResult();
                // Only ERR_OK counts as paid; every other code, cancel included, sets result to
                // false.
                event.setResult(resp.errCode == PayResp.ERR_OK);
                // A user's cancel has no message: the order screen then closes.
                if (resp.errCode != PayResp.ERR_OK && resp.errCode != PayResp.ERR_USER_CANCEL) {
                    event.setMsg(TextUtils.isEmpty(resp.errStr) ? "支付未完成" : resp.errStr);
                }
                EventBus.getDefault().post(event);
            }
        });
        // An empty string is the success marker for callers, not an empty error.
        return sent ? "" : "无法打开微信支付";
    }

    private static String nonce() {
        // A random UUID without dashes gives 32 hex characters, fresh for each request.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * WeChat's signature: MD5 of the non-empty params sorted by name as k=v&...&key=API_KEY,
     * upper-case hex.
     */
    private static String sign(SortedMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // The sign entry and empty values are skipped, e.g. {a=1, b=, sign=X} signs "a=1&key="
            // followed by the key.
            if (!"sign".equals(e.getKey()) && !TextUtils.isEmpty(e.getValue())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking makes each signed byte 0–255, so -1 prints as "FF"; the 16 MD5 bytes
                // give 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Java platforms must support MD5 and UTF-8, so this only rethrows an unexpected
            // failure as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Every value goes into CDATA, so & or < in titles needs no escaping; a null value
            // becomes an empty element.
            sb.append('<').append(e.getKey()).append("><![CDATA[")
                    .append(e.getValue() == null ? "" : e.getValue())
                    .append("]]></").append(e.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    /** The text of <tag> in WeChat's answer (CDATA or plain), "" if absent. */
    private static String xmlValue(String xml, String tag) {
        if (xml == null) {
            return "";
        }
        // A lazy group with optional CDATA markers takes the first match, e.g.
        // <prepay_id><![CDATA[wx1]]></prepay_id> gives "wx1"; DOTALL lets the text span lines.
        Matcher m = Pattern.compile("<" + tag + ">\\s*(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?\\s*</" + tag + ">",
                Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : "";
    }
}
