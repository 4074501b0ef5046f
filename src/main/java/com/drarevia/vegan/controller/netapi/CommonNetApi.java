/*
 * Shared request builders for version check, ads, time-limited goods, favorites, reports, the
 * agreement, WeChat XML and push-token upload. Each Gson-based method fills a String map of form
 * params, builds a GsonRequest bound to a response bean class, wraps the caller's INetApi in
 * NetResultPreproccess and adds it to the VolleyUtil queue, and the result arrives later through
 * that callback. Only versionCheck checks the login state first. favorit, report and
 * updatePushToken read the uid from UserUtil.getUser() directly, so they need a logged-in user.
 */
package com.drarevia.vegan.controller.netapi;

import android.text.TextUtils;

import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.AdvertisementJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.AgreementJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.LimitGoodsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.VersionCheckJsonBean;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;
import com.drarevia.vegan.model.net.volley.XmlRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目中需要定义一下通用的网络请求代码，提供给各模块调用。
 *
 */
public class CommonNetApi {
    /**
     * 检测升级
     */
    public static void versionCheck(String appVersion, final INetApi mResult) {
        // One failure bean serves both early exits: succ is false and only the cause text differs.
        JsonBeanBase returnJb = new JsonBeanBase();
        returnJb.setSucc(false);
        // This check runs before any network work, and on failure the callback is invoked at once
        // on the calling thread.
        if (UserUtil.getUser() == null) {
            returnJb.setCause("用户未登录");
            mResult.onFinished(returnJb);
            return;
        }
        String uid = UserUtil.getUser().getUid();
        // TextUtils.isEmpty treats both a null and an empty uid as missing.
        if (TextUtils.isEmpty(uid)) {
            returnJb.setCause("用户UID为空");
            mResult.onFinished(returnJb);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Uid", uid);
        params.put("Type", "activeapp");
        params.put("OSType", "Android");
        // Concatenating with "" stores a null appVersion as the text "null" rather than a null map
        // value.
        params.put("AppVersion", appVersion + "");

        // Declared as JsonBeanBase but parsed into VersionCheckJsonBean, so callers cast the
        // result they receive in onFinished.
        GsonRequest<JsonBeanBase> appVersionInfoQuery = new GsonRequest<JsonBeanBase>(
                "http://www.server.example/app/useractivity/new", params,
                VersionCheckJsonBean.class, new NetResultPreproccess(mResult));

        VolleyUtil.getInstance().addToRequestQueue(appVersionInfoQuery);
    }

    /**
     * 请求广告
     */
    public static void advertisement(String cityName, final INetApi mResult) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("City", cityName);
        GsonRequest<JsonBeanBase> appVersionInfoQuery = new GsonRequest<JsonBeanBase>(
                "http://www.server.example/app/lotusad/querycity", params,
                AdvertisementJsonBean.class, new NetResultPreproccess(mResult));
        VolleyUtil.getInstance().addToRequestQueue(appVersionInfoQuery);
    }

    /**
     * 限时商品查询
     * @param LimitGoodsUUID 限时商品UUID
     */
    public static void limitShopgoodsQuery(String LimitGoodsUUID, final INetApi mResult) {
        Map<String, String> params = new HashMap<String, String>();
        // The map key keeps the parameter's capitalised name, LimitGoodsUUID, exactly as sent to
        // the server.
        params.put("LimitGoodsUUID", LimitGoodsUUID);
        GsonRequest<JsonBeanBase> getShopQueryOne = new GsonRequest<JsonBeanBase>(
                "http://www.server.example/app/timelimitgoods/queryone", params,
                LimitGoodsJsonbean.class, new NetResultPreproccess(mResult));
        VolleyUtil.getInstance().addToRequestQueue(getShopQueryOne);
    }

    /**
     * 文章类收藏
     */
    public static void favorit(String PostForum, String PostUUID,
                               final INetApi mResult) {
        Map<String, String> params = new HashMap<String, String>();
        // Unlike versionCheck, there is no login check before getUser() is used, so a logged-in
        // user is a precondition.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("PostUUID", PostUUID);
        params.put("PostForum", PostForum);
        GsonRequest<JsonBeanBase> favorit = new GsonRequest<JsonBeanBase>(
                "http://www.server.example/app/collection/new", params, JsonBeanBase.class,
                new NetResultPreproccess(mResult));
        VolleyUtil.getInstance().addToRequestQueue(favorit);
    }

    /**
     * 举报
     */
    public static void report(String PostForum, String PostUUID,
                              String Content, final INetApi mResult) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("PostUUID", PostUUID);
        params.put("PostForum", PostForum);
        // Same uid, PostUUID and PostForum keys as favorit, plus the report text under Content.
        params.put("Content", Content);

        GsonRequest<JsonBeanBase> favorit = new GsonRequest<JsonBeanBase>(
                "http://www.server.example/app/report/new", params, JsonBeanBase.class,
                new NetResultPreproccess(mResult));

        VolleyUtil.getInstance().addToRequestQueue(favorit);
    }

    /**
     * 协议查询
     */
    public static void agreement(final INetApi mResult) {
        // Takes no params, and the URL ends in a bare "?".
        GsonRequest<JsonBeanBase> agreementInfoQuery = new GsonRequest<JsonBeanBase>(
                "http://www.server.example/app/agreement/queryall?", null, AgreementJsonBean.class,
                new NetResultPreproccess(mResult));
        VolleyUtil.getInstance().addToRequestQueue(agreementInfoQuery);
    }

    /**
     * 向微信服务器发送XML数据，并预处理其返回信息
     */
    public static void sendToWxSever(String url, String data, INetApi resultBack) {

        // Unlike the other methods, the caller supplies the URL, the body is the raw XML string,
        // and the reply goes through StringResultPreproccess rather than NetResultPreproccess.
        XmlRequest xm = new XmlRequest(url, data,
                new StringResultPreproccess(resultBack));
        VolleyUtil.getInstance().addToRequestQueue(xm);
    }


    /**
     * 将自己的推送信息（包括ID及平台）上传到后台
     */
    public static void updatePushToken(String PushToken, INetApi resultBack) {
        Map<String, String> params = new HashMap<String, String>();
        // Needs a logged-in user. OSType is the fixed "Android", matching versionCheck.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("OSType", "Android");
        params.put("PushToken", PushToken);
        GsonRequest<JsonBeanBase> usertoken = new GsonRequest<JsonBeanBase>("http://www.server.example/app/user/updatepushtoken", params, JsonBeanBase.class, new NetResultPreproccess(resultBack));
        VolleyUtil.getInstance().addToRequestQueue(usertoken);
    }
}
