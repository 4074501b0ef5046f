/*
 * Shows the signed-in user's own posts in a pull-to-refresh list, loaded through MeNetApi with the
 * user's uid. A long press asks to delete a post, and a tap opens that post's detail screen.
 * onCreate binds the views, then iniview reads the user, sets up the adapter, starts the first
 * load and attaches the listeners. getTopicData is the one path that fills the adapter: the
 * pull-to-refresh handler and a successful delete both call it again. A tapped post goes to
 * TopicDetailActivity through GlobalCache, or, when its forum value contains "faq", to
 * QustiondetailActivity through Intent extras.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.Metopicbean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.MeTopicAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class MetopicActivity extends BaseActivity {

    private MeTopicAdapter adapter;
    private RequestQueue requestQueue;
    private String name;
    /**
     * The signed-in user's uid. It stays null when no user is stored, and then the first load is
     * skipped.
     */
    private String PosterID;
    private String UID;
    /**
     * Holds the post last pressed or tapped. Each listener overwrites it with the adapter item
     * before reading it.
     */
    private Metopicbean.PostlistEntity postlistEntity;
    private UserBean user;

    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metopic);
        ButterKnife.bind(this);

        // Created here and stopped in onDestroy. The MeNetApi calls below are not passed this
        // queue.
        requestQueue = Volley.newRequestQueue(this);
        iniview();
    }

    private void iniview() {

        user = UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }
        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }
        if (text_title != null) {
            text_title.setText("我发布的");
        }

        adapter = new MeTopicAdapter(this);
        postlistEntity = new Metopicbean.PostlistEntity();

        if (lv != null && adapter != null) {
            lv.setAdapter(adapter);
        }

        // With no uid there is no wait indicator and no request, so the list stays empty until a
        // pull-to-refresh. That calls getTopicData, which returns early while no user is stored.
        if (PosterID != null) {
            showWait();
            getTopicData(PosterID);
        }

        // mPtrFrame and lv are used here without null checks. The binder's findRequiredView in
        // onCreate has already required both to exist.
        initPtrFrame();

        // 长按删除
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    postlistEntity = adapter.getItem(position);
                    // Built by concatenation, so a null UUID becomes the text "null" rather than a
                    // null argument.
                    final String Id = "" + postlistEntity.getPostUUID();
                    final String PostForum = postlistEntity.getPostForum();
                    AlertDialog.Builder builder = new AlertDialog.Builder(MetopicActivity.this);
                    // The delete request is sent only from the confirm button. The negative button
                    // has no listener and just dismisses the dialog.
                    builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gettDeleteTopic(PostForum, PosterID, Id);
                        }
                    }).setNegativeButton("取消", null).show();
                    //设置弹出框的大小
                    AlertDialog dialog = builder.create();
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = 200;
                    params.height = 50;
                    dialog.getWindow().setAttributes(params);
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire for the same touch.
                return true;
            }
        });

        // 查看更多内容
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (adapter != null) {
                    postlistEntity = adapter.getItem(position);
                    Metopicbean.PostlistEntity.BaseinfoEntity baseinfo = postlistEntity.getBaseinfo();
                    String subject = postlistEntity.getPostForum();

                    // The post's forum value picks the target screen, and any value containing
                    // "faq" is treated as a question post.
                    if (!subject.contains("faq")) {

                        // Copies the fields the detail screen reads into an ActivityTopicBean. The
                        // subject comes from the post's forum value, not from baseinfo.
                        ActivityTopicBean item = new ActivityTopicBean();
                        item.setPraiseTimes(baseinfo.getPraiseTimes());
                        item.setReplyTimes(baseinfo.getReplyTimes());
                        item.setPosterAvatar(baseinfo.getPosterAvatar());
                        item.setPosterNickname(baseinfo.getPosterNickname());
                        item.setCreateTime(baseinfo.getCreateTime());
                        item.setSubject(postlistEntity.getPostForum());
                        item.setTitle(baseinfo.getTitle());
                        item.setContent(baseinfo.getContent());

                        ArrayList<String> imagelist = (ArrayList<String>) baseinfo.getImagelist();
                        item.setImagelist(imagelist);
                        // The count comes from the list size, so three thumbnail URLs give an
                        // image count of 3.
                        int imageCount = imagelist.size();
                        item.setImageCount(imageCount);

                        ArrayList<String> LargeImagelist = (ArrayList<String>) baseinfo.getLargeimagelist();
                        item.setLargeimagelist(LargeImagelist);
                        item.setPostUUID(baseinfo.getPostUUID());
                        item.setViewTimes(baseinfo.getViewTimes());
                        item.setCity(baseinfo.getCity());
                        item.setLatitude(baseinfo.getLatitude());
                        item.setLastReplyTime(baseinfo.getLastReplyTime());
                        item.setLongitude(baseinfo.getLongitude());
                        item.setTopFlag(baseinfo.getTopFlag());

                        // The detail screen gets the post through GlobalCache rather than the
                        // Intent, so the cache must be set before go2Activity runs.
                        GlobalCache.setActivityTopicBeanForShow(item);
                        Util.go2Activity(MetopicActivity.this, TopicDetailActivity.class);
                    } else if (subject.contains("faq")) {
                        /**
                         * 问答详细
                         * 需要的数据
                         * String name
                         * String PostUUID
                         * */
                        Intent intent = new Intent(MetopicActivity.this, QustiondetailActivity.class);
                        // An empty or missing nickname is replaced by placeholder text, so the
                        // "name" extra is always present.
                        if (TextUtils.isEmpty(baseinfo.getPosterNickname())) {
                            intent.putExtra("name", "没有昵称");
                        } else if (!TextUtils.isEmpty(baseinfo.getPosterNickname())) {
                            intent.putExtra("name", baseinfo.getPosterNickname());
                        }
                        // Without a PostUUID the question screen is not started, and the tap does
                        // nothing.
                        if (!TextUtils.isEmpty(baseinfo.getPostUUID())) {
                            intent.putExtra("PostUUID", baseinfo.getPostUUID());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initPtrFrame() {
        // Ties the pull header's last-update time to this activity.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showWait();
                getTopicData(PosterID);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is already at its top, using the library's
                // default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void getTopicData(String PosterID) {

        // Checks the stored user again rather than the argument. With no user, it only clears the
        // wait indicator and ends the refresh, so the header does not stay spinning.
        if (UserUtil.getUser() == null) {
            hideWait();
            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            return;
        }

        MeNetApi.getMeTopic(PosterID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // A failed request, a null cause and an empty list all show the same "no posts"
                // toast. Only the empty-list case also clears the adapter, so the other two leave
                // the previous items on screen.
                if (result.isSucc()) {
                    if (result.getCause() != null) {
                        // The callback's result is cast here, so getMeTopic must deliver a
                        // Metopicbean when the request succeeds.
                        Metopicbean bean = (Metopicbean) result;
                        if (bean.getPostlist() != null && bean.getPostlist().size() > 0) {


                            if (adapter != null) {
                                adapter.setItems(bean.getPostlist());
                            }

                        } else {
                            if (adapter != null) {
                                adapter.clearItems();
                            }
                            Toast.makeText(MetopicActivity.this, "目前没有发布", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MetopicActivity.this, "目前没有发布", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MetopicActivity.this, "目前没有发布", Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch above, so the pull header retracts whatever the outcome.
                if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }
            }
        });
    }

    private void gettDeleteTopic(String type, String Uid, String Id) {
        // On success the indicator stays up until the reload in getTopicData hides it. On failure
        // it is hidden in the callback.
        showWait();
        MeNetApi.getDeleteTopic(type, Uid, Id, new INetApi() {

            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    Toast.makeText(MetopicActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // Reloads with the PosterID field, the same uid that was passed in as Uid.
                    getTopicData(PosterID);
                } else {
                    Toast.makeText(MetopicActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    hideWait();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (requestQueue != null) {
            // Stops the queue that onCreate created.
            requestQueue.stop();
        }
    }
}
