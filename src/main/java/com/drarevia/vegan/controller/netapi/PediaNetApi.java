/*
 * Builds and queues the network requests for the bbs (vegan dynamic), pedia (health knowledge) and
 * faq (online question) forums: listing, detail, posting, replying, praising, reporting and
 * deleting. Each static method mostly copies its non-empty arguments into a string parameter map.
 * It then picks an endpoint and the bean class the response is decoded into, wraps the caller's
 * INetApi in a NetResultPreproccess, and hands the request to the queue from
 * VolleyUtil.getInstance(). No state is kept between calls, and since every method returns void,
 * results reach the caller only through the callback. Question posting alone uses
 * PostUploadRequest with an image list; every other method uses GsonRequest.
 */
package com.drarevia.vegan.controller.netapi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaDetialreplyDean;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicDetailInfo;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicInfo;
import com.drarevia.vegan.model.bean.jsonbean.PediaOnlinequestionInfo;
import com.drarevia.vegan.model.bean.jsonbean.PediaPutloveBean;
import com.drarevia.vegan.model.bean.jsonbean.PediaQuestionDetailInfo;
import com.drarevia.vegan.model.bean.jsonbean.PediaQuestionanswerInfo;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.PostUploadRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;
import com.drarevia.vegan.model.net.volley.form.FormImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PediaNetApi {
    /**
     * lotusbbs 查询素食动态信息
     */
    public static void getPedaiVeganDynamic(String Subject, int StartPostID, INetApi callback) {
        // A fresh map is built on every call, so no parameters leak from one request into the
        // next.
        Map<String, String> params = new HashMap<String, String>();
        // TextUtils.isEmpty treats null and "" alike, so Subject is left out of the request
        // entirely rather than sent blank when no filter is given.
        if (!TextUtils.isEmpty(Subject)) {
            params.put("Subject", Subject);
        }
        // The start ID is clamped at zero: 25 is sent as "25", while 0 or any negative value such
        // as -3 is sent as "0", so the StartPostID key is always present.
        if (StartPostID > 0) {
            params.put("StartPostID", "" + StartPostID);
        } else {
            params.put("StartPostID", "0");
        }
        // The response is decoded into PediaDynamicInfo, and the caller's callback is reached only
        // through the NetResultPreproccess wrapper.
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotusbbs/querysubject", params, PediaDynamicInfo.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotuspedia 查询保健知识信息
     */
    public static void getPedaiHealthbase(String Subject, int StartPostID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(Subject)) {
            params.put("Subject", Subject);
        }
        if (StartPostID > 0) {
            params.put("StartPostID", "" + StartPostID);
        } else {
            params.put("StartPostID", "0");
        }
        // Same parameters and clamping as getPedaiVeganDynamic; only the endpoint differs
        // (lotuspedia instead of lotusbbs), and the same PediaDynamicInfo bean is used for the
        // response.
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotuspedia/querysubject", params, PediaDynamicInfo.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotuspedia 查询保健知识详情
     */
    public static void getPedaiVeganDynamicDetial(String PostUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        // A missing PostUUID is omitted, not rejected: the request is still queued, with an empty
        // map.
        if (!TextUtils.isEmpty(PostUUID)) {
            params.put("PostUUID", PostUUID);
        }
        // Goes to the lotuspedia queryone endpoint; getPedaiVeganDynamicDetialBbs is the lotusbbs
        // counterpart, and both decode into PediaDynamicDetailInfo.
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotuspedia/queryone", params, PediaDynamicDetailInfo.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    /**
     * lotusbbs 查询素食动态详情
     */
    public static void getPedaiVeganDynamicDetialBbs(String PostUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(PostUUID)) {
            params.put("PostUUID", PostUUID);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotusbbs/queryone", params, PediaDynamicDetailInfo.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotusfaq 查询在线问答列表
     */
    public static void getPedaiOnlinequestion(String Subject, int StartPostID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(Subject)) {
            params.put("Subject", Subject);
        }
        // Same zero clamp as the other list queries: any value of 0 or below goes out as "0".
        if (StartPostID > 0) {
            params.put("StartPostID", "" + StartPostID);
        } else {
            params.put("StartPostID", "0");
        }
        // Decoded into PediaOnlinequestionInfo rather than the PediaDynamicInfo used by the two
        // other list queries.
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotusfaq/querysubject", params, PediaOnlinequestionInfo.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotusfaq 发布问题
     */
    public static void getPedaiPutquestion(String PosterID, String mytitle, String mycontent, String Subject, ArrayList<String> imagePathList, ArrayList<Bitmap> bitmapList, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(PosterID)) {
            params.put("PosterID", PosterID);
        }
        if (!TextUtils.isEmpty(mytitle)) {
            params.put("Title", mytitle);
        }
        if (!TextUtils.isEmpty(mycontent)) {
            params.put("Content", mycontent);
        }
        if (!TextUtils.isEmpty(Subject)) {
            params.put("Subject", Subject);
        }
        // Images given as file paths are added first, then bitmaps, so the upload list keeps that
        // order.
        ArrayList<FormImage> imageList = new ArrayList<>();
        int imageCount = 0;
        if (imagePathList != null) {
            for (String item : imagePathList) {
                FormImage formImage = new FormImage(item);
                imageList.add(formImage);
            }
            // The count is taken here, before any bitmap is appended, so it covers only the path
            // images; moving it below the bitmap loop would count the bitmaps twice.
            imageCount += imageList.size();
        }
        if (bitmapList != null) {
            for (Bitmap item : bitmapList) {
                FormImage formImage = new FormImage(item);
                imageList.add(formImage);
            }

            // For 2 paths and 1 bitmap, imageCount is 2 + 1 = 3 and imageList holds 3 entries; a
            // null list adds nothing, so two null lists give 0.
            imageCount += bitmapList.size();
        }

        // ImageCount is always sent, even as "0", so it travels with the form fields whether or
        // not images are attached.
        params.put("ImageCount", "" + imageCount);

        // Only this method uses PostUploadRequest, which takes the FormImage list as well as the
        // params; the response is decoded straight into JsonBeanBase.
        PostUploadRequest<JsonBeanBase> r = new PostUploadRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotusfaq/new", params, imageList, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotusfaqreply 回复问题
     */
    public static void getPedaiPutquestionAnswer(String ReplyerUUID, String FatherPostUUID, String mytitle, String mycontent, int ImageCount, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ReplyerUUID)) {
            params.put("ReplyerUUID", ReplyerUUID);
        }
        // FatherReplyID is fixed at "-1" here, whereas getPedaiPutquestionAnswerReply sends the
        // caller's value; both post to the same lotusfaqreply endpoint.
        params.put("FatherReplyID", "-1");
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        if (!TextUtils.isEmpty(mytitle)) {
            params.put("Title", mytitle);
        }
        if (!TextUtils.isEmpty(mycontent)) {
            params.put("Content", mycontent);
        }
        // This method uploads no images; ImageCount only forwards the caller's number, with 0 or
        // negatives sent as "0".
        if (ImageCount > 0) {
            params.put("ImageCount", "" + ImageCount);
        } else {
            params.put("ImageCount", "0");
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotusfaqreply/new", params, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    /**
     * lotusfaqreply 回复问题
     */
    public static void getPedaiPutquestionAnswerReply(String ReplyerUUID, String FatherReplyID, String FatherPostUUID, String mytitle, String mycontent, int ImageCount, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ReplyerUUID)) {
            params.put("ReplyerUUID", ReplyerUUID);
        }
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        // An empty FatherReplyID is left out rather than defaulted, so, unlike
        // getPedaiPutquestionAnswer, the key may be absent from the request.
        if (!TextUtils.isEmpty(FatherReplyID)) {
            params.put("FatherReplyID", FatherReplyID);
        }
        if (!TextUtils.isEmpty(mytitle)) {
            params.put("Title", mytitle);
        }
        if (!TextUtils.isEmpty(mycontent)) {
            params.put("Content", mycontent);
        }
        if (ImageCount > 0) {
            params.put("ImageCount", "" + ImageCount);
        } else {
            params.put("ImageCount", "0");
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotusfaqreply/new", params, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    /**
     * lotusfaq 查询问题详情
     */
    public static void getPedaiQuestionDetial(String PostUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(PostUUID)) {
            params.put("PostUUID", PostUUID);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotusfaq/queryone", params, PediaQuestionDetailInfo.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotusfaqreply 查询回复列表
     */
    public static void getPedaiQuestionAnswer(String FatherPostUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        // Decoded into PediaQuestionanswerInfo; only FatherPostUUID is sent, so there is no start
        // ID as in the list queries.
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotusfaqreply/querypost", params, PediaQuestionanswerInfo.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }


    /**
     * lotusfaqpraise 对在线问答点赞
     */
    public static void getPedaiPutLovepost(String PraiserUUID, String FatherPostUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(PraiserUUID)) {
            params.put("PraiserUUID", PraiserUUID);
        }
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        // The praise is sent to the lotusfaqpraise update endpoint, and the reply is decoded into
        // PediaPutloveBean rather than JsonBeanBase.
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotusfaqpraise/update", params, PediaPutloveBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotusbbspraise 对素食动态点赞
     */
    public static void getPedaiPutLovebbs(String PraiserUUID, String FatherPostUUID, String FatherReplyUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(PraiserUUID)) {
            params.put("PraiserUUID", PraiserUUID);
        }
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        // FatherReplyUUID is always present: a null or empty argument becomes "" rather than an
        // absent key, unlike PraiserUUID and FatherPostUUID.
        if (!TextUtils.isEmpty(FatherReplyUUID)) {
            params.put("FatherReplyUUID", FatherReplyUUID);
        } else {
            params.put("FatherReplyUUID", "");
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotusbbspraise/update", params, PediaPutloveBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotuspediapraise  对保健知识点赞
     */
    public static void getPedaiPutLovepedia(String PraiserUUID, String FatherPostUUID, String FatherReplyUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(PraiserUUID)) {
            params.put("PraiserUUID", PraiserUUID);
        }
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        // Same rule as the bbs praise: FatherReplyUUID is sent as "" when not given, so the key is
        // never missing.
        if (!TextUtils.isEmpty(FatherReplyUUID)) {
            params.put("FatherReplyUUID", FatherReplyUUID);
        } else {
            params.put("FatherReplyUUID", "");
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotuspediapraise/update", params, PediaPutloveBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);

    }

    /**
     * report  举报
     */
    public static void getPedaiPutreport(String Uid, String PostUUID, String PostType, String Content, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(Uid)) {
            params.put("Uid", Uid);
        }
        if (!TextUtils.isEmpty(PostUUID)) {
            params.put("PostUUID", PostUUID);
        }
        if (!TextUtils.isEmpty(PostType)) {
            // The caller's PostType is sent under the key PostForum; the server sees the map key,
            // not the parameter name.
            params.put("PostForum", PostType);
        }
        if (!TextUtils.isEmpty(Content)) {
            params.put("Content", Content);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/report/new", params, JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 对回复点赞
     */
    public static void getPedaiPutLovereplay(String PraiserUUID, String FatherReplyUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(PraiserUUID)) {
            params.put("PraiserUUID", PraiserUUID);
        }
        // Uses the same lotusfaqpraise endpoint as getPedaiPutLovepost but sends FatherReplyUUID
        // instead of FatherPostUUID, and omits it when empty rather than sending "".
        if (!TextUtils.isEmpty(FatherReplyUUID)) {
            params.put("FatherReplyUUID", FatherReplyUUID);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>(
                "http://api.greenleaf.example/ouding/lotusfaqpraise/update", params, PediaPutloveBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);

    }

    /**
     * lotusbbsreply
     * 回复素食动态信息
     */
    public static void getPedaiPutreplaybbs(String ReplyerUUID, String FatherReplyID, String FatherPostUUID, String Title, String Content, int ImageCount, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ReplyerUUID)) {
            params.put("ReplyerUUID", ReplyerUUID);
        }
        if (!TextUtils.isEmpty(FatherReplyID)) {
            params.put("FatherReplyID", FatherReplyID);
        }
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        // Title and Content skip the emptiness check used for the other keys, so a null or empty
        // value is placed in the map as given.
        params.put("Title", Title);
        params.put("Content", Content);
        if (ImageCount > 0) {
            params.put("ImageCount", "" + ImageCount);
        } else {
            params.put("ImageCount", "0");
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotusbbsreply/new", params, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotuspediareply
     * 回复保健知识动态信息
     */
    public static void getPedaiPutreplaypedia(String ReplyerUUID, String FatherReplyID, String FatherPostUUID, String Title, String Content, int ImageCount, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ReplyerUUID)) {
            params.put("ReplyerUUID", ReplyerUUID);
        }
        if (!TextUtils.isEmpty(FatherReplyID)) {
            params.put("FatherReplyID", FatherReplyID);
        }
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        // As in the bbs reply, Title and Content go into the map unchecked, even when null or
        // empty.
        params.put("Title", Title);
        params.put("Content", Content);
        if (ImageCount > 0) {
            params.put("ImageCount", "" + ImageCount);
        } else {
            params.put("ImageCount", "0");
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotuspediareply/new", params, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }


    /**
     * lotusbbsreply
     * 查询素食动态回复
     */
    public static void getPedaiQueryreplybbs(String FatherPostUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        // Both reply queries decode into PediaDetialreplyDean; this one and
        // getPedaiQueryreplypedia differ only in endpoint.
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotusbbsreply/querypost", params, PediaDetialreplyDean.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * lotuspediareply
     * 查询保健知识回复
     */
    public static void getPedaiQueryreplypedia(String FatherPostUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(FatherPostUUID)) {
            params.put("FatherPostUUID", FatherPostUUID);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotuspediareply/querypost", params, PediaDetialreplyDean.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除素食动态回复
     */
    public static void getPedaiDeletereplaybbs(String ReplyerUUID, String ReplyUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Each reply delete sends the replier's ID together with the reply's ID; an empty argument
        // drops its key instead of failing locally.
        if (!TextUtils.isEmpty(ReplyerUUID)) {
            params.put("ReplyerUUID", ReplyerUUID);
        }
        if (!TextUtils.isEmpty(ReplyUUID)) {
            params.put("ReplyUUID", ReplyUUID);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotusbbsreply/delete", params, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除保健知识回复
     */
    public static void getPedaiDeletereplaypedia(String ReplyerUUID, String ReplyUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ReplyerUUID)) {
            params.put("ReplyerUUID", ReplyerUUID);
        }
        if (!TextUtils.isEmpty(ReplyUUID)) {
            params.put("ReplyUUID", ReplyUUID);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotuspediareply/delete", params, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除在线问答问题
     */
    public static void getPedaiDeleteQuestion(String PostUUID, String PosterID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Deleting a question uses PostUUID and PosterID, the keys used when posting it, rather
        // than the ReplyerUUID and ReplyUUID pair of the reply deletes.
        if (!TextUtils.isEmpty(PostUUID)) {
            params.put("PostUUID", PostUUID);
        }
        if (!TextUtils.isEmpty(PosterID)) {
            params.put("PosterID", PosterID);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotusfaq/delete", params, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除在线问答回复
     */
    public static void getPedaiDeleteQuestionReply(String ReplyerUUID, String ReplyUUID, INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ReplyerUUID)) {
            params.put("ReplyerUUID", ReplyerUUID);
        }
        if (!TextUtils.isEmpty(ReplyUUID)) {
            params.put("ReplyUUID", ReplyUUID);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<JsonBeanBase>("http://api.greenleaf.example/ouding/lotusfaqreply/delete", params, JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
}
