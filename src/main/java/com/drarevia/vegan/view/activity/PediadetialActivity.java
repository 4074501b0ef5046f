/*
 * Shows one post with its text sections and images in a list header and its replies as the list
 * rows, for either a forum post or an encyclopedia entry, chosen by the intent's type extra ("bbs"
 * or "base"). onCreate reads PostUUID, title and type, builds the header and starts the detail and
 * reply requests. The detail callbacks fill imgsBeans and imgUrls, which initPediaContent turns
 * into views and which the gallery and share actions read. Replying, liking, deleting one's own
 * reply, bookmarking and reporting each pick the bbs or pedia endpoint by type and update the
 * header counters commentNum and loveNum locally. EventBus is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.drarevia.vegan.view.activity;

import android.app.ActivityManager;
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
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.event.EventPediaImg;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaDetailImgsBean;
import com.drarevia.vegan.model.bean.jsonbean.PediaDetialreplyDean;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicDetailInfo;
import com.drarevia.vegan.model.bean.jsonbean.PediaPutloveBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.PediadetialreplayAdapter;
import com.drarevia.vegan.view.custom.ActionEditText;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PediadetialActivity extends BaseActivity {


    /**
     * The list's position 0 is the post header added in initHeaderView, so reply rows start at
     * position 1.
     */
    @Bind(R.id.lv)
    ListView lv;

    /**
     * Holds the rows of the latest reply response; the reply callbacks replace its items on every
     * reload.
     */
    private PediadetialreplayAdapter adapter;

    /**
     * Pressing Enter or the IME Done action in this box posts its text as a reply through
     * comment().
     */
    @Bind(R.id.edit_comment)
    ActionEditText edit_comment;

    /**
     * The signed-in user read once in initview; its uid becomes PosterID, the acting id for
     * replies, likes, deletes and reports.
     */
    private UserBean user;

    /**
     * Taken from the intent; it identifies the post in every detail, reply, like, bookmark, report
     * and share request.
     */
    private String PostUUID;

    /**
     * One entry per content section, in display order, each with its text and optional image;
     * filled by the detail callbacks and read by initPediaContent and the share action.
     */
    private List<PediaDetailImgsBean> imgsBeans;

    /**
     * First image URL handed to the share screen; stays null when the post has no images.
     */
    private String imgurl;


    /**
     * Image URLs in section order; the gallery opens at an index into this list, so its order has
     * to follow imgsBeans.
     */
    private ArrayList<String> imgUrls;


    /**
     * Header title; an intent value wins, otherwise the detail response's title is used.
     */
    private String title;

    /**
     * Id of the reply the user last tapped among their own rows; the delete sheet's listener sends
     * this value.
     */
    private String ReplyUUID = "";

    private InputMethodManager inputManager;

    private int contentSize = 0;

    /**
     * Starts as an empty bean so the list's item click handler can read it before the first reply
     * response arrives; each reply load then replaces it.
     */
    private PediaDetialreplyDean replyBean;

    @Bind(R.id.img_more)
    ImageView img_more;


    /**
     * @param savedInstanceState 保存实例的bundle对象
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set and bound before initview touches lv, and
        // title must be read before initview because initHeaderView puts it in the title bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pediadetial);
        ButterKnife.bind(this);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registration lets onEvent receive image-tap events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        PostUUID = intent.getStringExtra("PostUUID");
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        initview();
        // The wait indicator is hidden by whichever detail or reply callback returns first.
        showWait();


        // type picks the endpoint family: "bbs" uses the forum requests and "base" the
        // encyclopedia ones; any other value sends no request.
        if (!TextUtils.isEmpty(type) && "bbs".equals(type)) {
            getBbsData(PostUUID);
        } else if (!TextUtils.isEmpty(type) && "base".equals(type)) {
            getBaseData(PostUUID);

        }

        if (!TextUtils.isEmpty(type) && "bbs".equals(type)) {
            // Flag 0 keeps the list at the top on the first load; only reloads after a reply or
            // delete pass 1 to scroll down.
            getReplybbs(PostUUID, 0);
        } else if (!TextUtils.isEmpty(type) && "base".equals(type)) {
            getReplypedia(PostUUID, 0);

        }


        // Both sheet listeners are built here, after the requests start, and must exist before
        // onMore or a reply tap shows a sheet.
        initActionSheetListner();
        initActionCommentListner();
    }

    /**
     * Prepares the empty reply state, the acting user id and the image list, then builds the
     * header and wires the list and the comment box.
     */
    private void initview() {
        replyBean = new PediaDetialreplyDean();
        user = UserUtil.getUser();
        if (user != null) {
            // PosterID stays null when no user is signed in, and the later requests send it as it
            // is.
            PosterID = user.getUid();
        }

        imgUrls = new ArrayList<>();
        // The header is added before setAdapter, since older Android versions reject addHeaderView
        // on a ListView that already has an adapter.
        initHeaderView();

        adapter = new PediadetialreplayAdapter(this);

        if (lv != null && adapter != null) {
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // 位置 0 是列表头
                    if (position > 0 && replyBean.getReplylist() != null && replyBean.getReplylist().size() > 0) {
                        ReplyUUID = replyBean.getReplylist().get(position - 1).getBaseinfo().getReplyUUID();

                        String PosterID = replyBean.getReplylist().get(position - 1).getBaseinfo().getReplyerUUID();
                        // Only the replier's own rows open the sheet; taps on other users' replies
                        // do nothing.
                        if (PosterID.equals(UserUtil.getUser().getUid())) {
                            // The sheet has a single delete button, and actionCommentListener
                            // deletes the reply stored in ReplyUUID.
                            ActionSheet.createBuilder(PediadetialActivity.this, getSupportFragmentManager())
                                    .setCancelButtonTitle("Cancel")
                                    .setOtherButtonTitles("删除")
                                    .setCancelableOnTouchOutside(true)
                                    .setListener(actionCommentListener).show();
                        }
                    }
                }
            });

        }

        if (edit_comment != null) {
            edit_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // publishFlag stops a second post from one key press. The Enter down event
                    // posts and sets the flag, the following Enter up event then fails this test
                    // and clears the flag, so each press posts once. The IME Done action always
                    // posts.
                    if ((event != null && !publishFlag && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        // 关闭软键盘并发表回复
                        comment();
                        publishFlag = true;
                        return true;
                    } else {
                        publishFlag = false;
                        return false;
                    }
                }
            });
        }
    }


    /**
     * header 的 View
     */
    View headerView;
    SimpleDraweeView img_header;
    ImageView img_love;
    ImageView img_comment;
    LinearLayout ln_comment;
    LinearLayout ln_love;
    TextView txt_name;

    TextView txt_date;
    TextView txt_time;

    TextView txt_love;


    TextView txt_comment;
    private LinearLayout layout_pedia_content;

    /**
     * Inflates the post header, adds it to the list, finds its views, shows the intent title and
     * wires the avatar, like and comment areas.
     */
    private void initHeaderView() {

        // Inflated with no parent; the list lays it out as a header row.
        headerView = getLayoutInflater().inflate(R.layout.listheader_pediadetial_baseinfo, null);
        lv.addHeaderView(headerView);
        img_header = (SimpleDraweeView) headerView.findViewById(R.id.img_header);
        img_love = (ImageView) headerView.findViewById(R.id.img_love);
        img_comment = (ImageView) headerView.findViewById(R.id.img_comment);
        ln_comment = (LinearLayout) headerView.findViewById(R.id.ln_comment);
        ln_love = (LinearLayout) headerView.findViewById(R.id.ln_love);
        txt_name = (TextView) headerView.findViewById(R.id.txt_name);
        txt_date = (TextView) headerView.findViewById(R.id.txt_date);
        txt_time = (TextView) headerView.findViewById(R.id.txt_time);
        txt_love = (TextView) headerView.findViewById(R.id.txt_love);
        txt_comment = (TextView) headerView.findViewById(R.id.txt_comment);
        layout_pedia_content = (LinearLayout) headerView.findViewById(R.id.layout_pedia_content);
        // Created here so the detail callbacks can add sections to it, because they only run after
        // initview.
        imgsBeans = new ArrayList<>();


        // Titles longer than 10 characters are cut to their first 10, so a 14-character title
        // shows characters 0 to 9.
        if (!TextUtils.isEmpty(title) && text_title != null) {
            if (title.length() > 10) {
                text_title.setText(title.substring(0, 10));
            } else {
                text_title.setText(title);
            }
        }

        if (img_header != null) {
            img_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImgHeader();
                }
            });
        }

        if (ln_love != null) {
            ln_love.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLnLove();
                }
            });
        }
        if (ln_comment != null) {
            ln_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLnComment();
                }
            });
        }


    }

    /**
     * Shared by the overflow sheet and the report sheet; onOtherButtonClick tells them apart by
     * comparing the sheet with actionSheetReport.
     */
    ActionSheet.ActionSheetListener actionSheetListener;
    /**
     * The report sheet currently shown, or null; it is cleared once a reason is chosen so the next
     * overflow click goes to the main switch.
     */
    ActionSheet actionSheetReport;


    /**
     * Button indices 0, 1 and 2 (bookmark, share, report) match the cases in actionSheetListener's
     * switch.
     */
    @OnClick(R.id.img_more)
    protected void onMore() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("收藏", "分享", "举报")
                .setCancelableOnTouchOutside(true)
                .setListener(actionSheetListener).show();
    }

    /**
     * The poster's id from the detail response; null until that response arrives, so avatar taps
     * before then do nothing.
     */
    private String Uid;
    private String PosterID;
    private String type;

    /**
     * Opens the user's own profile screen when the poster is the signed-in user, and otherwise
     * opens the poster's profile, passing their id as an extra.
     */
    protected void onImgHeader() {
        if (Uid != null) {
            if (Uid.equals(PosterID)) {
                Util.go2Activity(PediadetialActivity.this, MedataActivity.class);
            } else {
                Intent intent = new Intent(this, MematerialActivity.class);
                intent.putExtra("INPUT_PARAM_USER_ID", Uid);
                startActivity(intent);
            }
        }

    }

    /**
     * The server toggles the like; its response status tells whether the post is now liked or
     * unliked.
     */
    protected void onLnLove() {

        if (!TextUtils.isEmpty(type) && "bbs".equals(type)) {
            getPutLovebbs(PosterID, PostUUID);
        } else if (!TextUtils.isEmpty(type) && "base".equals(type)) {
            getPutLovepedia(PosterID, PostUUID);
        }


    }

    /**
     * Only focuses the comment box and shows the keyboard; the reply is sent later from the editor
     * action.
     */
    protected void onLnComment() {

        showKeyBoard();
    }

    private boolean publishFlag = false;
    /**
     * Never changed in this class, so every reply is sent with an image count of 0.
     */
    private int ImageCount = 0;
    /**
     * Reused for three things: the reply text being sent, the post's full text after a detail
     * load, and the summary passed to the share screen.
     */
    private String mycontent;
    private String mytitle;

    /**
     * Hides the keyboard and then sends the box's text as a top-level reply (parent reply id "0")
     * if it is 1 to 2048 characters long. A 2049-character text only shows a toast, and the box
     * keeps its text.
     */
    private void comment() {
        if (edit_comment != null) {
            hideKeyboard();
            String content = edit_comment.getText().toString();

            mycontent = content;
            // Replies carry a single-space title rather than an empty one.
            mytitle = " ";
            if (mycontent.length() < 1) {
                Toast.makeText(PediadetialActivity.this, "请输入回答内容", Toast.LENGTH_SHORT).show();
            } else if (mycontent.length() > 2048) {
                Toast.makeText(PediadetialActivity.this, "内容最好不要超过2048字", Toast.LENGTH_SHORT).show();
            } else if (mycontent.length() >= 1 && mycontent.length() <= 2048 && !TextUtils.isEmpty(type) && "bbs".equals(type)) {
                getPutreplybbs(PosterID, "0", PostUUID, mytitle, mycontent, ImageCount);

            } else if (mycontent.length() >= 1 && mycontent.length() <= 2048 && !TextUtils.isEmpty(type) && "base".equals(type)) {
                getPutreplypedia(PosterID, "0", PostUUID, mytitle, mycontent, ImageCount);
            }
        }

    }

    /**
     * The view is focused first, because the input method only opens for a focused view.
     */
    public void showKeyBoard() {

        if (edit_comment != null && inputManager != null) {
            edit_comment.requestFocus();
            inputManager.showSoftInput(edit_comment, 0);
        }
    }

    public void hideKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && inputManager != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard that the user opened
            // explicitly is hidden too.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
    }


    /**
     * Appends one row per section to the header's content layout and hides the layout when there
     * are no sections. Single-section and multi-section posts build the same row, except that with
     * several sections an empty text view is hidden rather than left blank.
     */
    private void initPediaContent() {

        if (imgsBeans != null && layout_pedia_content != null) {

            int count = imgsBeans.size();

            if (count == 0) {
                layout_pedia_content.setVisibility(View.GONE);
            } else if (count == 1) {

                // Each row is built from the same item layout: section text on top, an optional
                // image, and a divider.
                for (int i = 0; i < count; i++) {
                    int lastIndex = count - 1;
                    final PediaDetailImgsBean item = imgsBeans.get(i);
                    View v = getLayoutInflater().inflate(R.layout.adpter_pediadetial, null);

                    TextView txt_tip = (TextView) v.findViewById(R.id.txt_tip);
                    TextView view_part = (TextView) v.findViewById(R.id.view_part);
                    final SimpleDraweeView img_content = (SimpleDraweeView) v.findViewById(R.id.img_content);

                    final int finalI = i;

                    if (!TextUtils.isEmpty(item.getContent())) {
                        txt_tip.setText(item.getContent());
                    } else {
                        txt_tip.setText("");
                    }

                    if (!TextUtils.isEmpty(item.getImg())) {
                        // The image view is hidden when the section has no image, so the text
                        // alone fills the row.
                        FrescoUtils.showLongImage(img_content, item.getImg());
                    } else {
                        img_content.setVisibility(View.GONE);
                    }
                    img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // finalI is the section index. It reaches the matching image in
                            // imgUrls as long as every earlier section carries an image, because
                            // the detail callbacks add one URL per section with an image, in
                            // order.
                            Intent intent = GalleryActivity.newIntent(PediadetialActivity.this, imgUrls, finalI);
                            startActivity(intent);
                        }
                    });
                    // The divider is shown only under the last row.
                    if (i == lastIndex) {
                        view_part.setVisibility(View.VISIBLE);
                    }
                    v.setTag(item);
                    layout_pedia_content.addView(v);


                }

            } else {
                for (int i = 0; i < count; i++) {
                    int lastIndex = count - 1;
                    final PediaDetailImgsBean item = imgsBeans.get(i);
                    View v = getLayoutInflater().inflate(R.layout.adpter_pediadetial, null);

                    TextView txt_tip = (TextView) v.findViewById(R.id.txt_tip);
                    TextView view_part = (TextView) v.findViewById(R.id.view_part);
                    final SimpleDraweeView img_content = (SimpleDraweeView) v.findViewById(R.id.img_content);

                    final int finalI = i;
                    if (count == 1) {
                        if (!TextUtils.isEmpty(item.getContent())) {
                            txt_tip.setText(item.getContent());
                        } else {
                            txt_tip.setText("");
                        }
                    } else {
                        // This reads the same element as item; with several sections, empty text
                        // also hides its view.
                        PediaDetailImgsBean item2 = imgsBeans.get(i);

                        if (!TextUtils.isEmpty(item2.getContent())) {
                            txt_tip.setText(item2.getContent());
                        } else {
                            txt_tip.setText("");
                            txt_tip.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(item.getImg())) {
                        FrescoUtils.showLongImage(img_content, item.getImg());
                    } else {
                        img_content.setVisibility(View.GONE);
                    }
                    img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = GalleryActivity.newIntent(PediadetialActivity.this, imgUrls, finalI);
                            startActivity(intent);
                        }
                    });
                    if (i == lastIndex) {
                        view_part.setVisibility(View.VISIBLE);
                    }
                    v.setTag(item);
                    layout_pedia_content.addView(v);
                }
            }
        }

    }

    /**
     * @param PostUUID 帖子的UUID
     */
    private void getBaseData(String PostUUID) {
        if (imgUrls != null) {
            PediaNetApi.getPedaiVeganDynamicDetial(PostUUID, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    // Only successful results with a non-null cause are parsed; the first post in
                    // the list is the one shown.
                    if (result.isSucc()) {
                        if (result.getCause() != null) {

                            PediaDynamicDetailInfo detailInfo = (PediaDynamicDetailInfo) result;
                            if (detailInfo.getPostlist() != null && detailInfo.getPostlist().size() > 0) {
                                if (detailInfo.getPostlist().get(0) != null) {

                                    if (detailInfo.getPostlist() != null && detailInfo.getPostlist().size() > 0) {
                                        PediaDynamicDetailInfo.PostlistEntity.BaseinfoEntity entity = detailInfo.getPostlist().get(0).getBaseinfo();

                                        //显示文字和图片

                                        String strData;

                                        strData = entity.getContent();
                                        if (!TextUtils.isEmpty(strData)) {
                                            mycontent = strData;
                                            // 正文按 xxxxx 分段，各段依次对应一张图片
                                            String[] contents = entity.getContent().split("xxxxx");

                                            // When there are at least as many sections as images,
                                            // the first ImageCount sections each take one image in
                                            // order.
                                            if (contents.length >= entity.getImageCount()) {


                                                for (int k = 0; k < contents.length; k++) {
                                                    final PediaDetailImgsBean bean = new PediaDetailImgsBean();
                                                    bean.setContent(contents[k]);
                                                    // The large image list is used when its size equals
                                                    // ImageCount, otherwise the small list if its size
                                                    // matches; if neither matches, no section gets an
                                                    // image.
                                                    if (entity.getLargeimagelist() != null && entity.getLargeimagelist().size() == entity.getImageCount()) {
                                                        if (k < entity.getImageCount()) {
                                                            imgUrls.add(entity.getLargeimagelist().get(k));
                                                            bean.setImg(entity.getLargeimagelist().get(k));
                                                        }
                                                    } else if (entity.getImagelist() != null && entity.getImagelist().size() == entity.getImageCount()) {
                                                        if (k < entity.getImageCount()) {
                                                            imgUrls.add(entity.getImagelist().get(k));
                                                            bean.setImg(entity.getImagelist().get(k));
                                                        }
                                                    }
                                                    imgsBeans.add(bean);
                                                }
                                            } else {
                                                // When there are more images than sections, each
                                                // section takes the image at its index and the
                                                // remaining images get sections of their own below.
                                                for (int k = 0; k < contents.length; k++) {
                                                    final PediaDetailImgsBean bean = new PediaDetailImgsBean();
                                                    bean.setContent(contents[k]);
                                                    if (entity.getLargeimagelist() != null && entity.getLargeimagelist().size() == entity.getImageCount()) {
                                                        if (k < entity.getImageCount()) {
                                                            imgUrls.add(entity.getLargeimagelist().get(k));
                                                            bean.setImg(entity.getLargeimagelist().get(k));
                                                        }
                                                    } else if (entity.getImagelist() != null && entity.getImagelist().size() == entity.getImageCount()) {
                                                        if (k < entity.getImageCount()) {
                                                            imgUrls.add(entity.getImagelist().get(k));
                                                            bean.setImg(entity.getImagelist().get(k));
                                                        }
                                                    }
                                                    imgsBeans.add(bean);
                                                }
                                                // Chooses the image list by the same rule as the
                                                // loop above.
                                                List<String> images = entity.getLargeimagelist() != null && entity.getLargeimagelist().size() == entity.getImageCount()
                                                        ? entity.getLargeimagelist() : entity.getImagelist();
                                                // Example: 1 section and 3 images give section 0
                                                // with image 0, then sections with images 1 and 2.
                                                for (int k = contents.length; k < entity.getImageCount(); k++) {


                                                    imgUrls.add(images.get(k));
                                                    final PediaDetailImgsBean bean = new PediaDetailImgsBean();
                                                    bean.setImg(images.get(k));
                                                    // The image-only sections get a single space as
                                                    // text, so every bean has non-null content for the
                                                    // share action's length checks.
                                                    bean.setContent(" ");
                                                    imgsBeans.add(bean);
                                                }
                                            }
                                        }


                                        strData = entity.getPosterAvatar();
                                        if (!TextUtils.isEmpty(strData)) {

                                            FrescoUtils.showImage(img_header, strData);
                                        }

                                        strData = entity.getPosterNickname();
                                        if (!TextUtils.isEmpty(strData)) {
                                            txt_name.setText(strData);
                                        }

                                        strData = entity.getCreateTime();
                                        if (!TextUtils.isEmpty(strData)) {
                                            // A creation time of the form "D T" puts D in txt_date
                                            // and T in txt_time, split at the first space.
                                            txt_date.setText(strData.substring(0, strData.indexOf(" ")));
                                        }

                                        strData = entity.getCreateTime();
                                        if (!TextUtils.isEmpty(strData)) {
                                            txt_time.setText(strData.substring(strData.indexOf(" ") + 1, strData.length()));
                                        }
                                        int strTimes = entity.getPraiseTimes();
                                        // Seeds the local like counter from the server's value.
                                        loveNum = strTimes;
                                        txt_love.setText(strTimes + " ");
                                        if (strTimes > 0) {
                                            img_love.setImageResource(R.mipmap.icon_love_red);
                                        }

                                        strTimes = entity.getReplyTimes();
                                        // Seeds the local reply counter, which later replies and
                                        // deletes raise and lower.
                                        commentNum = strTimes;
                                        txt_comment.setText(strTimes + " ");

                                        if (strTimes > 0) {
                                            img_comment.setImageResource(R.mipmap.icon_comment_green);
                                        }

                                        // The response title is used only when the intent carried
                                        // none, cut to 10 characters in the same way.
                                        if (TextUtils.isEmpty(title)) {
                                            title = entity.getTitle();
                                            if (!TextUtils.isEmpty(title)) {
                                                if (title.length() > 10) {
                                                    text_title.setText(title.substring(0, 10));
                                                } else {
                                                    text_title.setText(title);
                                                }
                                            }
                                        }

                                        // Uid must be set before any avatar tap is handled;
                                        // initPediaContent runs last, once imgsBeans is complete.
                                        Uid = entity.getPosterID();
                                        //显示图片
                                        initPediaContent();

                                    }
                                }
                            }

                        }
                    }
                }
            });
        }
    }

    /**
     * @param PostUUID 帖子的UUID
     */
    private void getBbsData(String PostUUID) {

        if (imgUrls != null) {
            PediaNetApi.getPedaiVeganDynamicDetialBbs(PostUUID, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.getCause() != null) {
                        PediaDynamicDetailInfo detailInfo = (PediaDynamicDetailInfo) result;
                        if (detailInfo.getPostlist() != null && detailInfo.getPostlist().size() > 0) {
                            if (detailInfo.getPostlist().get(0) != null) {

                                if (detailInfo.getPostlist() != null && detailInfo.getPostlist().size() > 0) {
                                    PediaDynamicDetailInfo.PostlistEntity.BaseinfoEntity entity = detailInfo.getPostlist().get(0).getBaseinfo();

                                    //显示文字和图片


                                    String strData;

                                    strData = entity.getContent();
                                    if (!TextUtils.isEmpty(strData)) {
                                        mycontent = strData;
                                        String[] contents = entity.getContent().split("xxxxx");

                                        // Same section and image pairing as in getBaseData:
                                        // ImageCount images go to the first sections, and any
                                        // images beyond the section count get image-only sections.
                                        if (contents.length >= entity.getImageCount()) {
                                            for (int k = 0; k < contents.length; k++) {
                                                final PediaDetailImgsBean bean = new PediaDetailImgsBean();
                                                bean.setContent(contents[k]);
                                                if (entity.getLargeimagelist() != null && entity.getLargeimagelist().size() == entity.getImageCount()) {
                                                    if (k < entity.getImageCount()) {
                                                        imgUrls.add(entity.getLargeimagelist().get(k));
                                                        bean.setImg(entity.getLargeimagelist().get(k));
                                                    }
                                                } else if (entity.getImagelist() != null && entity.getImagelist().size() == entity.getImageCount()) {
                                                    if (k < entity.getImageCount()) {
                                                        imgUrls.add(entity.getImagelist().get(k));
                                                        bean.setImg(entity.getImagelist().get(k));
                                                    }
                                                }
                                                imgsBeans.add(bean);
                                            }
                                        } else if (entity.getImageCount() > contents.length) {
                                            for (int k = 0; k < contents.length; k++) {
                                                final PediaDetailImgsBean bean = new PediaDetailImgsBean();
                                                bean.setContent(contents[k]);
                                                if (entity.getLargeimagelist() != null && entity.getLargeimagelist().size() == entity.getImageCount()) {
                                                    if (k < entity.getImageCount()) {
                                                        imgUrls.add(entity.getLargeimagelist().get(k));
                                                        bean.setImg(entity.getLargeimagelist().get(k));
                                                    }
                                                } else if (entity.getImagelist() != null && entity.getImagelist().size() == entity.getImageCount()) {
                                                    if (k < entity.getImageCount()) {
                                                        imgUrls.add(entity.getImagelist().get(k));
                                                        bean.setImg(entity.getImagelist().get(k));
                                                    }
                                                }
                                                imgsBeans.add(bean);
                                            }
                                            List<String> images = entity.getLargeimagelist() != null && entity.getLargeimagelist().size() == entity.getImageCount()
                                                    ? entity.getLargeimagelist() : entity.getImagelist();
                                            // Example: 2 sections and 4 images add sections for
                                            // images 2 and 3 with single-space text.
                                            for (int k = contents.length; k < entity.getImageCount(); k++) {
                                                imgUrls.add(images.get(k));
                                                final PediaDetailImgsBean bean = new PediaDetailImgsBean();
                                                bean.setImg(images.get(k));
                                                bean.setContent(" ");
                                                imgsBeans.add(bean);
                                            }
                                        }
                                    }


                                    strData = entity.getPosterAvatar();
                                    if (!TextUtils.isEmpty(strData) && img_header != null) {
                                        FrescoUtils.showImage(img_header, strData);
                                    }

                                    strData = entity.getPosterNickname();
                                    if (!TextUtils.isEmpty(strData) && txt_name != null) {
                                        txt_name.setText(strData);
                                    }
                                    strData = entity.getCreateTime();
                                    if (!TextUtils.isEmpty(strData) && txt_date != null) {
                                        txt_date.setText(strData.substring(0, strData.indexOf(" ")));
                                    }
                                    strData = entity.getCreateTime();
                                    if (!TextUtils.isEmpty(strData) && txt_time != null) {
                                        txt_time.setText(strData.substring(strData.indexOf(" ") + 1, strData.length()));
                                    }

                                    int strTimes = entity.getPraiseTimes();
                                    if (txt_love != null) {
                                        txt_love.setText(strTimes + " ");
                                    }
                                    loveNum = strTimes;
                                    if (strTimes > 0 && img_love != null) {
                                        img_love.setImageResource(R.mipmap.icon_love_red);
                                    }
                                    strTimes = entity.getReplyTimes();
                                    if (txt_comment != null) {
                                        txt_comment.setText(strTimes + " ");
                                    }
                                    commentNum = strTimes;
                                    if (strTimes > 0 && img_comment != null) {
                                        img_comment.setImageResource(R.mipmap.icon_comment_green);
                                    }
                                    // Uid is set and the sections are rendered only after all
                                    // header fields are filled.
                                    if (entity != null) {
                                        Uid = entity.getPosterID();
                                        initPediaContent();
                                    }
                                }
                            }
                        }


                    }
                }
            });
        }

    }

    /**
     * Local counters shown in the header; reply and delete callbacks change commentNum by one
     * instead of reloading the post.
     */
    private int commentNum = 0;
    private int loveNum = 0;

    /**
     * @param FatherPostUUID 帖子的UUID
     * @param flag           判断是否将ListView的位置置于底部
     */
    private void getReplybbs(String FatherPostUUID, final int flag) {
        PediaNetApi.getPedaiQueryreplybbs(FatherPostUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // The wait indicator is also hidden here because post-reply and post-delete
                // reloads reach this callback with the indicator still shown.
                hideWait();
                if (result.isSucc()) {
                    PediaDetialreplyDean replyDean = (PediaDetialreplyDean) result;
                    replyBean = replyDean;
                    if (replyDean.getReplylist() != null && adapter != null && lv != null) {
                        adapter.setItems(replyDean.getReplylist());
                        //回复成功刷新页面的时候，回到最底部。
                        if (flag == 1 && adapter.getCount() >= 1) {
                            lv.smoothScrollToPosition(adapter.getCount());
                        } else if (flag == 1 && adapter.getCount() == 0) {
                            lv.smoothScrollToPosition(adapter.getCount());
                        }
                    } else if (adapter != null) {
                        adapter.clearItems();
                    }


                }
            }
        });
    }

    /**
     * @param FatherPostUUID 帖子的UUID
     * @param flag           判断是否将ListView的位置置于底部
     */
    private void getReplypedia(String FatherPostUUID, final int flag) {
        PediaNetApi.getPedaiQueryreplypedia(FatherPostUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    PediaDetialreplyDean replyDean = (PediaDetialreplyDean) result;
                    replyBean = replyDean;

                    if (replyDean.getReplylist() != null && adapter != null && lv != null) {
                        adapter.setItems(replyDean.getReplylist());
                        //回复成功刷新页面的时候，回到最底部。
                        if (flag == 1 && adapter.getCount() >= 1) {
                            lv.smoothScrollToPosition(adapter.getCount());
                        } else if (flag == 1 && adapter.getCount() == 0) {
                            lv.smoothScrollToPosition(adapter.getCount());
                        }
                    } else if (adapter != null) {
                        adapter.clearItems();
                    }


                }
            }
        });
    }

    /**
     * Posts a forum reply. On success it clears the box, raises the reply count and reloads the
     * replies with scrolling, and the wait indicator is hidden by that reload. On failure it hides
     * the indicator here.
     */
    private void getPutreplybbs(String PosterID, String FatherReplyID, String FatherPostUUID, String mytitle, String mycontent, int ImageCount) {
        showWait();
        PediaNetApi.getPedaiPutreplaybbs(PosterID, FatherReplyID, FatherPostUUID, mytitle, mycontent, ImageCount,
                new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {

                        if (result.isSucc()) {
                            Toast.makeText(PediadetialActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                            if (edit_comment != null) {
                                edit_comment.setText("");
                            }
                            commentNum++;
                            if (txt_comment != null) {
                                txt_comment.setText("" + commentNum);
                            }
                            if (img_comment != null) {
                                img_comment.setImageResource(R.mipmap.icon_comment_green);
                            }
                            // The reload uses the PostUUID field, which is the same value
                            // comment() passed as FatherPostUUID.
                            getReplybbs(PostUUID, 1);
                        } else {
                            Toast.makeText(PediadetialActivity.this, "回复失败", Toast.LENGTH_SHORT).show();
                            hideWait();
                        }
                    }
                }
        );
    }

    /**
     * Encyclopedia version of getPutreplybbs; the reload uses the FatherPostUUID parameter.
     */
    private void getPutreplypedia(String PosterID, String FatherReplyID, final String FatherPostUUID, String mytitle, String mycontent, int ImageCount) {
        showWait();
        PediaNetApi.getPedaiPutreplaypedia(PosterID, FatherReplyID, FatherPostUUID, mytitle, mycontent, ImageCount,
                new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        if (result.isSucc()) {
                            Toast.makeText(PediadetialActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                            commentNum++;

                            if (edit_comment != null) {
                                edit_comment.setText("");
                            }
                            if (txt_comment != null) {
                                txt_comment.setText("" + commentNum);
                            }
                            if (img_comment != null) {
                                img_comment.setImageResource(R.mipmap.icon_comment_green);
                            }
                            getReplypedia(FatherPostUUID, 1);
                        } else {
                            Toast.makeText(PediadetialActivity.this, "回复失败", Toast.LENGTH_SHORT).show();
                            hideWait();
                        }
                    }
                }
        );
    }

    /**
     * Bookmarks the post under the forum key given by the caller ("lotuspedia" here) and toasts
     * the outcome.
     */
    private void getPutCollectionpedia(String PostForum, String PostUUID) {
        CommonNetApi.favorit(PostForum, PostUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes;
                if (result.isSucc()) {
                    mes = "收藏成功";
                } else {
                    mes = "收藏失败";
                }
                Util.toastShort(PediadetialActivity.this, mes);
            }
        });
    }

    /**
     * Same request as getPutCollectionpedia; the caller passes "lotusbbs" as the forum key.
     */
    private void getPutCollectionbbs(String PostForum, String PostUUID) {
        CommonNetApi.favorit(PostForum, PostUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes;
                if (result.isSucc()) {
                    mes = "收藏成功";
                } else {
                    mes = "收藏失败";
                }
                Util.toastShort(PediadetialActivity.this, mes);
            }
        });
    }


    /**
     * Toggles the like on an encyclopedia post and shows the count returned by the server. The
     * status "true" means the post is now liked, and any other status means the like was removed.
     */
    private void getPutLovepedia(String PosterID, String PostUUID) {
        showWait();
        PediaNetApi.getPedaiPutLovepedia(PosterID, PostUUID, "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {

                String mes;
                hideWait();
                if (result.isSucc()) {
                    mes = "点赞成功";
                    loveNum++;
                    PediaPutloveBean loveBean = (PediaPutloveBean) result;
                    if (txt_love != null) {
                        txt_love.setText("" + loveBean.getCount());
                    }

                    if (loveBean != null) {
                        txt_love.setText("" + loveBean.getCount());
                        if (loveBean.getStatus().equals("true")) {
                            mes = "点赞成功";
                        } else {
                            mes = "取消赞";
                        }
                    }

                } else {
                    mes = "点赞失败";
                }
                Util.toastShort(PediadetialActivity.this, mes);
            }
        });
    }

    /**
     * Forum version of getPutLovepedia, with the same use of count and status.
     */
    private void getPutLovebbs(String PosterID, String PostUUID) {
        showWait();
        PediaNetApi.getPedaiPutLovebbs(PosterID, PostUUID, "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                String mes;
                if (result.isSucc()) {
                    mes = "点赞成功";
                    loveNum++;
                    PediaPutloveBean loveBean = (PediaPutloveBean) result;

                    if (loveBean != null) {
                        if (txt_love != null) {
                            txt_love.setText("" + loveBean.getCount());
                        }
                        if (loveBean.getStatus().equals("true")) {
                            mes = "点赞成功";
                        } else {
                            mes = "取消赞";
                        }
                    }

                } else {
                    mes = "点赞失败";
                }
                Util.toastShort(PediadetialActivity.this, mes);
            }
        });

    }

    /**
     * The second argument is the id of the tapped reply (ReplyUUID) despite the parameter's name.
     * On success the reply count drops by one, the icon turns grey at zero, and the replies reload
     * with scrolling.
     */
    private void getDeletereplypedia(String PosterID, final String FatherPostUUID) {
        showWait();
        PediaNetApi.getPedaiDeletereplaypedia(PosterID, FatherPostUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(PediadetialActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    commentNum--;
                    if (txt_comment != null) {
                        txt_comment.setText("" + commentNum);
                    }

                    if (commentNum == 0 && img_comment != null) {
                        img_comment.setImageResource(R.mipmap.icon_comment_hui);
                    }

                    getReplypedia(PostUUID, 1);
                } else {
                    Toast.makeText(PediadetialActivity.this, "抱歉，删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Forum version of getDeletereplypedia.
     */
    private void getDeletereplybbs(String PosterID, final String FatherPostUUID) {
        showWait();
        PediaNetApi.getPedaiDeletereplaybbs(PosterID, FatherPostUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(PediadetialActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    commentNum--;

                    if (txt_comment != null) {
                        txt_comment.setText("" + commentNum);
                    }

                    if (commentNum == 0 && img_comment != null) {
                        img_comment.setImageResource(R.mipmap.icon_comment_hui);
                    }

                    getReplybbs(PostUUID, 1);
                } else {
                    Toast.makeText(PediadetialActivity.this, "抱歉，删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Built once, the first time a report is requested, and reused for every later report sheet.
     */
    ActionSheet.Builder abReport;
    /**
     * The indices match the report sheet's buttons, so the listener reads the chosen reason as
     * reportContent[index].
     */
    String[] reportContent = {"内容不当", "虚假信息", "盗用侵权"};

    /**
     * Sends a report on the post. PostType is "lotusbbs" or "lotuspedia" depending on type, and
     * Content is the chosen reason text.
     */
    private void getPutreport(String Uid, String PostUUID, String PostType, String Content) {
        showWait();

        PediaNetApi.getPedaiPutreport(Uid, PostUUID, PostType, Content, new INetApi() {

            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(PediadetialActivity.this, "已举报", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PediadetialActivity.this, "举报失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initActionSheetListner() {
        // Applies the style that the ActionSheet library reads from the activity theme when it
        // builds a sheet.
        setTheme(R.style.ActionSheetStyleiOS7);
        actionSheetListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                if (isCancel) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(PediadetialActivity.this, "cancel", 0).show();
                }
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                // The report sheet reuses this listener; comparing with the stored sheet tells
                // whether index is a report reason or an overflow option.
                if (actionSheetReport == actionSheet) {
                    String reportReason = reportContent[index];
                    if (!TextUtils.isEmpty(type) && "bbs".equals(type)) {

                        getPutreport(PosterID, PostUUID, "lotusbbs", reportReason);
                    } else if (!TextUtils.isEmpty(type) && "base".equals(type)) {
                        getPutreport(PosterID, PostUUID, "lotuspedia", reportReason);

                    }
                    actionSheetReport = null;
                } else {

                    switch (index) {
                        case 0:

                            if (!TextUtils.isEmpty(type) && "bbs".equals(type)) {
                                getPutCollectionbbs("lotusbbs", PostUUID);
                            } else if (!TextUtils.isEmpty(type) && "base".equals(type)) {
                                getPutCollectionpedia("lotuspedia", PostUUID);
                            }
                            break;
                        case 1:

                            Intent intent = new Intent(PediadetialActivity.this, ShareActivity.class);

                            if (imgUrls != null && imgUrls.size() > 0) {
                                // Only the first image goes to the share screen.
                                imgurl = imgUrls.get(0);
                            }
                            intent.putExtra("imgurl", imgurl);
                            intent.putExtra("title", title);

                            // The shared link is the forum page for "bbs" and the encyclopedia
                            // page for any other type, each keyed by PostUUID.
                            if ("bbs".equals(type)) {
                                intent.putExtra("PostUUID", "http://www.share-site.example/webapp/bbspost.html?PostUUID=" + PostUUID);
                            } else {
                                intent.putExtra("PostUUID", "http://www.share-site.example/webapp/pediapost.html?PostUUID=" + PostUUID);

                            }

                            // The summary is the last section longer than 20 characters. A section
                            // longer than 70 is cut to its first 69 characters plus "...", so a
                            // 100-character section gives 69 characters and the ellipsis. If no
                            // section is longer than 20, mycontent keeps whatever it last held.
                            if (imgsBeans != null && imgsBeans.size() > 0) {
                                for (int i = 0; i < imgsBeans.size(); i++) {
                                    if (imgsBeans.get(i).getContent().length() > 70) {

                                        mycontent = imgsBeans.get(i).getContent().substring(0, 69) + "...";
                                    } else if (imgsBeans.get(i).getContent().length() > 20 && imgsBeans.get(i).getContent().length() <= 70) {

                                        mycontent = imgsBeans.get(i).getContent();
                                    }
                                }
                            }

                            intent.putExtra("mycontent", mycontent);

                            startActivity(intent);
                            break;
                        case 2:


                            if (abReport == null) {
                                abReport = ActionSheet.createBuilder(PediadetialActivity.this, getSupportFragmentManager())
                                        .setCancelButtonTitle("取消")
                                        .setOtherButtonTitles(reportContent[0], reportContent[1], reportContent[2])
                                        .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
                            }
                            // The shown sheet is stored so the shared listener can recognise it
                            // when a reason is picked.
                            actionSheetReport = abReport.show();
                            break;

                        default:
                            break;
                    }
                }
            }
        };
    }

    ActionSheet.ActionSheetListener actionCommentListener;


    private void initActionCommentListner() {
        setTheme(R.style.ActionSheetStyleiOS7);


        // The comment sheet has one button, so any index deletes the reply stored in ReplyUUID
        // through the endpoint for the current type.
        actionCommentListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                if (isCancel) {
                    Toast.makeText(PediadetialActivity.this, "cancel", 0).show();
                }
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                if (!TextUtils.isEmpty(type) && "bbs".equals(type)) {
                    getDeletereplybbs(PosterID, ReplyUUID);
                } else if (!TextUtils.isEmpty(type) && "base".equals(type)) {
                    getDeletereplypedia(PosterID, ReplyUUID);
                }
            }
        };
    }


    /**
     * Called by EventBus for EventPediaImg posts. Only flag 1 with a position inside imgUrls opens
     * the gallery; with 3 URLs, position 3 is ignored.
     */
    public void onEvent(EventPediaImg event) {
        if (event.flag == 1 && imgUrls != null && imgUrls.size() > event.position) {
            Intent intent = GalleryActivity.newIntent(this, imgUrls, event.position);
            startActivity(intent);
        }
    }


    /**
     * After normal dispatch, a press more than 80 pixels above the top of the comment box hides
     * the keyboard. If the box top is at 1500 in window coordinates, a press at 1400 gives 100 and
     * hides it, while a press at 1450 gives 50 and leaves it open.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = new int[]{0, 0};
            edit_comment.getLocationInWindow(location);
            if (location[1] - ev.getY() > 80) {
                hideKeyboard();
            }
        }

        return handled;
    }

    /**
     * Returns the available memory reported by ActivityManager.MemoryInfo.availMem, in bytes.
     */
    public static long getmem_UNUSED(Context mContext) {
        //得到ActivityManager
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        //创建ActivityManager.MemoryInfo对象
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        //取得剩余的内存空间
        return mi.availMem;
    }

    /**
     * 读取 /proc/meminfo 第一行的总内存（kB）
     */
    public static long getmem_TOLAL() {
        // Reads only the first line of /proc/meminfo, which has the form "MemTotal:   N kB".
        String path = "/proc/meminfo";
        String content = null;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(path), 8);
            String line;
            if ((line = br.readLine()) != null) {
                content = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The number lies between the colon and the first 'k': "MemTotal: 2048 kB" trims to "2048"
        // and returns 2048 (kB).
        int begin = content.indexOf(':');

        int end = content.indexOf('k');

        content = content.substring(begin + 1, end).trim();
        return Long.parseLong(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields so the callbacks' null checks skip views of a destroyed
        // screen, and unregistering stops events reaching it.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
