/*
 * Shows the signed-in user's favourites in a pull-to-refresh list and opens a detail screen for a
 * tapped favourite, chosen by its forum value. onCreate binds the views and then calls iniview.
 * iniview reads the user id, attaches the adapter, starts the first load, and wires
 * pull-to-refresh, tap and long-press. Loading, deleting and detail lookups all finish in network
 * API callbacks, and a successful delete reloads the whole list. Some detail screens get their
 * data through Intent extras, others through GlobalCache, which is filled just before the screen
 * starts.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MeloveBean;
import com.drarevia.vegan.model.bean.jsonbean.RecipeJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RestaurantByCityJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.MeLoveAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 我的收藏
 * 
 */
public class MeloveActivity extends BaseActivity {

	private UserBean user;
	private String UID;// UUID
	/**
	 * The signed-in user's uid, set once in iniview. While it is null or empty, the initial load,
	 * pull-to-refresh and post-delete reload all skip fetching.
	 */
	private String PosterID;// 用户ID
	private String name;// 用户名称

	@Bind(R.id.img_more)
	ImageView img_more;

	@Bind(R.id.lv)
	ListView lv;

	/**
	 * Holds the favourite entries. getItem(position) returns the MeloveBean.PostlistEntity that
	 * the tap and long-press handlers read.
	 */
	private MeLoveAdapter adapter;
	
	@Bind(R.id.rotate_header_list_view_frame)
	PtrClassicFrameLayout mPtrFrame;

	/**
	 * The layout must be set before ButterKnife.bind, and binding must come before iniview,
	 * because iniview uses lv, img_more and mPtrFrame.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_melove);
		ButterKnife.bind(this);
		iniview();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	/**
	 * The entry last tapped or long-pressed. Each listener reassigns it before reading, so the
	 * empty instance built in iniview is never read for navigation.
	 */
	private MeloveBean.PostlistEntity postlistEntity;

	/**
	 * 初始化view
	 */
	private void iniview() {
		// With no signed-in user, PosterID stays null and nothing is requested.
		user = UserUtil.getUser();
		if (user != null) {
			PosterID = user.getUid();
		}

		if (img_more != null) {
			img_more.setVisibility(View.GONE);
		}
		
		// text_title is inherited from BaseActivity.
		if (text_title != null) {
			text_title.setText("我的收藏");
		}

		adapter = new MeLoveAdapter(MeloveActivity.this);
		
		postlistEntity = new MeloveBean.PostlistEntity();


		// The adapter is attached before the load starts, so the asynchronous result fills a list
		// that is already on screen.
		if (lv != null && adapter != null) {
			lv.setAdapter(adapter);
		}

		// TextUtils.isEmpty already treats null as empty, so the two checks together skip only a
		// missing or empty uid.
		if (PosterID != null && !TextUtils.isEmpty(PosterID)) {
			getLoveData(PosterID);
		}
		
		initPtrFrame();

		if (lv != null) {
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (adapter != null) {
						postlistEntity = adapter
								.getItem(position);
						// PostForum decides the destination. Recipes and restaurants are fetched
						// first and opened from the callback; the other known forums open at once
						// with ids from the entry. An empty or unrecognised forum does nothing.
						String PostUUid = postlistEntity.getBaseinfo()
								.getPostUUID();
						String PostForum = postlistEntity.getPostForum();
						String title=postlistEntity.getBaseinfo().getTitle();
						String name=postlistEntity.getBaseinfo().getPosterNickname();
						if (!TextUtils.isEmpty(PostForum)) {
							if ("lotuskitchen".equals(PostForum)) {
								getSingleRecipeData(PostUUid);
							} else if ("lotusmap".equals(PostForum)) {
								getRestaurantData(PostUUid);
							} else if ("lotusfaq".equals(PostForum)) {
								Intent intent = new Intent(MeloveActivity.this,
										QustiondetailActivity.class);
								intent.putExtra("name", name);
								intent.putExtra("PostUUID", PostUUid);
								startActivity(intent);
							} else if ("lotuspedia".equals(PostForum)) {
								// lotuspedia and lotusbbs both open PediadetialActivity; the
								// "type" extra, "base" or "bbs", tells them apart.
								Intent intent = new Intent(MeloveActivity.this,
										PediadetialActivity.class);
								intent.putExtra("PostUUID", PostUUid);
								intent.putExtra("title", title);
								intent.putExtra("type", "base");
								startActivity(intent);
							} else if ("lotustopic".equals(PostForum)) {
								// The topic screen takes its bean from GlobalCache. The favourite
								// holds no praise or reply counts, so those are zero.
								ActivityTopicBean item = new ActivityTopicBean();
								item.setPostUUID(PostUUid);
								item.setPraiseTimes(0);
								item.setReplyTimes(0);
								item.setTitle(title);
								item.setContent(postlistEntity.getBaseinfo().getContent());
								item.setPosterNickname(name);
								item.setPosterAvatar(postlistEntity.getBaseinfo().getPosterAvatar());
								item.setCreateTime(postlistEntity.getBaseinfo().getCreateTime());
								item.setImagelist((ArrayList<String>) postlistEntity.getBaseinfo().getImagelist());
								GlobalCache.setActivityTopicBeanForShow(item);
								Util.go2Activity(MeloveActivity.this, TopicDetailActivity.class);
							} else if ("lotusbbs".equals(PostForum)) {
								Intent intent = new Intent(MeloveActivity.this,
										PediadetialActivity.class);
								intent.putExtra("PostUUID", PostUUid);
								intent.putExtra("title", title);
								intent.putExtra("type", "bbs");
								startActivity(intent);
							} else if ("lotusgoods".equals(PostForum)) {
								Intent intent = new Intent(MeloveActivity.this,
										RecipeShopcardetailActivity.class);
								// Concatenating with "" makes every extra a String; GoodsNum is
								// always the string "0" here.
								intent.putExtra("GoodsUUID", "" + PostUUid);
								intent.putExtra("GoodsNum", "" + 0);
								intent.putExtra("PostUUID", "" + PostUUid);
								startActivity(intent);
							} else if ("goodsorigin".equals(PostForum)) {

								Intent intent = new Intent(MeloveActivity.this,
										ShopgoodsPlaceActivity.class);
								intent.putExtra("GoodsOriginUUID", PostUUid);
								startActivity(intent);

							}
						}
					}

				}
			}
					);
			lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					if (adapter != null) {
						postlistEntity = adapter.getItem(position);
						// The favourite record's own id, not the post UUID, is what the delete
						// call needs. The delete is sent only when the positive button is pressed.
						final String Id = ""+postlistEntity.getId();
						postlistEntity.getPostForum();
						AlertDialog.Builder builder=new AlertDialog.Builder(MeloveActivity.this);
						builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gettDeleteLove(PosterID,Id);
							}
						}).setNegativeButton("取消",null).show();
						AlertDialog dialog=builder.create();
						WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
						params.width=200;
						params.height=50;
						dialog.getWindow().setAttributes(params);
					}
					// Returning true consumes the long press, so the tap listener does not also
					// fire and navigate away.
					return true;
				}
			});
		}
	}

	/**
	 * 初始化刷新
	 */
	private void initPtrFrame() {
		mPtrFrame.setLastUpdateTimeRelateObject(this);

		if (mPtrFrame != null) {
			mPtrFrame.setPtrHandler(new PtrHandler() {
				@Override
				public void onRefreshBegin(PtrFrameLayout frame) {
					if(PosterID != null && !TextUtils.isEmpty(PosterID)){
						getLoveData(PosterID);
					}
				}

				@Override
				public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
					// 默认实现，根据实际情况做改动
					return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
				}
			});
		}
	}

	/**
	 * 获取我的收藏
	 * 
	 * @param PosterID
	 */
	private void getLoveData(String PosterID) {
		// Even without a user the refresh is completed, so a pull that reached here does not leave
		// the header spinning.
		if(UserUtil.getUser() == null){
			if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
			return;
		}
		
		// showWait here is paired with hideWait at the start of the callback, whatever the
		// outcome.
		showWait();
		MeNetApi.getMeLove(PosterID, new INetApi() {
			@Override
			public void onFinished(JsonBeanBase result) {
				hideWait();
				// Only success with a non-empty postlist replaces the items. Success with an empty
				// list clears the adapter and shows the toast. A null cause or a failed result
				// shows the same toast but leaves the old items in place.
				if (result.isSucc()) {
					if (result.getCause() != null) {
						MeloveBean meloveBean = (MeloveBean) result;
						if (meloveBean.getPostlist() != null
								&& meloveBean.getPostlist().size() > 0
								&& adapter != null) {
							adapter.setItems(meloveBean.getPostlist());
						} else {
							if (adapter != null) {
								adapter.clearItems();
							}
							Toast.makeText(MeloveActivity.this, "目前没有收藏", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(MeloveActivity.this, "目前没有收藏", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(MeloveActivity.this, "目前没有收藏", Toast.LENGTH_SHORT).show();
				}
				
				// Runs for every result, so both the first load and a pull-to-refresh close the
				// header.
				if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }
			}
		});
	}

	/**
	 * 获取收藏的餐馆详情数据
	 * @param PostUUID
	 */
	private void getRestaurantData(String PostUUID){
		// Only the first entry of the returned postlist is used. Its base info is put in
		// GlobalCache for RestaurantDetailActivity to read. A failure or an empty list opens
		// nothing and shows no message.
		DiscoveryNetApi.getSingleRestaurant(PostUUID, new INetApi() {
			@Override
			public void onFinished(JsonBeanBase result) {
				if(result.isSucc()){
					RestaurantByCityJsonBean bean=(RestaurantByCityJsonBean) result;
					if(bean.getPostlist()!=null&&bean.getPostlist().size()>0){
						RestaurantByCityJsonBean.PostlistEntity info=bean.getPostlist().get(0);
						Intent intent=new Intent(MeloveActivity.this,RestaurantDetailActivity.class);
						GlobalCache.setRestaurantForShow(info.getBaseinfo());
						startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * 获取素食谱的详情数据
	 * 
	 * @param PostUUid
	 */
	private void getSingleRecipeData(String PostUUid) {
		// Works like getRestaurantData: the first RecipeInfo goes to GlobalCache before
		// RecipeActivity starts, and an empty or failed result is silently ignored.
		RecipeNetApi.getSingleRecipe(PostUUid, new INetApi() {
			@Override
			public void onFinished(JsonBeanBase result) {
				if (result.isSucc()) {
					RecipeJsonBean bean = (RecipeJsonBean) result;
					if (bean.getPostlist() != null
							&& bean.getPostlist().size() > 0) {
						RecipeInfo recipeInfo = bean.getPostlist().get(0);
						Intent intent = new Intent(MeloveActivity.this,
								RecipeActivity.class);
						GlobalCache.setRecipeForShow(recipeInfo);
						startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * 长按删除收藏
	 * @param Uid
	 * @param Id
     */
	private void gettDeleteLove(String Uid,final String Id){

		// Uid is the caller's PosterID. On success the list is reloaded from the server rather
		// than the entry being removed locally, so the adapter always mirrors the server's state.
		MeNetApi.getDeleteLove(Uid, Id, new INetApi() {
			@Override
			public void onFinished(JsonBeanBase result) {
				if(result.isSucc()){
					Toast.makeText(MeloveActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
					if (PosterID != null && !TextUtils.isEmpty(PosterID)) {
						getLoveData(PosterID);
					}
				}else{
					Toast.makeText(MeloveActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	
}
