/*
 * Shows one recipe comment post with its replies. The post is taken from GlobalCache at creation
 * and drawn into a list header, and replies fetched through RecipeNetApi fill a CommentAdapter
 * below it. onCreate must run inputParamProcess before initView, and initView before the click
 * setup and the first pull, because each later step checks for the topicBean, header views or
 * adapter made earlier. Praise, reply, delete and report actions share topicBean and
 * currentSelectedIndex, refresh the header counts through updateCommentAndPraise, and post
 * EventBus events so other list screens can refresh.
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
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventUpdateRecipeCommentReplyList;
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

import java.util.ArrayList;
import java.util.List;

public class RecipeCommentOneActivity extends BaseActivity {
    @Bind(R.id.list_recipe)
    ListView list_recipe;

    @Bind(R.id.comment_content)
    ActionEditText comment_content;

    /**
     * Each builder is created on first use and reused. The ActionSheet fields hold the sheet last
     * shown from each builder, so the shared listener can tell by identity which sheet a click
     * came from.
     */
    ActionSheet.Builder abMore, abReport, abCommentProcess;
    ActionSheet actionSheetMore, actionSheetReport, actionCommentProcess;

    ActionSheet.ActionSheetListener actionSheetListener;

    /**
     * Report reasons, indexed by button position in the report sheet; the chosen entry is sent as
     * the report text.
     */
    String[] reportContent = {"内容不当", "虚假信息", "盗用侵权"};

    View.OnClickListener clickListener;

    View header;

    CommentAdapter adapter;
    List<CommentBean> commentBeanList;
    ActivityTopicBean topicBean;
    /**
     * Adapter index of the reply last tapped, computed as list position minus header count;
     * deleteComment reads it once the delete sheet is confirmed.
     */
    int currentSelectedIndex = 0;
    /**
     * Set after the enter key publishes a comment, so the next enter event is returned unhandled
     * instead of publishing again; that event clears the flag.
     */
    private boolean publishFlag = false;
    private InputMethodManager inputManager;
    LinearLayout imgContainer;
    SimpleDraweeView imgAvatar;
    TextView textNickname, textTime, textPriaseCount, textCommentCount, textContent, textSubject;

    View imgPraise, imgComment;
    LinearLayout ln_praise, ln_comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);

        ButterKnife.bind(this);

        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Created before the first pull so that pullCommentData has a list to clear and refill.
        commentBeanList = new ArrayList<>();

        // handle input parameter process
        inputParamProcess();

        initView();

        // add action sheet listener
        initActionSheetListner();

        initClickListner();

        // First load without scrolling; when no topic was cached there is no adapter, so this does
        // nothing.
        pullCommentData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cache slot that inputParamProcess read, so the cached post does not outlive
        // this screen.
        GlobalCache.setActivityTopicBeanForShow(null);
    }

    private void initView() {
        setTitle("食谱评价详情");

        // Without a topic neither the header nor the adapter is created, and most later methods
        // then do nothing because of their null checks.
        if (topicBean != null) {
            initHeaderView();

            initListView();
        }
    }

    private void initListView() {
        if (list_recipe != null) {
            // The header is added before setAdapter, which older Android versions require for list
            // headers.
            list_recipe.addHeaderView(header);

            adapter = new CommentAdapter(this);
            if(adapter != null) {
                list_recipe.setAdapter(adapter);
            }
        }
    }

    @Override
    @Nullable
    protected void goBack() {
        // Posts a topic reply list refresh event before finishing, so listeners can reload their
        // data.
        EventBus.getDefault().post(new EventUpdateTopicReplyList());

        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // The back key always goes through goBack so the refresh event is posted; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    private void updateCommentAndPraise() {
        if (topicBean != null && textPriaseCount != null && textCommentCount != null) {
            // The counts are joined to an empty string so setText receives text; an int would be
            // taken as a resource id.
            textPriaseCount.setText("" + topicBean.getPraiseTimes());
            textCommentCount.setText("" + topicBean.getReplyTimes());
        }
    }

    private void bindHeaderView() {
        // A new header is inflated on each call, and every header field below points into this one
        // view.
        header = this.getLayoutInflater().inflate(R.layout.snippet_topic_detail, null);

        imgAvatar = (SimpleDraweeView) header.findViewById(R.id.img_avatar);
        textPriaseCount = (TextView) header.findViewById(R.id.text_priase_count);
        textCommentCount = (TextView) header.findViewById(R.id.text_comment_count);
        textSubject = (TextView) header.findViewById(R.id.text_subject);
        textContent = (TextView) header.findViewById(R.id.text_content);
        imgContainer = (LinearLayout) header.findViewById(R.id.img_container);
        textNickname = (TextView) header.findViewById(R.id.text_nickname);
        textTime = (TextView) header.findViewById(R.id.text_time);

        imgPraise = header.findViewById(R.id.img_praise);
        imgComment = header.findViewById(R.id.img_comment);

        ln_praise = (LinearLayout) header.findViewById(R.id.ln_praise);
        ln_comment = (LinearLayout) header.findViewById(R.id.ln_comment);
    }

    private void initHeaderView() {
        String strHoler = null;

        if (topicBean != null) {
            bindHeaderView();
            // avatar
            if (topicBean.getPosterAvatar() != null) {
                FrescoUtils.showImage(imgAvatar, topicBean.getPosterAvatar());
            }

            // nickname
            strHoler = topicBean.getPosterNickname();
            if (!TextUtils.isEmpty(strHoler)) {
                // Nicknames longer than 9 characters are cut to their first 9 plus "...", so a
                // 12-character name shows 9 characters and the dots; an empty or null name shows
                // the placeholder text.
                if (strHoler.length() > 9) {
                    if (textNickname != null) {
                        textNickname.setText(strHoler.substring(0, 9) + "...");
                    }
                } else {
                    if (textNickname != null) {
                        textNickname.setText(strHoler);
                    }
                }
            } else {
                if (textNickname != null) {
                    textNickname.setText("未设置昵称");
                }
            }

            // create time
            strHoler = topicBean.getCreateTime();
            if (!TextUtils.isEmpty(strHoler)) {
                if (textTime != null) {
                    // TimeUtil turns the raw create time into the display string; an empty time
                    // leaves the layout's text in place.
                    textTime.setText(new TimeUtil(strHoler).getTimeStr());
                }
            }

            // praise and comment count
            if (textPriaseCount != null) {
                // Only the praise view is checked here; updateCommentAndPraise checks the topic
                // and the comment view itself.
                updateCommentAndPraise();
            }

            // subject
            if (textSubject != null) {
                strHoler = topicBean.getTitle();
                if (!TextUtils.isEmpty(strHoler)) {
                    textSubject.setText(strHoler);
                }
            }

            // content
            strHoler = topicBean.getContent();
            if (!TextUtils.isEmpty(strHoler)) {
                if (textContent != null) {
                    textContent.setText(strHoler);
                }
            }

            // add picture list
            initPictureView();
        }
    }

    private void initPictureView() {
        if (topicBean != null && imgContainer != null) {
            List<String> imgList = topicBean.getImagelist();
            if (imgList != null && imgList.size() != 0) {
                View v = null;
                // One image snippet is inflated per URL and appended to the container in list
                // order. Each view's tag holds its index, so tapping the third image opens the
                // gallery with the full list at index 2.
                for (int i = 0; i < imgList.size(); i++) {
                    String imgUrl = imgList.get(i);
                    v = this.getLayoutInflater().inflate(R.layout.snippet_image, null);
                    SimpleDraweeView imgContent = (SimpleDraweeView) v.findViewById(R.id.img_content);
                    FrescoUtils.showLongImage(imgContent, imgUrl);

                    // setup listener
                    v.setTag(new Integer(i));
                    imgContainer.addView(v);

                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is read from the clicked view's tag rather than the loop
                            // variable, so each listener gets its own position.
                            int index = (Integer) v.getTag();
                            Intent intent = GalleryActivity.newIntent(RecipeCommentOneActivity.this, topicBean.getImagelist(), index);
                            startActivity(intent);
                        }
                    });
                }
            }
        }

    }

    private void inputParamProcess() {
        // The caller must put the post into GlobalCache before starting this activity; on null a
        // dialog is shown and the screen has no header or reply list.
        topicBean = GlobalCache.getActivityTopicBeanForShow();
        if(topicBean == null) {
            Util.showInfoDlg(this, "传入的数据为空");
        }
    }

    private void initClickListner() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both header rows and tells them apart by view id: the praise
                // row toggles praise, and the comment row focuses the input and opens the
                // keyboard.
                switch (v.getId()) {
                    case R.id.ln_praise:
                        praise();
                        break;

                    case R.id.ln_comment:
                        showKeyBoard();
                        break;
                }
            }
        };

        if(ln_praise != null) {
            ln_praise.setOnClickListener(clickListener);
        }

        if(ln_comment != null) {
            ln_comment.setOnClickListener(clickListener);
        }

        if (comment_content != null) {
            comment_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean ret = true;

                    // Publishes on the IME done action, or on an enter key event while publishFlag
                    // is clear; any other event is returned unhandled so the editor treats it
                    // normally.
                    if ((event != null && !publishFlag && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            || actionId == EditorInfo.IME_ACTION_DONE) {
                        comment();

                        publishFlag = true;
                    } else {
                        ret = false;
                        publishFlag = false;
                    }

                    return ret;
                }
            });
        }

        // The adapter exists only when initListView ran with a topic, so without a topic no item
        // listener is set.
        if (list_recipe != null && adapter != null) {
            list_recipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps on header rows are ignored. With one header, position 3 selects adapter
                    // item 2.
                    if (position >= list_recipe.getHeaderViewsCount()) {
                        currentSelectedIndex = position - list_recipe.getHeaderViewsCount();
                        // pop up choose box
                        CommentBean item = adapter.getItem(currentSelectedIndex);
                        // Only the logged-in user's own replies open the delete sheet; the reply's
                        // poster id is compared with the current user id.
                        if (item.getReplyerUUID().equals(UserUtil.getUser().getUid())) {
                            commentProcess();
                        }
                    }
                }
            });

            // Returning false leaves long clicks unconsumed.
            list_recipe.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        }
    }

    private void praise() {
        if(topicBean != null && imgPraise != null) {
            // The praise icon is shown disabled while the request is pending and is enabled again
            // in the callback, whatever the result.
            imgPraise.setEnabled(false);

            showWait();
            RecipeNetApi.praiseComment(topicBean.getSubject(), topicBean.getPostUUID(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {

                    imgPraise.setEnabled(true);
                    hideWait();
                    // The server sends the new total, which replaces the local count. A status of
                    // "true" means the praise now stands; anything else means it was withdrawn.
                    // Both cases post a recipe comment reply list refresh event.
                    if (result.isSucc()) {
                        PraiseBean o = (PraiseBean) result;
                        topicBean.setPraiseTimes(o.getCount());
                        if(o.getStatus().equals("true")) {
                            Util.toastShort(RecipeCommentOneActivity.this, "点赞成功");
                            EventBus.getDefault().post(new EventUpdateRecipeCommentReplyList());
                        }
                        else {
                            Util.toastShort(RecipeCommentOneActivity.this, "取消赞");
                            EventBus.getDefault().post(new EventUpdateRecipeCommentReplyList());
                        }

                        // update priase count
                        updateCommentAndPraise();
                    } else {
                        Util.toastShort(RecipeCommentOneActivity.this, "点赞失败");
                    }
                }
            });
        }
    }

    private void initActionSheetListner() {
        // Sets the action sheet style on this activity's theme so the sheets built later pick it
        // up.
        setTheme(R.style.ActionSheetStyleiOS7);
        actionSheetListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // One listener serves all three sheets and matches the sheet by identity against
                // the last one shown from each builder. In the more sheet, index 0 shares and 1
                // reports. In the report sheet, the index picks the reason. The comment sheet has
                // only the delete button.
                if(topicBean != null) {
                    if (actionSheetMore == actionSheet) {
                        switch (index) {
                            case 0:
                                share();
                                break;
                            case 1:
                                report();
                                break;
                        }
                    } else if (actionSheetReport == actionSheet) {
                        String content = reportContent[index];
                        report2Server(content);
                    } else if (actionCommentProcess == actionSheet) {
                        deleteComment();
                    }
                }
            }
        };
    }

    @OnClick(R.id.img_more)
    protected void onMore() {
        // Each show builds a new sheet, so its result is stored for the listener to match.
        if (abMore == null) {
            abMore = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("分享", "举报")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }

        actionSheetMore = abMore.show();
    }

    private void favorit() {
        showWait();
        CommonNetApi.favorit("lotustopic", topicBean.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes = null;
                if (result.isSucc()) {
                    mes = "收藏成功";
                } else {
                    mes = "收藏失败";
                }
                Util.toastShort(RecipeCommentOneActivity.this, mes);
            }
        });
    }

    private void share() {
        String shareUrl = "http://www.recipes.example/webapp/topicpost.html?PostUUID="+topicBean.getPostUUID();

        shareUrl = "http://share.recipes.example";
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("PostUUID", shareUrl);
        intent.putExtra("imgurl", "http://www.umeng.com/images/pic/banner_module_social.png");
        intent.putExtra("mycontent", topicBean.getContent());
        intent.putExtra("title", topicBean.getTitle());

        // If the topic has images, the first one replaces the image extra set earlier under the
        // same key; otherwise the default stays.
        String imgUrl = "http://www.umeng.com/images/pic/banner_module_social.png";
        if (topicBean != null && topicBean.getImagelist() != null && topicBean.getImagelist().size() > 0) {
                imgUrl = topicBean.getImagelist().get(0);
        }
        if(!TextUtils.isEmpty(imgUrl)) {
            intent.putExtra("imgurl", imgUrl);
        }

        startActivity(intent);
    }

    private void report() {
        if (abReport == null) {
            // Buttons come from reportContent in order, so the index the listener receives maps
            // straight back into that array.
            abReport = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(reportContent[0], reportContent[1], reportContent[2])
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }

        actionSheetReport = abReport.show();
    }

    private void commentProcess() {
        if (abCommentProcess == null) {
            // The single delete button arrives in the listener as index 0, and any click on this
            // sheet leads to deleteComment.
            abCommentProcess = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("删除")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }

        actionCommentProcess = abCommentProcess.show();
    }

    private void deleteComment() {
        if (topicBean != null && adapter != null) {
            showWait();

            // Relies on currentSelectedIndex still naming the row that was tapped when the sheet
            // opened.
            CommentBean o = adapter.getItem(currentSelectedIndex);
            String commentUUID = o.getReplyUUID();
            RecipeNetApi.deleteRecipeCommentReply(commentUUID, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        // On success the row is removed locally instead of being fetched again,
                        // and the reply count is reset to the adapter's new size before the header
                        // is refreshed.
                        adapter.removeItem(currentSelectedIndex);
                        topicBean.setReplyTimes(adapter.getCount());
                        // update comment count
                        updateCommentAndPraise();
                    } else {
                        Util.showInfoDlg(RecipeCommentOneActivity.this, "删除失败");
                    }
                }
            });
        }
    }

    private void report2Server(String content) {
        showWait();
        CommonNetApi.report("lotustopic", topicBean.getPostUUID(), content, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes = null;
                if (result.isSucc()) {
                    mes = "举报成功";
                } else {
                    mes = "举报失败";
                }
                Util.toastShort(RecipeCommentOneActivity.this, mes);
            }
        });
    }

    private void comment() {

        if (comment_content != null && topicBean != null) {
            // The keyboard is hidden before validation, so it closes even when the text is
            // rejected.
            hideKeyboard();

            String content = comment_content.getText().toString();
            // The text must be 1 to 2048 characters long; outside that range a toast is shown and
            // nothing is sent.
            if (content.length() < 1) {
                Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            } else if (content.length() > 2048) {
                Toast.makeText(this, "内容最好不要超过2048字", Toast.LENGTH_SHORT).show();
            } else {
                // post comment
                showWait();
                // The post id is turned into a string for the request, and the same text is passed
                // as both content arguments.
                RecipeNetApi.replyComment(topicBean.getSubject(), ""+topicBean.getPostID(), content, content, new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            Util.toastShort(RecipeCommentOneActivity.this, "评论成功");
                            if (comment_content != null) {
                                comment_content.setText("");
                            }
                            EventBus.getDefault().post(new EventUpdateRecipeCommentReplyList());

                            // Reloads the replies and scrolls to the first reply row so the result
                            // is visible.
                            pullCommentData(true);
                        } else {
                            Util.showInfoDlg(RecipeCommentOneActivity.this, "评论失败");
                        }
                    }
                });
            }
        }
    }

    private void pullCommentData(final boolean isScroll) {
        // Needs the topic, list and adapter, so nothing loads when the screen opened without a
        // topic.
        if (topicBean != null && commentBeanList != null && adapter != null && list_recipe != null) {
            showWait();

            RecipeNetApi.getReply(topicBean.getSubject(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();

                    if (result.isSucc()) {
                        CommentJsonBean o = (CommentJsonBean) result;
                        // A failed or empty response leaves the current replies and counts as they
                        // are.
                        if (o.getList() != null && o.getList().size() > 0) {
                            // replace the previously loaded replies
                            commentBeanList.clear();
                            // The list is cleared before filling, so each pull replaces the
                            // replies instead of adding to them.
                            for(int i = 0; i < o.getList().size(); i++) {
                                // Keeps only direct replies to this post, those whose father reply
                                // id equals the post id; replies to other replies are dropped.
                                if (o.getList().get(i).getFatherReplyID() == topicBean.getPostID()) {
                                    commentBeanList.add(o.getList().get(i));
                                }
                            }
                            adapter.setItems(commentBeanList);
                            // comment count
                            topicBean.setReplyTimes(adapter.getCount());
                            // update priase and comment
                            updateCommentAndPraise();

                            // When scrolling, the target is the first reply row just after the
                            // header; if no reply was kept, it is the top of the list.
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
    }

    public void showKeyBoard() {
        if (comment_content != null && inputManager != null) {
            // Focus goes to the input first so showSoftInput has the focused view to attach to.
            comment_content.requestFocus();
            inputManager.showSoftInput(
                    comment_content,
                    0);
        }
    }

    public void hideKeyboard() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched normally first; hiding the keyboard is a side effect and does
        // not change the returned value.
        boolean r = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Stays {0, 0} if there is no input box, and then no touch can be 80 pixels above it.
            int[] l = {0, 0};
            if (comment_content != null) {
                // Stores the input box's top-left corner in window coordinates into l, so l[1] is
                // its top edge.
                comment_content.getLocationInWindow(l);
            }

            // hide the keyboard when touching well above the input box
            if ((l[1] - ev.getY()) > 80) {
                // Hides the keyboard when the touch is more than 80 pixels above the input box's
                // top. With the box at 1500, a touch at 1400 gives 100 and hides it; a touch at
                // 1450 gives 50 and leaves it open.
                hideKeyboard();
            }
        }

        return r;
    }
}
