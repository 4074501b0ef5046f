/*
 * Shows a pull-to-refresh, paged list of online questions, and lets the user open a question,
 * delete one by long-press, or go to the form that asks a new one. Every load goes through
 * loadQuestions. A fresh load replaces the list; it runs at startup, on pull-down, after a delete,
 * and on an EventUpdateOnlinequestion from the question form. A tap on the footer row appends the
 * next page, which starts after the last item's PostID. A long-press stores the post's UUID in
 * PostUUid, and the action-sheet listener later passes it with the user's PosterID to the delete
 * call.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.event.EventUpdateOnlinequestion;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaOnlinequestionInfo;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.PediaOnlinequesitonAdapter;
import com.drarevia.vegan.view.custom.LoadMoreFooterView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class OnlineQuestionActivity extends BaseActivity {
    @Bind(R.id.text_putqustion)
     TextView text_put;
    @Bind(R.id.lv_qustion)
    ListView lv_qustion;
    @Bind(R.id.img_more)
    ImageView img_more;

    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    private PediaOnlinequesitonAdapter adapter;
    private List<PediaOnlinequestionInfo.PostlistEntity> dataList;

    /**
     * Footer row under the list: waiting() while an append loads, toInitState() once it ends. It
     * must exist before initview runs, because initview attaches the adapter only when this is
     * non-null.
     */
    LoadMoreFooterView footerItem;
    /**
     * Set while a list request is in flight. loadQuestions drops calls made during that time; they
     * are not queued.
     */
    boolean isRefresh = false;
    /**
     * Uid of the logged-in user, read in initview; it stays null when no user is stored, and it is
     * sent as the poster on delete.
     */
    private String PosterID;
    /**
     * UUID of the last long-pressed post. It is set before the action sheet opens and read when
     * the sheet's delete button is tapped.
     */
    private String PostUUid;
    /**
     * Subject filter sent with each list request; onCreate sets it to an empty string and nothing
     * here changes it afterwards.
     */
    private String Subject;
    private  int StartPostID = 0;
    private UserBean user;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_question);
        // Created before initview because initview adds the footer and sets the adapter only when
        // footerItem is non-null; moving this later would leave the list with no adapter.
        footerItem = new LoadMoreFooterView(getLayoutInflater());
        // Must follow setContentView so the bound views already exist.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can reload the list while this
        // screen is alive.
        EventBus.getDefault().register(this);
        initview();
        Subject = "";
        StartPostID = 0;

        // First page: isLoadNew true sends startId 0, and the result replaces dataList.
        loadQuestions(Subject,true);
        initActionCommentListner();

    }

    private void initview(){
        if(text_title != null) {
            text_title.setText("在线问答");
        }
        if(img_more != null) {

            img_more.setVisibility(View.GONE);
        }
        user = UserUtil.getUser();
        if(user != null){
            PosterID = user.getUid();
        }

        dataList = new ArrayList<>();
        adapter = new PediaOnlinequesitonAdapter(this);
        if(dataList != null && adapter != null) {
            adapter.setItems(dataList);
        }
        if (lv_qustion != null && footerItem != null && adapter != null){
            // The footer is added before setAdapter, so it sits after the last data row at
            // position adapter.getCount().
            lv_qustion.addFooterView(footerItem.getView());
            lv_qustion.setAdapter(adapter);
            initPtrFrame();
            lv_qustion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions below the adapter count are question rows; the only position at or
                    // past it is the footer.
                    int count = adapter.getCount();
                    if (position < count){
                        Intent intent = new Intent(OnlineQuestionActivity.this,QustiondetailActivity.class);
                        PediaOnlinequestionInfo.PostlistEntity question = adapter.getItem(position);
                        // The detail screen gets the nickname, or a fixed placeholder when it is
                        // empty; it starts only when the post has a non-empty PostUUID.
                        if( question != null && TextUtils.isEmpty(question.getBaseinfo().getPosterNickname())) {
                            intent.putExtra("name", "没有昵称");
                        }else if(question != null && !TextUtils.isEmpty(question.getBaseinfo().getPosterNickname())){
                            intent.putExtra("name", question.getBaseinfo().getPosterNickname());

                        }
                        if(question != null && !TextUtils.isEmpty(question.getBaseinfo().getPostUUID())) {
                            intent.putExtra("PostUUID", question.getBaseinfo().getPostUUID());
                            startActivity(intent);
                        }
                    }else {
                        // the footer row loads the next page
                        if (!isRefresh) {
                            // The footer shows as loading only when no request is running; in that
                            // case loadQuestions below also returns at once.
                            footerItem.waiting();
                        }
                        loadQuestions(Subject,false);
                    }
                }
            });
            lv_qustion.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Long-pressing the footer returns false, so no sheet opens and the event is
                    // not consumed.
                    if (position >= adapter.getCount()) {
                        return false;
                    }
                       PediaOnlinequestionInfo.PostlistEntity question =adapter.getItem(position);
                        // Kept in a field because the sheet listener runs later and receives only
                        // the button index.
                        PostUUid = question.getBaseinfo().getPostUUID();

                    ActionSheet.createBuilder(OnlineQuestionActivity.this, getSupportFragmentManager())
                                    .setCancelButtonTitle("Cancel")
                                    .setOtherButtonTitles("删除")
                                    .setCancelableOnTouchOutside(true)
                                    .setListener(actionCommentListener).show();


                    return true;
                }
            });
        }
    }

    private void initPtrFrame(){
        if(mPtrFrame != null) {
            mPtrFrame.setLastUpdateTimeRelateObject(this);
            mPtrFrame.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadQuestions(Subject,true);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull-down starts only when the list is scrolled to its top, as the
                    // library's default check decides.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            });
        }
    }



    private void loadQuestions(String Subject,final boolean isLoadNew){
        // A call made while a request is in flight returns without loading. refreshComplete still
        // runs, so a pull-down header started during that time does not stay spinning.
        if (isRefresh){
            if(mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            return;
        }
        isRefresh = true;
        int startId = 0;
        // Append pages start from the last shown item's PostID. For example, a list ending at
        // PostID 120 requests startId 120, while a fresh load or an empty list sends 0.
        if (!isLoadNew && dataList != null && dataList.size() > 0){
                startId = dataList.get(dataList.size() - 1).getBaseinfo().getPostID();
        }
        showWait();
        PediaNetApi.getPedaiOnlinequestion(Subject, startId, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (mPtrFrame != null){
                    mPtrFrame.refreshComplete();
                }
                // On failure the current list stays as it was, and a footer left waiting by an
                // append goes back to its idle state.
                if (result.isSucc()){
                    PediaOnlinequestionInfo questionPage = (PediaOnlinequestionInfo) result;
                    if (isLoadNew) {
                        // This replaces the list object itself, so later appends add to the list
                        // taken from this page's result.
                        dataList = questionPage.getPostlist();
                        if (adapter != null) {
                            adapter.setItems(dataList);
                        }
                    } else {
                        List<PediaOnlinequestionInfo.PostlistEntity> updateList = questionPage.getPostlist();
                        if (dataList != null && updateList != null) {
                            // Appends only when both lists exist; the adapter is then pointed at
                            // the grown list and the footer returns to idle.
                            dataList.addAll(questionPage.getPostlist());
                        }
                        if (adapter != null && footerItem != null) {
                            adapter.setItems(dataList);
                            footerItem.toInitState();
                        }
                    }
                } else if (!isLoadNew && footerItem != null) {
                    footerItem.toInitState();
                }
                // Cleared after success and failure alike, so the next load is allowed after
                // either.
                isRefresh = false;
            }
        });

    }

    @OnClick(R.id.text_putqustion)
    protected void onPutquestion()
    {
        Util.go2Activity(this,PutquestionActivity.class);
    }



    private void initActionCommentListner(){
        // Sets the theme style used by the action sheet built on long-press.
        setTheme(R.style.ActionSheetStyleiOS7);

        actionCommentListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                if (isCancel) {
                    Toast.makeText(OnlineQuestionActivity.this, "cancel", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The sheet has one other button, so any index means delete. It uses the UUID
                // stored by the long-press and the user's PosterID.
                getDeleteQustion(PostUUid, PosterID);

            }
        };
    }

    ActionSheet.ActionSheetListener actionCommentListener;

    private void getDeleteQustion(String PostUUID,String PosterID){
        showWait();
        PediaNetApi.getPedaiDeleteQuestion(PostUUID, PosterID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(OnlineQuestionActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // Reloads the first page so the removed post drops out; this is skipped if
                    // another load is still running.
                    loadQuestions(Subject, true);
                } else {
                    Toast.makeText(OnlineQuestionActivity.this, "抱歉，删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Delivered by EventBus when PutquestionActivity posts this event after a successful submit;
     * it reloads the first page.
     */
    public void onEvent(EventUpdateOnlinequestion i){
        loadQuestions(Subject, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }



}
