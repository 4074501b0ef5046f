/*
 * Builds the discovery queries and actions: activities by city, one activity, its members and
 * topics, restaurants by city, restaurant search, a restaurant's comments, one restaurant, nearby
 * users, and activity sign-up and cancel. Each method follows the same shape: put form params in a
 * HashMap, create a GsonRequest with a response bean class, wrap the callback in
 * NetResultPreproccess and queue it with VolleyUtil. Paging methods send a start post id as
 * decimal text. Registration calls take the member uid from UserUtil and so need a logged-in user.
 */
package com.drarevia.vegan.controller.netapi;

import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.ActivityInfoJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.ActivityMemberListJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.ActivityTopicListJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.AllActivityJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.NearbyUserJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RestaurantByCityJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RestaurantCommentJsonBean;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

public class DiscoveryNetApi {
	
	/**
	 * startId is sent unchanged, so a negative value goes out as is, unlike getRestaurantByCity,
	 * which sends "0" for anything not positive.
	 */
	public static void getAllActivity(String cityName, int startId, final INetApi resultCallback){
		Map<String, String> params = new HashMap<String, String>();
		params.put("City", cityName);
		// startId + "" yields its decimal text, so 20 becomes "20".
		params.put("StartPostID", startId + "");
		GsonRequest<JsonBeanBase> activityQuery = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/lotusactivity/querycity", params,
				AllActivityJsonBean.class, new NetResultPreproccess(resultCallback));

		VolleyUtil.getInstance().addToRequestQueue(activityQuery);		
	}

	public static void getActivityDetail(String activityUid, final INetApi resultCallback) {
		Map<String, String> params = new HashMap<String, String>();
		// The activity id goes under PostUUID here but under ActivityUUID in the member and topic
		// queries.
		params.put("PostUUID", activityUid);
		GsonRequest<JsonBeanBase> getActivityDetail = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/lotusactivity/queryone", params,
				ActivityInfoJsonBean.class, new NetResultPreproccess(resultCallback));
		VolleyUtil.getInstance().addToRequestQueue(getActivityDetail);				
	}

	public static void getActivityMemberList(String activityUid, final INetApi resultCallback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ActivityUUID", activityUid);
		GsonRequest<JsonBeanBase> getActivityDetail = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/activitymember/queryactivity", params,
				ActivityMemberListJsonBean.class, new NetResultPreproccess(resultCallback));
		VolleyUtil.getInstance().addToRequestQueue(getActivityDetail);						
	}	
	
	/**
	 * The viewer's uid comes from the caller here instead of being read from UserUtil as the
	 * registration methods do.
	 */
	public static void getActivityTopicList(String uid, String activityUid, int startIndex, final INetApi resultCallback){
		Map<String, String> params = new HashMap<String, String>();
		params.put("ActivityUUID", activityUid);
		params.put("Uid", uid);
		params.put("StartPostID", startIndex + "");
		GsonRequest<JsonBeanBase> getActivityDetail = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/lotustopic/queryactivity", params,
				ActivityTopicListJsonBean.class, new NetResultPreproccess(resultCallback));
		VolleyUtil.getInstance().addToRequestQueue(getActivityDetail);								
	}
	
	/**
	 * 按城市查询餐厅列表
	 */
	public static void getRestaurantByCity(String cityName, int StartPostID, final INetApi resultCallback){
		Map<String, String> params = new HashMap<String, String>();
		params.put("City", cityName);
		// Any StartPostID of zero or below is sent as "0": -5 gives "0", while 30 gives "30".
		if(StartPostID > 0)
			params.put("StartPostID", StartPostID + "");
		else
			params.put("StartPostID", "0");
		GsonRequest<JsonBeanBase> restaurantQuery = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/lotusmap/querycity", params,
				RestaurantByCityJsonBean.class, new NetResultPreproccess(resultCallback));
	
		VolleyUtil.getInstance().addToRequestQueue(restaurantQuery);						
	}
	
	public static void searchRestaurant(String cityName, String keyWord, final INetApi resultCallback){
		Map<String, String> params = new HashMap<String, String>();
		params.put("City", cityName);
		params.put("SearchKey", keyWord);
		
		// Search parses into RestaurantByCityJsonBean, so its results have the same shape as the
		// city list.
		GsonRequest<JsonBeanBase> restaurantQuery = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/lotusmap/search", params,
				RestaurantByCityJsonBean.class, new NetResultPreproccess(resultCallback));
	
		VolleyUtil.getInstance().addToRequestQueue(restaurantQuery);								
	}
	
	public static void getRestaurantComment(String restaurantId, final INetApi resultCallback){
		Map<String, String> params = new HashMap<String, String>();
		// Comments are looked up by the restaurant id under the FatherPostUUID key.
		params.put("FatherPostUUID", restaurantId);
		
		GsonRequest<JsonBeanBase> commentQuery = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/lotusmapreply/querypost", params,
				RestaurantCommentJsonBean.class, new NetResultPreproccess(resultCallback));
	
		VolleyUtil.getInstance().addToRequestQueue(commentQuery);										
	}
	
	public static void getSingleRestaurant(String restaurantId, final INetApi resultCallback){
		Map<String, String> params = new HashMap<String, String>();
		params.put("PostUUID", restaurantId);
		
		GsonRequest<JsonBeanBase> commentQuery = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/lotusmap/queryone", params,
				RestaurantByCityJsonBean.class, new NetResultPreproccess(resultCallback));
	
		VolleyUtil.getInstance().addToRequestQueue(commentQuery);												
	}
	
	public static void getNearbyUser(String uid, double lat, double lon, int StartPostID, final INetApi resultCallback){
		Map<String, String> params = new HashMap<String, String>();
		params.put("Uid", uid);
		// Coordinates use Java's default double text, so 31.2 becomes "31.2", but a magnitude
		// below 0.001 takes exponent form such as "1.0E-4".
		params.put("Latitude", lat + "");
		params.put("Longitude", lon + "");

		GsonRequest<JsonBeanBase> nearbyUserQuery = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/userlocation/querynearby", params,
				NearbyUserJsonBean.class, new NetResultPreproccess(resultCallback));
	
		VolleyUtil.getInstance().addToRequestQueue(nearbyUserQuery);												
	}

	/**
	 * 报名活动
     */
	public static void activityRegister(String activityUUID, String PhoneNum, String PersonCount,
										final INetApi resultCallback) {

		Map<String, String> params = new HashMap<String, String>();
		// MemberUid is read from the current user without a check. PhoneNum and PersonCount are
		// sent as the caller's strings with no validation here.
		params.put("MemberUid", UserUtil.getUser().getUid());
		params.put("ActivityUUID", activityUUID);
		params.put("PhoneNum", PhoneNum);
		params.put("PersonCount", PersonCount);
		GsonRequest<JsonBeanBase> activityRegist = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/activitymember/new", params, JsonBeanBase.class,
				new NetResultPreproccess(resultCallback));
		VolleyUtil.getInstance().addToRequestQueue(activityRegist);
	}

	/**
	 * 取消报名活动
     */
	public static void activityUnRegister(String activityUUID, final INetApi resultCallback) {

		Map<String, String> params = new HashMap<String, String>();
		// Sends the same MemberUid and ActivityUUID keys as activityRegister, without the phone or
		// count, and parses the reply as a plain JsonBeanBase.
		params.put("MemberUid", UserUtil.getUser().getUid());
		params.put("ActivityUUID", activityUUID);
		GsonRequest<JsonBeanBase> activityUnRegist = new GsonRequest<JsonBeanBase>(
				"http://www.server.example/app/activitymember/delete", params, JsonBeanBase.class,
				new NetResultPreproccess(resultCallback));
		VolleyUtil.getInstance().addToRequestQueue(activityUnRegist);
	}

}
