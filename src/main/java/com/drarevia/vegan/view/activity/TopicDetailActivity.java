/*
 * Shows one activity topic taken from GlobalCache together with its comments, and lets the user
 * praise it, comment, delete their own comments, share it and report it. onCreate reads the topic,
 * builds a list header from it, sets up listeners and then fetches the replies. Each network
 * request shows a wait indicator, and its INetApi callback hides that indicator again. Three
 * ActionSheets share one listener, which tells them apart by the instance each show call stored.
 * The header and the adapter are built only when a topic was present, and most later methods
 * assume a non-null topicBean.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.TopicNetApi;
import com.drarevia.vegan.event.EventUpdateTopicReplyList;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.CommentBean;
import com.drarevia.vegan.model.bean.jsonbean.CommentJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PraiseBean;
import com.drarevia.vegan.util.TimeUtil;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.CommentAdapter;
import com.drarevia.vegan.view.custom.ActionEditText;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TopicDetailActivity extends BaseActivity {

    //for actionsheet
    ActionSheet.Builder abMore, abReport, abCommentProcess;
    /**
     * Each field holds the sheet returned by the latest show of its builder; the shared listener
     * compares against these to learn which menu a click came from.
     */
    ActionSheet actionSheetMore, actionSheetReport, actionCommentProcess;
    ActionSheet.ActionSheetListener actionSheetListener;

    @Bind(R.id.list_recipe)
    ListView list_recipe;
    @Bind(R.id.comment_content)
    ActionEditText comment_content;

    List<CommentBean> commentBeanList;
    ActivityTopicBean topicBean;

    CommentAdapter adapter;
    /**
     * Inflated in bindHeaderView and placed above the comments, so every list position is shifted
     * by getHeaderViewsCount.
     */
    View header;

    //header
    SimpleDraweeView imgAvatar;
    TextView textPriaseCount, textCommentCount, textSubject, textContent, textNickname, textTime;
    LinearLayout imgContainer;
    LinearLayout ln_praise, ln_comment;
    View imgPraise, imgComment;

    //for button click
    View.OnClickListener clickListener;

    /**
     * The report sheet's buttons are built from these entries in the same order, so a button index
     * is also the index of its reason.
     */
    String[] reportContent = {"内容不当", "虚假信息", "盗用侵权"};
    /**
     * Adapter index of the last tapped comment, with header rows removed; deleteComment reads it
     * after the delete sheet is confirmed.
     */
    int currentSelectedIndex = 0; //for reply

    private InputMethodManager inputManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        inputManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // inputParamProcess must run before initView, because initView builds the header and the
        // adapter only when topicBean is set. initClickListner comes after initView since it
        // attaches to header views. pullCommentData runs last since its callback fills the
        // adapter.
        inputParamProcess();
        initView();
        initActionSheetListner();
        initClickListner();
        pullCommentData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared topic on every destroy, so the caller has to store a topic again
        // before each launch of this screen.
        GlobalCache.setActivityTopicBeanForShow(null);
    }

    private void initView(){
        setTitle("活动话题详情");

        if(topicBean != null) {
            initHeaderView();
            initListView();
        }
    }

    private void initListView(){
        // The header is added before setAdapter, an order that older Android ListView versions
        // require for header views.
        list_recipe.addHeaderView(header);
        adapter = new CommentAdapter(this);
        list_recipe.setAdapter(adapter);
    }

    @Nullable
    @Override
    protected void goBack() {
        // Every exit through goBack posts EventUpdateTopicReplyList before finishing, whether or
        // not any comment changed.
        EventBus.getDefault().post(new EventUpdateTopicReplyList());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through goBack so the reply-list event is also posted on hardware
        // back; other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK ){
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateCommentAndPraise(){
        // Concatenating with "" passes a String, because setText with a bare int would be taken as
        // a string resource id.
        textPriaseCount.setText("" + topicBean.getPraiseTimes());
        textCommentCount.setText("" + topicBean.getReplyTimes());
    }

    private void bindHeaderView(){
        // Inflated without a parent because ListView.addHeaderView attaches it later.
        header = getLayoutInflater().inflate(R.layout.snippet_topic_detail ,null);
        imgAvatar = (SimpleDraweeView)header.findViewById(R.id.img_avatar);
        textPriaseCount = (TextView)header.findViewById(R.id.text_priase_count);
        textCommentCount = (TextView)header.findViewById(R.id.text_comment_count);
        textSubject = (TextView)header.findViewById(R.id.text_subject);
        textContent = (TextView)header.findViewById(R.id.text_content);
        imgContainer = (LinearLayout)header.findViewById(R.id.img_container);
        textNickname = (TextView)header.findViewById(R.id.text_nickname);
        textTime = (TextView)header.findViewById(R.id.text_time);
        imgPraise = header.findViewById(R.id.img_praise);
        imgComment = header.findViewById(R.id.img_comment);
        ln_praise = (LinearLayout)header.findViewById(R.id.ln_praise);
        ln_comment = (LinearLayout)header.findViewById(R.id.ln_comment);
    }

    private void initHeaderView(){
        bindHeaderView();
        //set value
        if(topicBean.getPosterAvatar() != null)
            FrescoUtils.showImage(imgAvatar, topicBean.getPosterAvatar());

        String strHoler = topicBean.getPosterNickname();
        if(!TextUtils.isEmpty(strHoler)){
            // Nicknames longer than nine characters are cut: a 12-character name shows its first 9
            // characters followed by "...". A null or empty name shows a placeholder text instead.
            if(strHoler.length()> 9)
                textNickname.setText(strHoler.substring(0,9) + "...");
            else
                textNickname.setText(strHoler);
        }else
            textNickname.setText("未设置昵称");

        strHoler = topicBean.getCreateTime();
        if(!TextUtils.isEmpty(strHoler)){
            // Only a non-empty creation time is formatted through TimeUtil; otherwise the time
            // view keeps the text from its layout.
            textTime.setText(new TimeUtil(strHoler).getTimeStr());
        }

        updateCommentAndPraise();

        strHoler = topicBean.getTitle();
        if(!TextUtils.isEmpty(strHoler)){
            textSubject.setText(strHoler);
        }

        strHoler = topicBean.getContent();
        if(!TextUtils.isEmpty(strHoler)){
            textContent.setText(strHoler);
        }

        initPictureView();
    }

    private void initPictureView(){
        List<String> imgList = topicBean.getImagelist();
        // A null or empty image list leaves imgContainer with no children.
        if(imgList == null || imgList.size() == 0) return;
        for(int i = 0; i < imgList.size(); i++){
            String imgUrl = imgList.get(i);
            View v = getLayoutInflater().inflate(R.layout.snippet_image ,null);
            SimpleDraweeView imgContent = (SimpleDraweeView)v.findViewById(R.id.img_content);
            FrescoUtils.showLongImage(imgContent, imgUrl);
            // Each image view carries its list position as its tag, so the click handler opens
            // GalleryActivity at that image; the third image has tag 2.
            v.setTag(new Integer(i));
            imgContainer.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getTag returns the boxed Integer set above, and the cast unboxes it.
                    int index = (int)v.getTag();
                    Intent intent = GalleryActivity.newIntent(TopicDetailActivity.this,
                            topicBean.getImagelist(), index);
                    startActivity(intent);
                }
            });
        }
    }

    private void inputParamProcess(){
        topicBean = GlobalCache.getActivityTopicBeanForShow();
        // With no topic, a dialog is shown and the activity stays open with no header and no
        // adapter.
        if(topicBean == null)
            Util.showInfoDlg(this ,"传入的数据为空");
    }

    private void initClickListner(){
        clickListener = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.ln_praise:
                        praise();
                        break;
                    case R.id.ln_comment:
                        showKeyBoard();
                        break;
                }
            }
        };
        // ln_praise and ln_comment come from the header, which exists only when a topic was
        // loaded.
        if(topicBean != null) {
            ln_praise.setOnClickListener(clickListener);
            ln_comment.setOnClickListener(clickListener);
        }
        comment_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Submits on IME_ACTION_DONE, or on an Enter key event while publishFlag is false.
                // After a submit publishFlag is true, so an Enter event that follows directly only
                // resets the flag. Of two Enter events in a row, only the first submits.
                if ((event != null && !publishFlag && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    comment();
                    publishFlag = true;
                    handled = true;
                } else {
                    publishFlag = false;
                }

                return handled;
            }
        });

        list_recipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header row return here, because list positions count header rows.
                if(position < list_recipe.getHeaderViewsCount()) return; //header

                // Subtracting the header count turns a list position into an adapter index: with
                // one header, position 3 becomes index 2.
                currentSelectedIndex = position - list_recipe.getHeaderViewsCount();
                CommentBean item = adapter.getItem(currentSelectedIndex);
                // Only comments whose replyer UUID equals the signed-in user's uid open the delete
                // sheet.
                if(item.getReplyerUUID().equals(UserUtil.getUser().getUid())){
                    commentProcess();
                }
            }
        });
    }

    private void praise(){
        // imgPraise stays disabled until the callback re-enables it, whatever the result.
        imgPraise.setEnabled(false);
        showWait();
        TopicNetApi.praise(topicBean.getPostUUID(), "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                imgPraise.setEnabled(true);
                hideWait();
                if(result.isSucc()){
                    PraiseBean praiseBean = (PraiseBean)result;
                    // The server's count replaces the local praise count. A status of "true" means
                    // the praise is now on; any other status means it was withdrawn.
                    topicBean.setPraiseTimes(praiseBean.getCount());
                    if(praiseBean.getStatus().equals("true"))
                        Util.toastShort(TopicDetailActivity.this, "点赞成功");
                    else
                        Util.toastShort(TopicDetailActivity.this, "取消赞");
                    updateCommentAndPraise();
                }else{
                    Util.toastShort(TopicDetailActivity.this, "点赞失败");
                }
            }
        });
    }

    private void initActionSheetListner() {
        // Applies the ActionSheetStyleiOS7 style to this activity's theme before any sheet is
        // created.
        setTheme(R.style.ActionSheetStyleiOS7);
        actionSheetListener = new ActionSheet.ActionSheetListener() {

            @Override
            public void onDismiss(
                    ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet,
                                           int index) {
                // Without a topic, every sheet button does nothing.
                if(topicBean == null) return;
                // Sheets are matched by identity against the last shown instance; in the more
                // sheet, index 0 is share and index 1 is report.
                if (actionSheetMore == actionSheet) {
                    switch (index) {
                        case 0:
                            share();
                            break;
                        case 1:
                            report();
                            break;
                        default:
                            break;
                    }
                } else if (actionSheetReport == actionSheet) {
                    String content = reportContent[index];
                    report2Server(content);
                } else if(actionCommentProcess == actionSheet){
                    // The delete sheet has a single button, so any index from it reaches
                    // deleteComment.
                    deleteComment();
                }
            }
        };
    }

    @OnClick(R.id.img_more)
    protected void onMore() {
        // Each builder is created once and reused; each show returns a new sheet, which is stored
        // for the listener.
        if (abMore == null) {
            abMore = ActionSheet
                    .createBuilder(this,
                            getSupportFragmentManager()).setCancelButtonTitle("取消")
                    .setOtherButtonTitles("分享", "举报")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        actionSheetMore = abMore.show();
    }

    private void favorit(){
        showWait();
        // Sends a favorite request of type lotustopic for this post and toasts success or failure.
        CommonNetApi.favorit("lotustopic", topicBean.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes;
                if(result.isSucc())
                    mes = "收藏成功";
                else
                    mes = "收藏失败";
                Util.toastShort(TopicDetailActivity.this, mes);
            }
        });
    }

    private void share(){
        String webUrl = "http://www.vendor.example/app/webapp/topicpost.html?PostUUID="+topicBean.getPostUUID();
        String shareUrl = "http://app.vendor.example";
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("PostUUID", shareUrl);
        intent.putExtra("imgurl", "http://www.umeng.com/images/pic/banner_module_social.png");
        intent.putExtra("mycontent", topicBean.getContent());
        intent.putExtra("title", topicBean.getTitle());
        // The image extra starts as a fixed default and is overwritten by the topic's first image
        // when the image list has one; the content and title extras carry the topic's text.
        String imgUrl = "http://www.umeng.com/images/pic/banner_module_social.png";
        if(topicBean!= null && topicBean.getImagelist() != null && topicBean.getImagelist().size() > 0){
            imgUrl = topicBean.getImagelist().get(0);
        }
        if(!TextUtils.isEmpty(imgUrl))
            intent.putExtra("imgurl", imgUrl);
        startActivity(intent);
    }

    private void report(){
        if (abReport == null) {
            // The report sheet's button titles are the three reportContent entries, in array
            // order.
            abReport= ActionSheet
                    .createBuilder(this,
                            getSupportFragmentManager()).setCancelButtonTitle("取消")
                    .setOtherButtonTitles(reportContent[0], reportContent[1], reportContent[2])
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        actionSheetReport = abReport.show();
    }

    private void commentProcess(){
        if (abCommentProcess == null) {
            abCommentProcess= ActionSheet
                    .createBuilder(this,
                            getSupportFragmentManager()).setCancelButtonTitle("取消")
                    .setOtherButtonTitles("删除")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        actionCommentProcess = abCommentProcess.show();
    }

    private void deleteComment(){
        showWait();
        // Uses the index stored by the last comment tap, and the delete request names that
        // comment's reply UUID.
        CommentBean reply = adapter.getItem(currentSelectedIndex);
        String commentUUID = reply.getReplyUUID();
        TopicNetApi.deleteReply(commentUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if(result.isSucc()){
                    // On success the row is removed locally and the reply count is set to the
                    // number of rows left, without reloading from the server.
                    adapter.removeItem(currentSelectedIndex);
                    topicBean.setReplyTimes(adapter.getCount());
                    updateCommentAndPraise();
                }else{
                    Util.showInfoDlg(TopicDetailActivity.this, "删除失败");
                }
            }
        });
    }

    private void report2Server(String content){
        showWait();
        // Reports this post as type lotustopic with the chosen reason text and toasts the outcome.
        CommonNetApi.report("lotustopic", topicBean.getPostUUID(), content,
                new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        String mes;
                        if(result.isSucc())
                            mes = "举报成功";
                        else
                            mes = "举报失败";
                        Util.toastShort(TopicDetailActivity.this, mes);
                    }
                });
    }

    /**
     * Set after a submit from the editor listener and cleared by the next editor action that does
     * not submit.
     */
    private boolean publishFlag = false;

    //for comment
    private void comment(){
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        hideKeyboard();
        String inputedContent = comment_content.getText().toString();

        // The input must have 1 to 2048 characters; with 0 or 2049 characters a toast is shown and
        // nothing is sent.
        if(inputedContent.length() < 1){
            Toast.makeText(this,"请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if(inputedContent.length() > 2048){
            Toast.makeText(this,"内容最好不要超过2048字", Toast.LENGTH_SHORT).show();
            return;
        }

        //submit to server
        showWait();
        // The same text is passed as both content arguments of reply.
        TopicNetApi.reply(topicBean.getPostUUID(), inputedContent, inputedContent, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if(result.isSucc()){
                    // On success the input is cleared and the replies are reloaded with scrolling,
                    // so the list moves to the first comment.
                    comment_content.setText("");
                    pullCommentData(true);
                }else
                    Util.showInfoDlg(TopicDetailActivity.this,"评论失败");
            }
        });
    }

    private void pullCommentData(final boolean isScroll) {
        // Without a topic no adapter was created, so there is nothing to fill.
        if(topicBean == null) return;

        showWait();
        TopicNetApi.getTopicReply(topicBean.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();

                if (result.isSucc()) {
                    CommentJsonBean commentJson = (CommentJsonBean)result;
                    // The fetched list replaces all rows in the adapter, and the reply count is
                    // then taken from the adapter's size.
                    commentBeanList = commentJson.getList();
                    adapter.setItems(commentJson.getList());
                    topicBean.setReplyTimes(adapter.getCount());
                    updateCommentAndPraise();
                    if (isScroll) {
                        // The scroll target is the first comment row, which sits right after the
                        // header rows; with no comments the list scrolls to the top.
                        if (adapter.getCount() > 0)
                            list_recipe.smoothScrollToPosition(list_recipe.getHeaderViewsCount());
                        else
                            list_recipe.smoothScrollToPosition(0);
                    }
                }


            }

        });
    }

    public void showKeyBoard(){
        comment_content.requestFocus();
        // Focus is requested first so that showSoftInput has a focused field to attach to.
        inputManager.showSoftInput(comment_content, 0);
    }

    public void hideKeyboard(){
        // The keyboard is hidden only when some view has focus and is attached to a window.
        if(getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null)
        {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched normally first; hiding the keyboard is an extra step that never
        // consumes the touch.
        boolean b = super.dispatchTouchEvent(ev);
        if ( ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            int[] location = new int[]{0, 0};
            comment_content.getLocationInWindow(location);
            // A press more than 80 pixels above the top of the comment field hides the keyboard.
            // With the field at y 1500, a press at y 1400 gives 100 and hides it, while a press at
            // 1450 gives 50 and does not.
            if (location[1] - ev.getY() > 80
                    )
                hideKeyboard();
        }
        return b;
    }
}
