/*
 * Sends shop order requests: creating, updating, listing and deleting orders, and filing and
 * listing returns. Each method builds its fields, hands the caller's INetApi callback to a new
 * NetResultPreproccess, and adds a GsonRequest to the shared VolleyUtil queue. The method returns
 * at once, and results arrive only through that callback. Every method except oderDeleteOne reads
 * the current Uid from UserUtil.getUser() at call time.
 */
package com.drarevia.vegan.controller.netapi;

import android.text.TextUtils;

import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.OrderNewJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.OrderQueryJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.ReturnOrderJsonBean;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;
import com.drarevia.vegan.model.net.volley.form.FormText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayNetApi {
    /**
     * Creates an order from parallel goods lists; all three lists must be non-null, since each is
     * iterated without a check.
     */
    public static void oderNew( final String UserAddressUUID, final String DeliveryTime, final String Description
                      , final String IsTimeLimit, final List<String> goodsUUIDList, final List<String>goodsNumList
                    , final List<String> goodsUnitPriceList, INetApi callback) {

        List<FormText> list = new ArrayList<FormText>();

        list.add(new FormText("Uid", UserUtil.getUser().getUid()));
        list.add(new FormText("UserAddressUUID", UserAddressUUID));
        // Neither of these two fields comes from a parameter, so every new order is sent with this
        // same LotusOrderUUID text and the status topay.
        list.add(new FormText("LotusOrderUUID", "dummy"));
        list.add(new FormText("DeliveryTime", DeliveryTime));
        list.add(new FormText("Description", Description));
        list.add(new FormText("IsTimeLimit", IsTimeLimit));
        list.add(new FormText("Status", "topay"));

        // Each list element becomes its own form field under one repeated name, in list order; two
        // goods yield two LotusGoodsUUIDList, two LotusGoodsCountList and two LotusGoodsPriceList
        // fields. Nothing checks that the lists have equal length.
        for(String uuid : goodsUUIDList) {
            list.add(new FormText("LotusGoodsUUIDList", uuid));
        }

        for(String d : goodsNumList) {
            list.add(new FormText("LotusGoodsCountList", d));
        }

        for(String p : goodsUnitPriceList)
        {
            list.add(new FormText("LotusGoodsPriceList", p));
        }

        // The parameter map is null and the fields go through setTextList instead, because a Map
        // could not hold the repeated field names. The reply is parsed as OrderNewJsonBean.
        GsonRequest<JsonBeanBase> gsonRequest =
                new GsonRequest<JsonBeanBase>(NetUrl.urlOrderNew, null,
                OrderNewJsonBean.class, new NetResultPreproccess(callback));
        gsonRequest.setTextList(list);

        VolleyUtil.getInstance().addToRequestQueue(gsonRequest);
    }

    /**
     * Only Uid, LotusOrderUUID and Status are always sent; every other field is included only when
     * supplied.
     */
    public static void oderUpdate( final String LotusOrderUUID, final String Status, final String UserAddressUUID, final String DeliveryTime, final String Description
            , final List<String> goodsUUIDList, final List<String>goodsNumList
            , final List<String> goodsUnitPriceList, INetApi callback) {

        List<FormText> list = new ArrayList<FormText>();

        list.add(new FormText("Uid", UserUtil.getUser().getUid()));
        list.add(new FormText("LotusOrderUUID", LotusOrderUUID));

        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves the
        // field out of the request.
        if(!TextUtils.isEmpty(UserAddressUUID)) {
            list.add(new FormText("UserAddressUUID", UserAddressUUID));
        }

        list.add(new FormText("Status", Status));

        if(!TextUtils.isEmpty(DeliveryTime)) {
            list.add(new FormText("DeliveryTime", DeliveryTime));
        }

        if(!TextUtils.isEmpty(Description)) {
            list.add(new FormText("Description", Description));
        }

        // Unlike oderNew, null lists are skipped here, and an empty list also adds no fields.
        if(goodsUUIDList!=null) {
            for (String uuid : goodsUUIDList) {
                list.add(new FormText("LotusGoodsUUIDList", uuid));
            }
        }

        if(goodsNumList!=null) {
            for (String d : goodsNumList) {
                list.add(new FormText("LotusGoodsCountList", d));
            }
        }

        if(goodsUnitPriceList!=null) {
            for (String p : goodsUnitPriceList) {
                list.add(new FormText("LotusGoodsPriceList", p));
            }
        }

        GsonRequest<JsonBeanBase> gsonRequest =
                new GsonRequest<JsonBeanBase>(NetUrl.urlOrderUpdate, null,
                        JsonBeanBase.class, new NetResultPreproccess(callback));
        gsonRequest.setTextList(list);

        VolleyUtil.getInstance().addToRequestQueue(gsonRequest);
    }

    /**
     * Sends only the Uid to the order queryone endpoint and parses the reply as
     * OrderQueryJsonBean.
     */
    public static void oderQueryAll(INetApi callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("Uid", UserUtil.getUser().getUid());

        GsonRequest<JsonBeanBase> gsonRequest =
                new GsonRequest<JsonBeanBase>(NetUrl.urlOrderQueryOne, params,
                        OrderQueryJsonBean.class, new NetResultPreproccess(callback));

        VolleyUtil.getInstance().addToRequestQueue(gsonRequest);
    }

    public static void returnOrderQueryAll(INetApi callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("Uid", UserUtil.getUser().getUid());

        GsonRequest<JsonBeanBase> gsonRequest =
                new GsonRequest<JsonBeanBase>(NetUrl.urlReturnOrderQueryOne, params,
                        ReturnOrderJsonBean.class, new NetResultPreproccess(callback));

        VolleyUtil.getInstance().addToRequestQueue(gsonRequest);
    }

    /**
     * Sends only the order id in a params map, with no Uid; the reply is parsed as the plain
     * JsonBeanBase.
     */
    public static void oderDeleteOne(String LotusOrderUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("LotusOrderUUID", LotusOrderUUID);

        GsonRequest<JsonBeanBase> gr =
                new GsonRequest<JsonBeanBase>(NetUrl.urlOrderDeleteOne, params,
                        JsonBeanBase.class, new NetResultPreproccess(callback));

        VolleyUtil.getInstance().addToRequestQueue(gr);

    }

    /**
     * Files a return for one order with a cause text and the current Uid; a single value per key
     * is enough here, so a Map is used instead of form text.
     */
    public static void returnOrderOne(String LotusOrderUUID, String CauseDescription, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("LotusOrderUUID", LotusOrderUUID);
        params.put("CauseDescription", CauseDescription);
        params.put("Uid", UserUtil.getUser().getUid());

        GsonRequest<JsonBeanBase> gr =
                new GsonRequest<JsonBeanBase>(NetUrl.urlReturnOrderOne, params,
                        JsonBeanBase.class, new NetResultPreproccess(callback));

        VolleyUtil.getInstance().addToRequestQueue(gr);

    }
}
