/*
 * Sends the app's user-side server calls (follows, user search, private messages, feedback with
 * images, agreements, contribution stats, profile reads and updates, favourites, posts and
 * replies), one static method per call. Each method builds a string parameter map and a Volley
 * request that names the endpoint and the bean class used to parse the reply, then adds the
 * request to the shared queue held by VolleyUtil. No method returns a value or waits. The result
 * reaches the caller's INetApi later through a NetResultPreproccess wrapper, which also turns
 * network errors into an unsuccessful JsonBeanBase. The class keeps no state of its own, so calls
 * may be made in any order.
 */
package com.drarevia.vegan.controller.netapi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MeAttentionBean;
import com.drarevia.vegan.model.bean.jsonbean.MeSearchBean;
import com.drarevia.vegan.model.bean.jsonbean.MeagreementBean;
import com.drarevia.vegan.model.bean.jsonbean.MeloveBean;
import com.drarevia.vegan.model.bean.jsonbean.MemessageBean;
import com.drarevia.vegan.model.bean.jsonbean.MemineDevoteBean;
import com.drarevia.vegan.model.bean.jsonbean.MerankBean;
import com.drarevia.vegan.model.bean.jsonbean.MereplyBean;
import com.drarevia.vegan.model.bean.jsonbean.Metopicbean;
import com.drarevia.vegan.model.bean.jsonbean.MeuserBean;
import com.drarevia.vegan.model.bean.jsonbean.MyFavoritJsonBean;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.PostUploadRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;
import com.drarevia.vegan.model.net.volley.form.FormImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each method builds a fresh map and request, so calls share nothing except the VolleyUtil queue.
 */
public class MeNetApi {
	// 关注查询
	public static void getMeattention(String QueryUid, String MyFriends,INetApi callback) {
		// TextUtils.isEmpty is true for both null and "", so either value leaves QueryUid or
		// MyFriends out of the map. With both missing, the request carries an empty map. Every
		// method below follows this rule for its optional arguments.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(QueryUid)) {
			mParams.put("QueryUid", QueryUid);
		}
		if (!TextUtils.isEmpty(MyFriends)) {
			mParams.put("MyFriends", MyFriends);
		}
		// The reply is parsed as MeAttentionBean but is declared as JsonBeanBase, so the callback
		// receives it through the base type.
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/attention/query", mParams,MeAttentionBean.class ,
				new NetResultPreproccess(callback));
		// Queues the request and returns at once; the answer comes later through
		// NetResultPreproccess, which forwards it to callback.
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 按关键词搜索用户
	public static void getSearch(String SearchKey,
			INetApi callback) {
		// A missing SearchKey sends no search key at all rather than an empty one.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(SearchKey)) {
			mParams.put("SearchKey", SearchKey);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/user/search", mParams,MeSearchBean.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 添加关注
	public static void getAttention(String FromUid, String ToUid,
			INetApi callback) {
		// Follow and unfollow send the same FromUid/ToUid map and differ only in endpoint.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(FromUid)) {
			mParams.put("FromUid", FromUid);
		}
		if (!TextUtils.isEmpty(ToUid)) {
			mParams.put("ToUid", ToUid);
		}
		// Parsed as a bare JsonBeanBase: no payload beyond the base fields is read from this
		// reply.
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/attention/new", mParams,JsonBeanBase.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 删除关注
	public static void getCancelAttention(String FromUid, String ToUid,
			INetApi callback) {
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(FromUid)) {
			mParams.put("FromUid", FromUid);
		}
		if (!TextUtils.isEmpty(ToUid)) {
			mParams.put("ToUid", ToUid);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/attention/delete", mParams,JsonBeanBase.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 查询我的私信
	public static void getMessage(String DestUid, INetApi callback) {
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(DestUid)) {
			mParams.put("DestUid", DestUid);
		}
		// Messages are looked up by DestUid alone; no sender or paging argument is sent.
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/privatemessage/query", mParams,MemessageBean.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 提交我的反馈（有图片上传 ）
	public static void getPutMessage(String Uid, String Type, String Content,
			ArrayList<String> imagePathList, ArrayList<Bitmap> bitmapList,
			INetApi callback) {
		// These text fields go out together with the images in one PostUploadRequest.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		if (!TextUtils.isEmpty(Type)) {
			mParams.put("Type", Type);
		}
		if (!TextUtils.isEmpty(Content)) {
			mParams.put("Content", Content);
		}

		// Path images are added first and bitmaps after them, into one list handed to the upload
		// request.
		ArrayList<FormImage> mArrayImages = new ArrayList<FormImage>();
		int imageCount = 0;
		if (imagePathList != null) {
			for (String path : imagePathList) {
				mArrayImages.add(new FormImage(path));
			}
			// This runs right after the path loop, while the list still holds only path images, so
			// it adds exactly imagePathList.size(). Moving the bitmap loop ahead of this line
			// would count the bitmaps twice.
			imageCount += mArrayImages.size();
		}
		if (bitmapList != null) {
			for (Bitmap bitmap : bitmapList) {
				mArrayImages.add(new FormImage(bitmap));
			}
			imageCount += bitmapList.size();
		}
		// ImageCount gives the number of attached images. With 2 paths and 1 bitmap, imageCount
		// goes 0 → 2 → 3 and is sent as "3"; with both lists null it is sent as "0".
		mParams.put("ImageCount", imageCount + "");

		PostUploadRequest<JsonBeanBase> req = new PostUploadRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/suggestion/new", mParams, mArrayImages,
				JsonBeanBase.class, new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 提交我的反馈（有图片上传 ）
	public static void getPutMessage(String Uid, String Type, String Content,
			ArrayList<String> imagePathList, INetApi callback) {
		// Passing null for bitmapList skips the bitmap loop, so only path images are uploaded and
		// counted.
		getPutMessage(Uid, Type, Content, imagePathList, null,
				callback);

	}

	// 查询约定（公约）
	public static void getAgreenment(INetApi callback) {
		
		// Uses the request constructor without a parameter map, since this query takes no
		// arguments; the URL ends in a bare "?".
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/agreement/queryall?", MeagreementBean.class,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 我共创， 查询我的贡献值
	public static void getMineDevote(String Uid, String Stattype,
			INetApi callback) {
		// Uid and Stattype are each dropped when empty, so an empty Stattype sends only Uid.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		if (!TextUtils.isEmpty(Stattype)) {
			mParams.put("Stattype", Stattype);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/contributionstat/query", mParams,MemineDevoteBean.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 我共创 贡献排行榜
	public static void getMinerankDevote(String Uid,
			INetApi callback) {
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		// The ranking request sends only Uid and parses the reply as MerankBean.
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/contributionstat/listtop", mParams,MerankBean.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);

	}

	// 查询用户资料
	public static void getMeUser(String Uid, INetApi callback) {
		// Reads a profile by Uid; the same Uid key is used by the user/update calls below.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/user/query", mParams,MeuserBean.class,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 查询我的贴子

	public static void getMeTopic(String Uid, INetApi callback) {
		// Posts are queried by Uid through the user/publishquery endpoint and parsed as
		// Metopicbean.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/user/publishquery", mParams,Metopicbean.class,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);

	}

	// 我的收藏
	public static void getMeLove(String Uid, INetApi callback) {
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		// Uses the same endpoint as getMeLoveNew. The two differ only in the bean the reply is
		// parsed into: MeloveBean here, MyFavoritJsonBean there.
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/collection/query", mParams,MeloveBean.class,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}
	
	// 我的收藏
	public static void getMeLoveNew(String Uid, INetApi callback) {
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		// Same Uid-only map as getMeLove, so switching between the two changes only the reply type
		// seen by the callback.
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/collection/query", mParams,MyFavoritJsonBean.class,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	//我的评论
	public static void getMeTopicreply(String Uid, INetApi callback) {
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		// Replies are fetched by Uid through user/replyquery and parsed as MereplyBean.
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/user/replyquery", mParams,MereplyBean.class,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}
	//查询我的1个贴子
	public static void getMePostone(String type, String PostUUID, INetApi callback) {
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(PostUUID)) {
			mParams.put("PostUUID", PostUUID);
		}
		// type is spliced into the path unchecked: type "abc" gives ".../ouding/abc/queryone", and
		// a null type gives the literal segment "null". The reply is parsed as MereplyBean.
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/" + type + "/queryone", mParams,MereplyBean.class,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);

	

	}

	// 修改我的资料(不加兴趣)
	public static void getMeUpdate(String Uid, String Mobile, String Birthday,
			String Gen, String Email, String DietType, String Nickname,
			String upload,String VegFromDate, String City, String Signature,
			INetApi callback) {
		// Only fields with text are sent, so a caller updates part of the profile by passing null
		// or "" for the rest. A field cannot be set to empty through this method.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		if (!TextUtils.isEmpty(Mobile)) {
			mParams.put("Mobile", Mobile);
		}
		if (!TextUtils.isEmpty(Birthday)) {
			mParams.put("Birthday", Birthday);
		}
		// The argument named Gen is sent under the key "Gender".
		if (!TextUtils.isEmpty(Gen)) {
			mParams.put("Gender", Gen);
		}
		if (!TextUtils.isEmpty(Email)) {
			mParams.put("Email", Email);
		}
		if (!TextUtils.isEmpty(DietType)) {
			mParams.put("DietType", DietType);
		}
		if (!TextUtils.isEmpty(Nickname)) {
			mParams.put("Nickname", Nickname);
		}
		// The key here is lowercase "upload", unlike the capitalised keys around it.
		if (!TextUtils.isEmpty(upload)) {
			mParams.put("upload", upload);
		}
		if (!TextUtils.isEmpty(VegFromDate)) {
			mParams.put("VegFromDate", VegFromDate);
		}
		if (!TextUtils.isEmpty(City)) {
			mParams.put("City", City);
		}
		if (!TextUtils.isEmpty(Signature)) {
			mParams.put("Signature", Signature);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/user/update", mParams,JsonBeanBase.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);

	}
	
	// 修改我的资料(加兴趣)
		public static void getMeUpdateHobby(String Uid, String Mobile, String Birthday,
				String Gen, String Email, String DietType, String Nickname,
				String upload,String VegFromDate, String City, String Signature,String Interest,
				INetApi callback) {
			// Builds the same map as getMeUpdate plus Interest, and posts it to the same
			// user/update endpoint.
			Map<String, String> mParams = new HashMap<String, String>();
			if (!TextUtils.isEmpty(Uid)) {
				mParams.put("Uid", Uid);
			}
			if (!TextUtils.isEmpty(Mobile)) {
				mParams.put("Mobile", Mobile);
			}
			if (!TextUtils.isEmpty(Birthday)) {
				mParams.put("Birthday", Birthday);
			}
			if (!TextUtils.isEmpty(Gen)) {
				mParams.put("Gender", Gen);
			}
			if (!TextUtils.isEmpty(Email)) {
				mParams.put("Email", Email);
			}
			if (!TextUtils.isEmpty(DietType)) {
				mParams.put("DietType", DietType);
			}
			if (!TextUtils.isEmpty(Nickname)) {
				mParams.put("Nickname", Nickname);
			}
			if (!TextUtils.isEmpty(upload)) {
				mParams.put("upload", upload);
			}
			if (!TextUtils.isEmpty(VegFromDate)) {
				mParams.put("VegFromDate", VegFromDate);
			}
			if (!TextUtils.isEmpty(City)) {
				mParams.put("City", City);
			}
			if (!TextUtils.isEmpty(Signature)) {
				mParams.put("Signature", Signature);
			}
			// Interest follows the same rule: an empty value leaves the user's interests out of
			// the request.
			if (!TextUtils.isEmpty(Interest)) {
				mParams.put("Interest", Interest);
			}
			GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
					"http://www.api-host.example/ouding/user/update", mParams,JsonBeanBase.class ,
					new NetResultPreproccess(callback));
			VolleyUtil.getInstance().addToRequestQueue(req);

		}

	// 修改HeaderImg(头像/背景)
	public static void getMeUpdateImgHeader(String Uid, Bitmap headimageurl,String headImgUrl,
			INetApi callback) {
		// Only Uid goes into the text map. The image is sent as an upload part to the same
		// user/update endpoint that the text-only updates use.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}

		ArrayList<FormImage> mArrayImages = new ArrayList<FormImage>();
		int imageCount = 0;
		// A Bitmap takes priority: headImgUrl is read only when headimageurl is null. If both are
		// missing, the list stays empty and only Uid is posted.
		if (headimageurl != null) {
			mArrayImages.add(new FormImage(headimageurl));
			imageCount += mArrayImages.size();
		}else if(!TextUtils.isEmpty(headImgUrl)){
			mArrayImages.add(new FormImage(headImgUrl));
		}

		PostUploadRequest<JsonBeanBase> req = new PostUploadRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/user/update", mParams, mArrayImages,
				JsonBeanBase.class, new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	

	// 写-发私信
	public static void getPutPrivate(String SrcUid, String DestUid,
			String Content, String Type, INetApi callback) {
		// All four fields are optional; any that are empty are left out before posting to
		// privatemessage/new.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(SrcUid)) {
			mParams.put("SrcUid", SrcUid);
		}
		if (!TextUtils.isEmpty(DestUid)) {
			mParams.put("DestUid", DestUid);
		}
		if (!TextUtils.isEmpty(Content)) {
			mParams.put("Content", Content);
		}
		if (!TextUtils.isEmpty(Type)) {
			mParams.put("Type", Type);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/privatemessage/new", mParams,JsonBeanBase.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 删除私信
	public static void getDeletePrivate(String DestUid, String Id,
			INetApi callback) {
		// DestUid and Id are sent together to select the message to delete; either is dropped when
		// empty.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(DestUid)) {
			mParams.put("DestUid", DestUid);
		}
		if (!TextUtils.isEmpty(Id)) {
			mParams.put("Id", Id);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/privatemessage/delete", mParams,JsonBeanBase.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}

	// 删除我收藏
	public static void getDeleteLove(String Uid, String Id, INetApi callback) {
		// Uid and Id select the favourite to remove; the reply is read only as a JsonBeanBase.
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(Uid)) {
			mParams.put("Uid", Uid);
		}
		if (!TextUtils.isEmpty(Id)) {
			mParams.put("Id", Id);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/collection/delete", mParams,JsonBeanBase.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}
    //删除贴子
	public static void getDeleteTopic(String type,String PosterID, String PostUUID, INetApi callback) {
		// PostUUID and PosterID identify the post. type picks the path segment as in getMePostone,
		// so type "abc" posts to ".../ouding/abc/delete".
		Map<String, String> mParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(PostUUID)) {
			mParams.put("PostUUID", PostUUID);
		}
		if (!TextUtils.isEmpty(PosterID)) {
			mParams.put("PosterID", PosterID);
		}
		GsonRequest<JsonBeanBase> req = new GsonRequest<JsonBeanBase>(
				"http://www.api-host.example/ouding/" + type + "/delete", mParams,JsonBeanBase.class ,
				new NetResultPreproccess(callback));
		VolleyUtil.getInstance().addToRequestQueue(req);
	}
		
	

}
