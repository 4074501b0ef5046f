/*
 * Shows one restaurant review taken from GlobalCache: a list header with poster, time, title,
 * text, images and praise/reply counters, and below it the replies loaded through DiscoveryNetApi.
 * onCreate reads the review, builds the header and adapter, and creates the action sheet listener.
 * Only when a review is present does it also attach the click and editor listeners and start the
 * first load. Praise, reply, delete and report each send one request, and their callbacks update
 * the header counters and the review object; a posted reply triggers a reload with scroll. The
 * three action sheets share one listener, which tells them apart by the sheet instance last shown.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.CommentBean;
import com.drarevia.vegan.model.bean.RestaurantCommentBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PraiseBean;
import com.drarevia.vegan.model.bean.jsonbean.RestaurantCommentJsonBean;
import com.drarevia.vegan.util.TimeUtil;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.CommentAdapter;
import com.drarevia.vegan.view.custom.ActionEditText;

import java.util.ArrayList;
import java.util.List;

public class ResturantCommentoneActivity extends BaseActivity {
    @Bind(R.id.list_recipe)
    ListView list_recipe;
    /**
     * Created in initListView only when a review is present and null otherwise, which is why
     * onCreate returns before any code that touches it.
     */
    CommentAdapter adapter;
    /**
     * Header row inflated from snippet_topic_detail and added to the list before its adapter is
     * set; bindHeaderView finds the text, image and layout fields below inside it.
     */
    View header;
    TextView textPriaseCount;
    TextView textCommentCount;
    SimpleDraweeView imgAvatar;
    TextView textSubject;
    TextView textContent;
    LinearLayout imgContainer;
    TextView textTime;
    TextView textNickname;
    @Bind(R.id.comment_content)
    ActionEditText comment_content;
    View.OnClickListener clickListener;
    View imgPraise;
    View imgComment;
    LinearLayout ln_praise;
    LinearLayout ln_comment;
    // more
    ActionSheet.ActionSheetListener actionSheetListener;
    ActionSheet actionSheetMore;
    ActionSheet.Builder abMore;
    ActionSheet actionSheetReport;
    ActionSheet.Builder abReport;
    ActionSheet actionCommentProcess;
    ActionSheet.Builder abCommentProcess;
    /**
     * Report reasons in button order: the index of the tapped report button selects from this
     * array, so its order must match the titles passed in report().
     */
    String[] reportContent = {"内容不当", "虚假信息", "盗用侵权"};
    /**
     * Adapter index, header excluded, of the reply last tapped by its own author; the item click
     * listener sets it and deleteComment reads it later.
     */
    int currentSelectedIndex = 0;
    private InputMethodManager inputManager;
    /**
     * Toggled by the editor action listener: set after a reply is sent and cleared on any editor
     * action that does not send.
     */
    private boolean publishFlag = false;
    ActivityTopicBean topicBean;
    List<CommentBean> commentBeanList;
    /**
     * Counters shown in the header: updateCommentAndPraise loads them from topicBean, and the
     * praise, comment and deleteComment callbacks then change them.
     */
    private int priseNum;
    private int commentNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Binding must follow setContentView so the generated binder can find list_recipe,
        // comment_content and img_more in the inflated layout.
        ButterKnife.bind(this);
        inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Order matters here: the review must be read before initView, which builds the header
        // only when topicBean is set.
        inputParamProcess();
        initView();
        initActionSheetListner();
        // Without a review, the header views, the adapter and the click targets were never
        // created, so the listeners and the load below would dereference null fields.
        if (topicBean == null) {
            return;
        }
        initClickListner();
        pullCommentData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the review handed over through GlobalCache so it is not left behind after this
        // screen closes.
        GlobalCache.setActivityTopicBeanForShow(null);
    }

    private void initView() {

        setTitle("餐馆评价详情");
        if (topicBean != null) {
            initHeaderView();
            initListView();
        }

    }

    private void initListView() {
        // The header is added before setAdapter, so list positions start with the header row; the
        // item click listener subtracts it.
        list_recipe.addHeaderView(header);
        adapter = new CommentAdapter(this);
        list_recipe.setAdapter(adapter);
    }

    private void updateCommentAndPraise(){
        // Resets both counters from the review object. Callers such as praise and pullCommentData
        // update topicBean first, so the text matches what the server returned.
        priseNum = topicBean.getPraiseTimes();
        commentNum = topicBean.getReplyTimes();
        textPriaseCount.setText(priseNum + "");
        textCommentCount.setText(commentNum + "");
    }
    private void bindHeaderView() {
        // Inflated with no parent because initListView adds it to the list as a header afterwards.
        header = getLayoutInflater().inflate(R.layout.snippet_topic_detail, null);
        imgAvatar = (SimpleDraweeView) header.findViewById(R.id.img_avatar);
        textPriaseCount = (TextView) header.findViewById(R.id.text_priase_count);
        textCommentCount = (TextView) header.findViewById(R.id.text_comment_count);
        textSubject = (TextView) header.findViewById(R.id.text_subject);
        textContent = (TextView) header.findViewById(R.id.text_content);
        imgContainer = (LinearLayout) header.findViewById(R.id.img_container);
        textNickname = (TextView) header.findViewById(R.id.text_nickname);
        textTime = (TextView) header.findViewById(R.id.text_time);
        imgPraise = (ImageView) header.findViewById(R.id.img_praise);
        imgComment = (ImageView) header.findViewById(R.id.img_comment);
        ln_praise = (LinearLayout) header.findViewById(R.id.ln_praise);
        ln_comment = (LinearLayout) header.findViewById(R.id.ln_comment);
    }

    private void initHeaderView() {
        bindHeaderView();
        FrescoUtils.showImage(imgAvatar, topicBean.getPosterAvatar());
        String strHoler = topicBean.getPosterNickname();
        if (!TextUtils.isEmpty(strHoler)) {
            // Nicknames longer than nine characters are cut: a 12-character name shows its first 9
            // characters followed by three dots. An empty or null name gets a fixed placeholder
            // instead.
            if (strHoler.length() > 9) {
                textNickname.setText(strHoler.substring(0, 9) + "...");
            } else {
                textNickname.setText(strHoler);
            }

        } else {
            textNickname.setText("未设置昵称");
        }
        strHoler = topicBean.getCreateTime();
        if (!TextUtils.isEmpty(strHoler)) {
            // TimeUtil formats the server's creation time string; when that string is empty the
            // time view keeps its layout text.
            textTime.setText(new TimeUtil(strHoler).getTimeStr());
        }
        updateCommentAndPraise();

        strHoler = topicBean.getTitle();
        if (!TextUtils.isEmpty(strHoler)) {
            textSubject.setText(strHoler);
        }
        strHoler = topicBean.getContent();
        if (!TextUtils.isEmpty(strHoler)) {
            textContent.setText(strHoler);
        }
        initPictureView();
    }

    private void initPictureView() {
        List<String> imgList = topicBean.getImagelist();

        // Each URL gets one inflated image view, appended to imgContainer in list order. The loop
        // index is stored as the view's tag so each click knows which picture to open.
        if ((imgList != null && imgList.size() != 0)) {
            for (int i = 0; i < imgList.size(); i++) {
                String imgUrl = imgList.get(i);
                View v = getLayoutInflater().inflate(R.layout.snippet_image, null);
                SimpleDraweeView imgContent = (SimpleDraweeView) v.findViewById(R.id.img_content);
                FrescoUtils.showLongImage(imgContent, imgUrl);
                v.setTag(new Integer(i));
                imgContainer.addView(v);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (Integer) (v.getTag());
                        // The gallery receives the whole image list and the tapped index; for
                        // example, tapping the third image opens the gallery at index 2.
                        Intent intent = GalleryActivity.newIntent(ResturantCommentoneActivity.this,
                                topicBean.getImagelist(), index);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private void inputParamProcess() {
        // Review set by the screen that opened this one. When it is null, only a dialog is shown
        // and onCreate skips the rest of the setup.
        topicBean = GlobalCache.getActivityTopicBeanForShow();
        if (topicBean == null) {
            Util.showInfoDlg(this, "传入的数据为空");
        }
    }

    private void initClickListner() {
        // One listener serves both header rows and branches on view id: the comment row focuses
        // the input and raises the keyboard, and the praise row sends a praise toggle.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ln_comment:
                        showKeyBoard();
                        break;
                    case R.id.ln_praise:
                        praise();
                        break;
                }
            }
        };
        ln_praise.setOnClickListener(clickListener);
        ln_comment.setOnClickListener(clickListener);
        comment_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = true;
                if (null != event &&
                        !publishFlag &&
                        KeyEvent.KEYCODE_ENTER == event.getKeyCode() ||
                        EditorInfo.IME_ACTION_DONE == actionId) {// 如果用户按了发送键/done
                    comment();
                    publishFlag = true;
                } else {
                    handled = false;
                    publishFlag = false;
                }
                return handled;
            }
        });
        list_recipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include the header rows, so with one header, position 3 is adapter
                // item 2; taps on the header itself are ignored.
                if (position >= list_recipe.getHeaderViewsCount()) {
                    currentSelectedIndex = position - list_recipe.getHeaderViewsCount();
                    CommentBean commentBean = adapter.getItem(currentSelectedIndex);
                    // Only replies written by the signed-in user open the delete sheet, matched by
                    // comparing the reply's author UUID with the current user's uid.
                    if (commentBean.getReplyerUUID().equals(UserUtil.getUser().getUid())) {
                        commentProcess();
                    }

                }
            }
        });
    }


    private void praise() {
        // The praise icon stays disabled while the request is in flight and is re-enabled in the
        // callback whatever the outcome.
        imgPraise.setEnabled(false);
        showWait();
        RecipeNetApi.praiseResturantComment(topicBean.getLastReplyTime(), topicBean.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                imgPraise.setEnabled(true);
                // The server returns the new praise count and a status: "true" means the praise
                // was added and any other value means it was withdrawn, so the same row acts as a
                // toggle. topicBean and priseNum are both updated so that later redraws show the
                // same count.
                if (result.isSucc()) {
                    PraiseBean o = (PraiseBean) result;
                    topicBean.setPraiseTimes(o.getCount());
                    priseNum = o.getCount();
                    textPriaseCount.setText(o.getCount()+"");
                    if (o.getStatus().equals("true")) {
                        Util.toastShort(ResturantCommentoneActivity.this, "点赞成功");
                    } else {
                        Util.toastShort(ResturantCommentoneActivity.this, "取消赞");
                    }


                } else {
                    Util.toastShort(ResturantCommentoneActivity.this, "点赞失败");
                }
            }
        });
    }

    @OnClick({R.id.img_more})
    protected void onMore() {
        // The builder is created once and reused. Each show() returns a new sheet, which is stored
        // so the shared listener can recognise it.
        if (abMore == null) {
            abMore = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("分享", "举报")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);

        }
        actionSheetMore = abMore.show();
    }

    private void initActionSheetListner() {
        setTheme(R.style.ActionSheetStyleiOS7);
        actionSheetListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                // Clicks are ignored when no review is loaded. Otherwise the sheet instance picks
                // the menu, and the index picks the button, counted from 0 in the order the titles
                // were given.
                if (topicBean != null) {
                    if (actionSheetMore == actionSheet) {
                        // Button order comes from onMore: index 0 shares and index 1 opens the
                        // report reasons.
                        switch (index) {
                            case 0:
                                share();
                                break;
                            case 1:
                                report();
                                break;
                        }
                    } else if (actionSheetReport == actionSheet) {
                        // The report buttons were created from reportContent in order, so index 2
                        // sends the third reason.
                        String content = reportContent[index];
                        report2Server(content);

                    } else if (actionCommentProcess == actionSheet) {
                        // The delete sheet has a single button, so any index deletes the reply at
                        // currentSelectedIndex.
                        deleteComment();
                    }
                }
            }
        };
    }

    private void favorit() {
        showWait();
        CommonNetApi.favorit("lotustopic", topicBean.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes;
                if (result.isSucc()) {
                    mes = "收藏成功";
                } else {
                    mes = "收藏失败";
                }
                Util.toastShort(ResturantCommentoneActivity.this, mes);
            }
        });
    }

    private void share() {
        String s = "http://www.app.example/webapp/topicpost.html?PostUUID=" + topicBean.getPostUUID();
        String shareUrl = "http://share.app.example";
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("PostUUID", shareUrl);
        intent.putExtra("mycontent", topicBean.getContent());
        intent.putExtra("title", topicBean.getTitle());
        String imgUrl = "http://www.umeng.com/images/pic/banner_module_social.png";
        // The image extra defaults to a fixed picture, is replaced by the review's first image
        // when there is one, and is added only when non-empty.
        if (topicBean != null &&
                topicBean.getImagelist() != null &&
                topicBean.getImagelist().size() > 0) {
            imgUrl = topicBean.getImagelist().get(0);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            intent.putExtra("imgurl", imgUrl);
        }
        startActivity(intent);
    }

    private void report() {
        // Same lazy pattern as onMore: the builder is built once, and each shown sheet is stored
        // for the shared listener.
        if (abReport == null) {
            abReport = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(reportContent[0], reportContent[1], reportContent[2])
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);

        }
        actionSheetReport = abReport.show();
    }

    private void commentProcess() {
        if (abCommentProcess == null) {
            // Built once with a single delete button; the shown sheet is stored so the listener
            // routes its click to deleteComment.
            abCommentProcess = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("删除")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);

        }
        actionCommentProcess = abCommentProcess.show();
    }

    private void deleteComment() {
        showWait();
        // Reads the reply chosen in the item click listener; the removal in the callback uses the
        // same index.
        CommentBean o = adapter.getItem(currentSelectedIndex);
        String commentUUID = o.getReplyUUID();
        RecipeNetApi.deleteCommentReply(commentUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    // On success the reply is dropped from the adapter and the review's reply
                    // count becomes the new adapter size. The shown counter goes down by one, so 5
                    // becomes 4.
                    adapter.removeItem(currentSelectedIndex);
                    topicBean.setReplyTimes(adapter.getCount());
                    commentNum--;
                    textCommentCount.setText(commentNum + "");
                } else {
                    Util.showInfoDlg(ResturantCommentoneActivity.this, "删除失败");
                }
            }
        });
    }

    private void report2Server(final String content) {
        showWait();
        // Sends the review key together with the reason text the user picked from the report
        // sheet, and shows a toast for the outcome.
        CommonNetApi.report("lotustopic", topicBean.getPostUUID(), content, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes;
                if (result.isSucc()) {
                    mes = "举报成功";
                } else {
                    mes = "举报失败";
                }
                Util.toastShort(ResturantCommentoneActivity.this, mes);
            }
        });
    }

    private void comment() {
        // The keyboard is hidden before validation, so it also closes when the input is rejected.
        hideKeyboard();
        String content = comment_content.getText().toString();
        // Accepts 1 to 2048 Java chars. An empty box, or a text of 2049 chars, shows a toast and
        // sends nothing.
        if (content.length() < 1) {
            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length() > 2048) {
            Toast.makeText(this, "内容最好不要超过2048字", Toast.LENGTH_SHORT).show();
            return;
        }
        showWait();
        RecipeNetApi.replyResturantComment(topicBean.getLastReplyTime(),
                topicBean.getTopFlag() + "",
                "餐馆评价",
                content,
                "10", new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            // On success the box is cleared and the counter is bumped at once.
                            // pullCommentData(true) then reloads the replies, overwrites both
                            // counters from the reloaded data and scrolls to the first reply.
                            comment_content.setText("");
                            textPriaseCount.setText(priseNum + "");
                            commentNum++;
                            textCommentCount.setText(commentNum + "");
                            pullCommentData(true);
                        } else {
                            Util.showInfoDlg(ResturantCommentoneActivity.this, "评论失败");
                        }
                    }
                });
    }

    private void pullCommentData(final boolean isScroll) {
        showWait();
        // Fetches the replies keyed by the review. A failed request or an empty reply list leaves
        // the adapter and the counters untouched and shows no message.
        DiscoveryNetApi.getRestaurantComment(topicBean.getLastReplyTime(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    RestaurantCommentJsonBean o = (RestaurantCommentJsonBean) result;
                    if (o.getReplylist() != null && o.getReplylist().size() > 0) {
                        List<CommentBean> list = new ArrayList<CommentBean>();

                        for (int i = 0; i < o.getReplylist().size(); i++) {
                            RestaurantCommentBean entity = o.getList().get(i);
                            int uuid = entity.getFatherReplyID();
                            topicBean.getPostUUID();
                            topicBean.getTopFlag();
                            // keep only replies whose parent is this topic
                            if ((topicBean.getTopFlag())==(uuid)){
                                // Each matching entry is copied field by field into a CommentBean,
                                // the type CommentAdapter displays.
                                CommentBean bean = new CommentBean();
                                bean.setFatherPostUUID(entity.getFatherPostUUID());
                                bean.setImagelist(entity.getImagelist());

                                bean.setViewTimes(entity.getViewTimes());
                                bean.setReplyTimes(entity.getReplyTimes());
                                bean.setReplyUUID(entity.getReplyUUID());
                                bean.setTitle(entity.getTitle());
                                bean.setFatherReplyID(entity.getFatherReplyID());
                                bean.setCreateTime(entity.getCreateTime());
                                bean.setLargeimagelist(entity.getLargeimagelist());
                                bean.setImageCount(entity.getImageCount());
                                bean.setPosterAvatar(entity.getPosterAvatar());
                                bean.setReplyerNickname(entity.getReplyerNickname());
                                bean.setPostID(entity.getPostID());
                                bean.setPraiseTimes(entity.getPraiseTimes());
                                bean.setContent(entity.getContent());
                                bean.setReplyerUUID(entity.getReplyerUUID());

                                list.add(bean);
                            }

                        }
                        // setItems replaces the whole list rather than appending. The reply count
                        // is then set to the filtered size: 7 entries of which 4 match give a
                        // count of 4.
                        adapter.setItems(list);
                        topicBean.setReplyTimes(adapter.getCount());
                        updateCommentAndPraise();
                        // With isScroll set, the list scrolls to the first reply, whose list
                        // position equals the header count; with no replies it scrolls to the top.
                        if (isScroll) {
                            if (adapter.getCount() > 0) {
                                list_recipe.smoothScrollToPosition(list_recipe.getHeaderViewsCount());
                            } else {
                                list_recipe.smoothScrollToPosition(0);
                            }
                        }

                    }
                }
            }

        });
    }

    public void showKeyBoard() {
        // Focus comes first so the input method has a focused view to attach to.
        comment_content.requestFocus();
        inputManager.showSoftInput(comment_content, 0);
    }


//键盘操作

    public void hideKeyboard() {
        // Uses the focused view's window token; when nothing is focused there is no token and the
        // keyboard is left as it is.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().
                    getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched first so taps still reach the views; the keyboard check runs
        // afterwards and does not consume the event.
        boolean isHandled = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = {0, 0};
            // A touch that starts more than 80 pixels above the top of the input box hides the
            // keyboard. With the box top at y 1500, a tap at 1400 (100 above) hides it and a tap
            // at 1450 (50 above) does not; taps on or below the box never do.
            comment_content.getLocationInWindow(location);
            if ((location[1] - ev.getY()) > 80) {
                hideKeyboard();
            }

        }
        return isHandled;
    }

}
