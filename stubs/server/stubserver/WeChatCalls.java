// Stand-in for WeChat Pay's unified order (POST https://api.mch.weixin.qq.com/pay/unifiedorder, WeChat's own
// host, not reachable here), served by the server stand-in over HTTPS on 127.0.0.1:443: it takes the order XML
// and answers in WeChat's documented XML. An order carrying appid, mch_id, nonce_str and sign answers
// return_code SUCCESS; then one with body, out_trade_no, a positive total_fee, notify_url and trade_type APP
// answers result_code SUCCESS and a prepay_id (which the WeChat client stand-in, WXAPIFactory, takes), else
// result_code FAIL with PARAM_ERROR. Billing is not rebuilt: no money moves here.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WeChatCalls {

    static void unifiedOrder(HttpExchange exchange) throws IOException {
        byte[] body = post(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** WeChat's answer to the order XML. */
    private static String post(String xml) {
        for (String field : new String[] {"appid", "mch_id", "nonce_str", "sign"}) {
            if (value(xml, field).isEmpty()) {
                return "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[" + field
                        + "缺失]]></return_msg></xml>";
            }
        }
        boolean complete = "APP".equals(value(xml, "trade_type")) && positive(value(xml, "total_fee"));
        for (String field : new String[] {"body", "out_trade_no", "notify_url"}) {
            complete &= !value(xml, field).isEmpty();
        }
        String result = complete
                ? "<result_code><![CDATA[SUCCESS]]></result_code><trade_type><![CDATA[APP]]></trade_type><prepay_id><![CDATA[wx"
                        + UUID.randomUUID().toString().replace("-", "") + "]]></prepay_id>"
                : "<result_code><![CDATA[FAIL]]></result_code><err_code><![CDATA[PARAM_ERROR]]></err_code>"
                        + "<err_code_des><![CDATA[参数错误]]></err_code_des>";
        return "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg>"
                + "<appid><![CDATA[" + value(xml, "appid") + "]]></appid><mch_id><![CDATA[" + value(xml, "mch_id")
                + "]]></mch_id>" + result + "</xml>";
    }

    private static boolean positive(String fee) {
        try {
            return Integer.parseInt(fee) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String value(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + tag + ">", Pattern.DOTALL)
                .matcher(xml == null ? "" : xml);
        return m.find() ? m.group(1).trim() : "";
    }
}
