/*
 * Lists the replies addressed to the signed-in user and lets the user open or delete the post
 * behind each one. The user's uid is read once in iniview and kept in PosterID for every request.
 * getReplyData loads the replies into MereplyAdapter on start, on pull-to-refresh and after each
 * successful delete. A tap fetches the user's posts, finds the one whose UUID matches the reply's
 * parent post, and opens a topic screen or, for forums containing "faq", a question screen. A long
 * press offers deletion through the question or topic API, chosen by the reply's forum.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.controller.netapi.TopicNetApi;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MereplyBean;
import com.drarevia.vegan.model.bean.jsonbean.Metopicbean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.MereplyAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**回复我的
 * MereplyActivity.java
 */
public class MereplyActivity extends BaseActivity {

    /**
     * Uid of the signed-in user; it is set once in iniview and passed to both the reply request
     * and the post request.
     */
    private String PosterID;
    private String UID;
    private UserBean user;


    private String name;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.lv)
    ListView lv;

    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Holds the loaded replies; item clicks and long presses read the tapped reply from it by list
     * position.
     */
    private MereplyAdapter adapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mereply);
        // Binding must come before iniview, which uses img_more, lv and mPtrFrame straight away.
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {


        user = UserUtil.getUser();
        PosterID = user.getUid();
        img_more.setVisibility(View.GONE);
        text_title.setText("回复我的");
        adapter = new MereplyAdapter(this);
        lv.setAdapter(adapter);

        // The first load starts before the refresh handler is set; getReplyData still ends any
        // refresh state when its reply arrives, as long as the frame is bound.
        getReplyData(PosterID);
        initPtrFrame();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final MereplyBean.ReplylistEntity replylistEntity= adapter.getItem(position);
                // UUID of the post this reply belongs to; it is the key used below to pick the
                // matching post out of the user's post list.
                final String postUUID=replylistEntity.getBaseinfo().getFatherPostUUID();
                // The wait indicator is hidden at the start of the callback, whatever the result.
                showWait();
                // Requests every post by this user rather than a single post, then searches the
                // list locally.
                MeNetApi.getMeTopic(PosterID, new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc())
                    {
                        Metopicbean bean = (Metopicbean) result;
                        if (bean.getCause()==null)
                        {

                        }
                        else if (bean.getPostlist()!=null&&bean.getPostlist().size()>0)
                        {
                            // Each post is tested against postUUID; the loop does not stop at a
                            // match, so every post with that UUID opens its screen.
                            for(int i=0;i<bean.getPostlist().size();i++)
                            {
                                final Metopicbean.PostlistEntity postlistEntity=bean.getPostlist().get(i);
                                final String subject =postlistEntity.getPostForum();
                                Metopicbean.PostlistEntity.BaseinfoEntity baseinfo=postlistEntity.getBaseinfo();
                                Log.i("TAG",subject);

                                    // Posts whose forum does not contain "faq" open in
                                    // TopicDetailActivity. Their fields are copied into an
                                    // ActivityTopicBean and handed over through GlobalCache rather
                                    // than through intent extras.
                                    if (!subject.contains("faq") && postlistEntity.getBaseinfo().getPostUUID().equals(postUUID)) {
                                        ActivityTopicBean item = new ActivityTopicBean();
                                        item.setPraiseTimes(baseinfo.getPraiseTimes());
                                        item.setReplyTimes(baseinfo.getReplyTimes());
                                        item.setPosterAvatar(baseinfo.getPosterAvatar());
                                        item.setPosterNickname(baseinfo.getPosterNickname());
                                        item.setCreateTime(baseinfo.getCreateTime());
                                        item.setSubject(postlistEntity.getPostForum());
                                        item.setTitle(baseinfo.getTitle());
                                        item.setContent(baseinfo.getContent());
                                        ArrayList<String> imgs = (ArrayList<String>) baseinfo.getImagelist();
                                        item.setImagelist(imgs);
                                        // The image count is the size of the small-image list, so
                                        // a post with three thumbnail URLs gets an image count of
                                        // 3.
                                        int imgCount = imgs.size();
                                        item.setImageCount(imgCount);
                                        imgs = (ArrayList<String>) baseinfo.getLargeimagelist();
                                        item.setLargeimagelist(imgs);
                                        item.setPostUUID(baseinfo.getPostUUID());
                                        item.setViewTimes(baseinfo.getViewTimes());
                                        item.setCity(baseinfo.getCity());
                                        item.setLatitude(baseinfo.getLatitude());
                                        item.setLastReplyTime(baseinfo.getLastReplyTime());
                                        item.setLongitude(baseinfo.getLongitude());
                                        item.setTopFlag(baseinfo.getTopFlag());
                                        GlobalCache.setActivityTopicBeanForShow(item);
                                        Util.go2Activity(MereplyActivity.this, TopicDetailActivity.class);
                                    } else if (subject.contains("faq") && postlistEntity.getBaseinfo().getPostUUID().equals(postUUID)) {
                                        Intent intent = new Intent(MereplyActivity.this, QustiondetailActivity.class);
                                        // An empty or null nickname is replaced by a fixed
                                        // placeholder text, so the "name" extra is always set.
                                        if (TextUtils.isEmpty(baseinfo.getPosterNickname())) {
                                            intent.putExtra("name", "没有昵称");
                                        } else if (!TextUtils.isEmpty(baseinfo.getPosterNickname())) {
                                            intent.putExtra("name", baseinfo.getPosterNickname());
                                        }
                                        // The question screen starts only when the post UUID is
                                        // non-empty; otherwise the tap does nothing more.
                                        if (!TextUtils.isEmpty(baseinfo.getPostUUID())) {
                                            intent.putExtra("PostUUID", baseinfo.getPostUUID());
                                            startActivity(intent);
                                        }
                                    }

                                }

                            }
                        }
                    }
                });

            }
        });

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MereplyBean.ReplylistEntity replylistEntity= adapter.getItem(position);
                final String replyUUID=replylistEntity.getBaseinfo().getReplyUUID();
                // The reply's forum decides which delete API is called: "faq" goes to the question
                // API and "topic" to the topic API. With any other forum, the confirm button has
                // no effect.
                final  String type=replylistEntity.getPostForum();
                AlertDialog.Builder builder=new AlertDialog.Builder(MereplyActivity.this);

                builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type.contains("faq")){
                            // Deletes by the current user's uid and the reply UUID; on success the
                            // list is reloaded so the removed reply disappears.
                            PediaNetApi.getPedaiDeleteQuestionReply(UserUtil.getUser().getUid(), replyUUID, new INetApi() {
                                @Override
                                public void onFinished(JsonBeanBase result) {
                                    if (result.isSucc()){
                                        Toast.makeText(MereplyActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                        getReplyData(PosterID);

                                    }else{
                                        Toast.makeText(MereplyActivity.this, "抱歉，删除失败", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }else if(type.contains("topic")){
                            // Topic replies are deleted by reply UUID alone, with the same reload
                            // on success.
                            TopicNetApi.deleteReply(replyUUID, new INetApi() {
                                @Override
                                public void onFinished(JsonBeanBase result) {
                                    if (result.isSucc()){
                                        Toast.makeText(MereplyActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                        getReplyData(PosterID);
                                    }else{
                                        Toast.makeText(MereplyActivity.this, "抱歉，删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                }).setNegativeButton("取消",null).show();
                AlertDialog dialog = builder.create();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width=200;
                params.height=50;
                dialog.getWindow().setAttributes(params);

                // Returning true consumes the long press, so the item click listener does not also
                // fire and open the post.
                return true;
            }
        });

    }
    private void initPtrFrame() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads the same user's replies; the frame is released in the callback of
                // getReplyData.
                getReplyData(PosterID);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list cannot scroll further up, so pulling mid-list
                // scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
    /**
     * The parameter shadows the PosterID field; every caller here passes that field.
     */
    private void getReplyData(String PosterID)
    {
        // With no signed-in user nothing is requested, but a pending pull-to-refresh is still
        // ended so the header does not stay open.
        if (UserUtil.getUser()==null)
        {
            if (mPtrFrame!=null)
            {
                mPtrFrame.refreshComplete();
            }
        }else{
            showWait();
            MeNetApi.getMeTopicreply(PosterID, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc())
                    {
                        MereplyBean bean= (MereplyBean) result;
                        // A response with a null cause shows the no-replies toast and leaves the
                        // current list as it was.
                        if (bean.getCause()==null)
                        {
                            Toast.makeText(MereplyActivity.this,"目前没有回复",Toast.LENGTH_SHORT).show();
                        }else if (bean.getReplylist()!=null&&bean.getReplylist().size()>0)
                        {
                            // A non-empty list replaces the adapter's items.
                            adapter.setItems(bean.getReplylist());
                        }else{
                            // A null or empty list clears the adapter so that deleted replies do
                            // not linger, then shows the no-replies toast.
                            adapter.clearItems();
                            Toast.makeText(MereplyActivity.this,"目前没有回复",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // A failed request keeps the existing items and only shows the toast.
                        Toast.makeText(MereplyActivity.this,"目前没有回复",Toast.LENGTH_SHORT).show();
                    }

                    // The null check covers callbacks that arrive after onDestroy, where unbind
                    // has set mPtrFrame back to null.
                    if (mPtrFrame!=null)
                    {
                        mPtrFrame.refreshComplete();
                    }
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound views, which is why the network
        // callbacks check mPtrFrame before using it.
        ButterKnife.unbind(this);
    }
}
