/*
 * Sends topic, activity, reply and praise requests to the server. Each method puts its arguments
 * into a string parameter map and adds the current user's uid where the server needs it. It then
 * queues a Volley request on the shared queue from VolleyUtil.getInstance() and returns at once.
 * The result comes back later through the caller's INetApi, which is wrapped in
 * NetResultPreproccess. The overloads without a bitmap list pass null to the full versions. Any
 * method that reads UserUtil.getUser() calls getUid() on it directly, so a user must be logged in
 * first.
 */
package com.drarevia.vegan.controller.netapi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.CommentJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PraiseBean;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.PostUploadRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;
import com.drarevia.vegan.model.net.volley.form.FormImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TopicNetApi {
    
    /**
     * Builds one multipart upload from the text fields plus every image. Images come from file
     * paths and from in-memory bitmaps, and the path images go first in the list. The server is
     * told how many images to expect through ImageCount.
     */
    public static void addTopic(String Title,String Content,String Subject,String City,int ActivityId,
            double Latitude,double Longitude,ArrayList<String> imagePathList,ArrayList<Bitmap> bitmapList,final INetApi callback){
        Map<String,String> params=new HashMap<String,String>();
        // getUser() is dereferenced with no null check, so calling this while logged out throws
        // before any request is built.
        params.put("PosterID", UserUtil.getUser().getUid());
        params.put("Content", Content);
        params.put("Title", Title);
        params.put("Subject", Subject);
        params.put("City", City);
        // Numbers are turned into text by string concatenation. For example, ActivityId 5 becomes
        // "5" and Latitude 31.25 becomes "31.25".
        params.put("ActivityId", ""+ActivityId);
        params.put("Latitude", ""+Latitude);
        params.put("Longitude", ""+Longitude);
        ArrayList<FormImage> imageList=new ArrayList<FormImage>();
        int imageCount=0;
        if(imagePathList!=null){
            for(String item:imagePathList){
                imageList.add(new FormImage(item));
            }
            // imageList is still empty before this loop, so its size here equals the number of
            // paths. Bitmaps are added after this point and counted separately below.
            imageCount+=imageList.size();
        }
        if(bitmapList!=null){
            for(Bitmap item:bitmapList){
                imageList.add(new FormImage(item));
            }
            imageCount+=bitmapList.size();
        }
        // With 2 paths and 1 bitmap, imageList holds 3 entries and ImageCount is sent as "3". With
        // both lists null, the list is empty and ImageCount is "0".
        params.put("ImageCount", ""+imageCount);
        // The server response is parsed as JsonBeanBase and handed to NetResultPreproccess, which
        // receives it before the caller's callback does.
        PostUploadRequest<JsonBeanBase> r=new PostUploadRequest<JsonBeanBase>("http://www.veggie-site.example/app/lotustopic/new",
                params,imageList,
                JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    /**
     * Follows the same steps as addTopic, with activity fields added. Latitude and longitude are
     * floats here rather than doubles. The String fields are concatenated with "", so a null
     * argument is sent as the text "null" instead of being left out.
     */
    public static void addActivity(String Title,String Content,String Subject,String City,String Label,String AdiminPhoneNum,
            String LimitPersonCount,String ActivityAdress,String ActivityTime,ArrayList<String> imagePathList,float Latitude,float Longitude,
            ArrayList<Bitmap> bitmapList,final INetApi callback){
        Map<String,String> params=new HashMap<String,String>();
        params.put("PosterID", UserUtil.getUser().getUid());
        params.put("Content", Content);
        params.put("Title", Title);
        params.put("Subject", Subject);
        params.put("City", City);
        params.put("AdiminPhoneNum", ""+AdiminPhoneNum);
        params.put("LimitPersonCount", ""+LimitPersonCount);
        params.put("ActivityAdress", ""+ActivityAdress);
        params.put("ActivityTime", ""+ActivityTime);
        params.put("Latitude", ""+Latitude);
        params.put("Longitude", ""+Longitude);
        params.put("Label", ""+Label);
        ArrayList<FormImage> imageList=new ArrayList<FormImage>();
        int imageCount=0;
        if(imagePathList!=null){
            for(String item:imagePathList){
                imageList.add(new FormImage(item));
            }
            imageCount+=imageList.size();
        }
        if(bitmapList!=null){
            for(Bitmap item:bitmapList){
                imageList.add(new FormImage(item));
            }
            imageCount+=bitmapList.size();
        }
        params.put("ImageCount", ""+imageCount);
        PostUploadRequest<JsonBeanBase> r=new PostUploadRequest<JsonBeanBase>("http://www.veggie-site.example/app/lotusactivity/new",
                params,imageList,
                JsonBeanBase.class, new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    /**
     * Passes a null bitmap list, so only the path images are uploaded and counted.
     */
    public static void addTopic(String Title,String Content,String Subject,String City,int ActivityId,
            double Latitude,double Longitude,ArrayList<String> imagePathList,final INetApi callback){
        addTopic(Title, Content, Subject, City,ActivityId,Latitude, Longitude, imagePathList,null, callback);
    }
    
    
    /**
     * Passes a null bitmap list to the full addActivity, so only path images go into the upload.
     */
    public static void addActivity(String Title,String Content,String Subject,String City,String Label,String AdiminPhoneNum,
            String LimitPersonCount,String ActivityAdress,String ActivityTime,ArrayList<String> imagePathList,float Latitude,float Longitude,
            final INetApi callback){
        addActivity(Title, Content, Subject, City, Label, AdiminPhoneNum, LimitPersonCount, ActivityAdress, ActivityTime, imagePathList,Latitude,Longitude,null, callback);
    }
    
    
    
    
    /**
     * The reply list is requested with CommentJsonBean.class as the target type. The callback
     * still receives it as JsonBeanBase, so a caller must cast it to read the comments.
     */
    public static void getTopicReply(String uuid,final INetApi callback){
        Map<String,String> params=new HashMap<String,String>();
        params.put("FatherPostUUID", uuid);
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "http://www.veggie-site.example/app/lotustopicreply/querypost", 
                params, CommentJsonBean.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    public static void reply(String postUUID,String Title,
            String Content,final INetApi callback){
        Map<String,String> params=new HashMap<String,String>();
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", postUUID);
        // FatherReplyID and ImageCount are fixed at "0" here. This path never names a parent reply
        // and never attaches images.
        params.put("FatherReplyID", "0");
        params.put("Content", Content);
        params.put("Title", Title);
        params.put("ImageCount", "0");
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "http://www.veggie-site.example/app/lotustopicreply/new", 
                params, JsonBeanBase.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    public static void deleteReply(String ReplyUUID,final INetApi callback){
        Map<String,String> params=new HashMap<String,String>();
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        params.put("ReplyUUID", ReplyUUID);
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "http://www.veggie-site.example/app/lotustopicreply/delete", 
                params, JsonBeanBase.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    public static void praise(String postUUID,String FatherReplyUUID ,final INetApi callback){
        Map<String,String> params=new HashMap<String,String>();
        params.put("PraiserUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", postUUID);
        // The FatherReplyUUID key is always sent. A null or empty argument becomes an empty
        // string, so the server always sees the field.
        if(!TextUtils.isEmpty(FatherReplyUUID)){
            params.put("FatherReplyUUID", FatherReplyUUID);
        }else{
            params.put("FatherReplyUUID", "");
        }
        // The response is parsed as PraiseBean rather than plain JsonBeanBase.
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "http://www.veggie-site.example/app/lotustopicpraise/update", 
                params, PraiseBean.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
}
