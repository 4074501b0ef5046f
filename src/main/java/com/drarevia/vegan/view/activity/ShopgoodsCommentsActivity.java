/*
 * Shows the rated comments for one goods item, whose id arrives as the "GoodsUUID" intent extra.
 * Each load clears the list, asks RecipeNetApi.getShopgoodsComment for the item's replies, and
 * keeps only entries with a non-zero score and no father reply, updating the count label as it
 * goes. Loads start from onCreate, from a pull-to-refresh, or from an EventGoodsCommentUpdate
 * posted on EventBus; the isRefresh flag makes a call that arrives while a request is pending end
 * at once. Tapping a row copies that comment into an ActivityTopicBean held in GlobalCache and
 * opens ShopgoodCommentoneActivity.
 */
package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventGoodsCommentUpdate;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.ShopcommentsBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.ShopgoodsCommentAdapter;
import com.drarevia.vegan.view.custom.LoadMoreFooterView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商品评论列表
 */
public class ShopgoodsCommentsActivity extends BaseActivity {

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.txt_comment_count)
    TextView txt_comment_count;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    LoadMoreFooterView footerItem;
    private ShopgoodsCommentAdapter adapter;
    private List<ShopcommentsBean.ReplylistEntity> replylist;
    boolean isRefresh = false;
    private float totalScore = 0;//总分
    private int totalCount = 0;//总个数
    private String GoodsUUID;
    private int StartPostID = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopgoods_detail);
        footerItem = new LoadMoreFooterView(getLayoutInflater());
        EventBus.getDefault().register(this);
        // Binding must come before initview, which uses lv and mPtrFrame straight away.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // img_more and text_title are inherited from BaseActivity and hidden here.
        img_more.setVisibility(View.GONE);
        text_title.setVisibility(View.GONE);
        adapter = new ShopgoodsCommentAdapter(this);
        replylist = new ArrayList<>();
        lv.setAdapter(adapter);
        initPtrFrame();
        GoodsUUID = "";
        GoodsUUID =getIntent().getStringExtra("GoodsUUID");
        // Without an id no request is made and the list stays empty.
        if(GoodsUUID!=null&&!TextUtils.isEmpty(GoodsUUID)){
            getCommentData( GoodsUUID,0, true);
        }

       lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The row's own comment entity is read from the adapter by position.
               ShopcommentsBean.ReplylistEntity replyOne = adapter.getItem(position);

               ShopcommentsBean.ReplylistEntity.BaseinfoEntity baseinfo = replyOne.getBaseinfo();

               ActivityTopicBean item = new ActivityTopicBean();
               item.setPraiseTimes(baseinfo.getPraiseTimes());//点赞次数
               item.setReplyTimes(baseinfo.getReplyTimes());//回复次数
               item.setPosterAvatar(baseinfo.getPosterAvatar());//头像
               item.setPosterNickname(baseinfo.getReplyerNickname());//昵称
               item.setCreateTime(baseinfo.getCreateTime());//发表时间
               item.setContent(baseinfo.getContent());//正文
               item.setTitle(baseinfo.getTitle());//标题
               ArrayList<String> imgs = (ArrayList<String>) baseinfo.getImagelist();
               item.setImagelist(imgs);//缩略图集合
               int imgCount = imgs.size();
               item.setImageCount(imgCount);//图片数量
               ArrayList<String> imgs1 = (ArrayList<String>) baseinfo.getLargeimagelist();
               item.setLargeimagelist(imgs1);//大图文图集合
               item.setPostUUID(baseinfo.getReplyUUID());
               item.setViewTimes(baseinfo.getViewTimes());//查看次数
               // topFlag and lastReplyTime carry the post id and the father post UUID to the next
               // screen.
               item.setTopFlag(baseinfo.getPostID());
               item.setLastReplyTime(baseinfo.getFatherPostUUID());

               // The bean reaches the next screen through GlobalCache; no extras are put on an
               // intent here.
               GlobalCache.setActivityTopicBeanForShow(item);
               Util.go2Activity(ShopgoodsCommentsActivity.this, ShopgoodCommentoneActivity.class);
           }
       });
    }

    private void getCommentData(String PostUUID, int StartPostID, final boolean isLoadNew) {
        // While a request is pending the pull indicator is closed and the call ends; the flag is
        // cleared only at the end of onFinished.
        if(isRefresh){
            if (mPtrFrame != null) mPtrFrame.refreshComplete();
            return;
        }else{
            isRefresh = true;
        }
        // startId stays 0 for a fresh load; otherwise it would be the post id of the last loaded
        // comment.
        int startId = 0;
        if (!isLoadNew && replylist != null && replylist.size() > 0) {
            startId = replylist.get(replylist.size() - 1).getBaseinfo().getPostID();
        }
        // The list, adapter and totals are emptied before the request, so the screen is blank
        // while it waits.
        if (isLoadNew) {
            replylist.clear();
            adapter.clearItems();
            totalScore = 0;
            totalCount = 0;
        }
        showWait();
        RecipeNetApi.getShopgoodsComment(PostUUID,startId,  new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // The view fields are null-checked because the reply can arrive after onDestroy
                // has unbound them.
                if (mPtrFrame != null) mPtrFrame.refreshComplete();
                if (result.isSucc()) {
                    ShopcommentsBean bean = (ShopcommentsBean) result;
                    // Failed or non-fresh results change nothing on screen.
                    if (isLoadNew && bean.getCause() != null) {
                        if(bean.getReplylist()!=null && bean.getReplylist().size()>0){
                            for(int i=0; i<bean.getReplylist().size(); i++){
                                ShopcommentsBean.ReplylistEntity entity = bean.getReplylist().get(i);
                                //过滤评论,筛选出父回复ID==0的,有分数的属于评论
                                if(entity.getBaseinfo().getScore()!=0 && entity.getBaseinfo().getFatherReplyID()==0){
                                    replylist.add(entity);
                                    totalScore +=  entity.getBaseinfo().getScore();
                                    totalCount ++;
                                }
                                // The adapter and label are refreshed once for every returned
                                // entry, including entries the filter skips.
                                adapter.setItems(replylist);
                                if (txt_comment_count != null) txt_comment_count.setText("<评价"+totalCount+">");
                            }
                        }
                    }
                }
                // Reset here, after success or failure, so the next load can start.
                isRefresh = false;
            }
        });

    }


    private void initPtrFrame() {
        // Ties the header's last-update time to this activity.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if(GoodsUUID!=null&&!TextUtils.isEmpty(GoodsUUID)){
                    getCommentData(GoodsUUID, StartPostID, true);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * EventBus calls this on the main thread, so the views can be touched directly.
     */
    public void onEventMainThread(EventGoodsCommentUpdate event) {
        //商品评论更新后重新加载评论列表
        if(GoodsUUID!=null&&!TextUtils.isEmpty(GoodsUUID)){
            getCommentData(GoodsUUID, StartPostID,  true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Unregistering stops further update events from reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
