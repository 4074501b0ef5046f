/*
 * Shows one goods-origin place, identified by the GoodsOriginUUID intent extra, as a ListView
 * whose header holds the place details and whose rows are its top-level rated comments. onCreate
 * binds the views, then initview adds the header and starts two independent requests.
 * getGoodsplaceData fills the header text and builds text/image sections in imgsBeans, which
 * initPediaContent renders; getCommentData filters replies, computes the average score and feeds
 * the adapter. goodsPlaceItem is shared state read by the address, phone and share handlers, which
 * do nothing until a loaded bean with a first post exists. The more button opens an action sheet
 * for favoriting, sharing or reporting, and an EventBus comment-update event reloads the comments.
 */
package com.drarevia.vegan.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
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
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventGoodsplaceCommentUpdate;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsPlaceCommentsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsPlaceJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaDetailImgsBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.GoodsplaceCommentAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopgoodsPlaceActivity extends BaseActivity {

    @Bind(R.id.lv)
    ListView lv;
    /**
     * Inflated list header; every header field below is looked up inside it rather than in the
     * activity layout.
     */
    View headerView;
    private LinearLayout layout_place_content;
    ImageView img_phone, img_address;
    TextView text_addr, text_palce_phone;
    @Bind(R.id.img_more)
    ImageView img_more;

    private InputMethodManager inputManager;

    /**
     * The sheets most recently shown; onOtherButtonClick compares the sheet it receives against
     * these by identity to tell the more menu from the report menu.
     */
    ActionSheet actionSheetMore;
    ActionSheet actionSheetReport;

    /**
     * Created on first use and then reused, so each later show() opens a new sheet with the same
     * buttons and listener.
     */
    ActionSheet.Builder abMore;
    ActionSheet.Builder abReport;

    ActionSheet.ActionSheetListener actionSheetListener;

    /**
     * Button order in the report sheet follows this array, so the clicked index selects the reason
     * sent to the server.
     */
    String[] reportContent = {"内容不当", "虚假信息", "盗用侵权",};

    /**
     * Image URLs in the order they were attached to sections; tapping a section image opens
     * GalleryActivity over this list.
     */
    private ArrayList<String> imgUrls;
    /**
     * Text/image sections parsed from the place content by getGoodsplaceData and rendered as rows
     * by initPediaContent.
     */
    private List<PediaDetailImgsBean> imgsBeans;
    private String title;
    private UserBean user;

    private GoodsplaceCommentAdapter adapter;
    /**
     * Replies kept after filtering in getCommentData; passed to the adapter as a whole list.
     */
    private List<GoodsPlaceCommentsJsonbean.ReplylistEntity> replylist;
    private boolean publishFlag = false;


    /**
     * Key for every request and action here; when the extra is missing it is null, nothing loads
     * and the action handlers return early.
     */
    private String GoodsOriginUUID = "";


    /**
     * Starts as an empty bean and is replaced only by a response with at least one post, so
     * handlers check its post list before use.
     */
    private GoodsPlaceJsonbean goodsPlaceItem;
    TextView txt_comment_rate;
    TextView txt_comment_count;
    TextView textrating;

    /**
     * Running sum and count of the accepted comment scores, both reset to zero before each
     * recount.
     */
    private float totalScore = 0f;

    private int totalCount = 0;
    LinearLayout layoutStar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopgoods_place);
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives
        // updates while the activity is alive.
        EventBus.getDefault().register(this);
        // Binding has to come before initview, which uses lv straight away.
        ButterKnife.bind(this);
        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        GoodsOriginUUID = getIntent().getStringExtra("GoodsOriginUUID");
        goodsPlaceItem = new GoodsPlaceJsonbean();
        initview();
        initActionSheetListner();
    }

    private void initview() {
        initHeaderView();
        adapter = new GoodsplaceCommentAdapter(this);
        lv.setAdapter(adapter);
        imgUrls = new ArrayList<String>();
        replylist = new ArrayList<>();
        // Both requests run at the same time and complete in separate callbacks; neither waits for
        // the other.
        if (GoodsOriginUUID != null && !TextUtils.isEmpty(GoodsOriginUUID)) {
            getGoodsplaceData(GoodsOriginUUID);

            getCommentData(GoodsOriginUUID);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header row are ignored.
                if (position < lv.getHeaderViewsCount()) {
                    return;
                }
                // Subtracting one maps the list position to the adapter index because
                // initHeaderView adds exactly one header.
                GoodsPlaceCommentsJsonbean.ReplylistEntity replyOne = adapter.getItem(position - 1);
                GoodsPlaceCommentsJsonbean.ReplylistEntity.BaseinfoEntity baseinfo = replyOne.getBaseinfo();
                ActivityTopicBean item = new ActivityTopicBean();
                item.setPraiseTimes(baseinfo.getPraiseTimes());
                item.setReplyTimes(baseinfo.getReplyTimes());
                item.setPosterAvatar(baseinfo.getPosterAvatar());
                item.setPosterNickname(baseinfo.getReplyerNickname());
                item.setCreateTime(baseinfo.getCreateTime());
                item.setContent(baseinfo.getContent());
                item.setTitle(baseinfo.getTitle());
                // The casts need the bean to hold ArrayList instances, and the image list must be
                // non-null for size().
                ArrayList<String> imgs = (ArrayList<String>) baseinfo.getImagelist();
                item.setImagelist(imgs);
                int imgCount = imgs.size();
                item.setImageCount(imgCount);
                ArrayList<String> imgs1 = (ArrayList<String>) baseinfo.getLargeimagelist();
                item.setLargeimagelist(imgs1);
                item.setPostUUID(baseinfo.getReplyUUID());
                item.setViewTimes(baseinfo.getViewTimes());
                item.setTopFlag(baseinfo.getPostID());
                item.setLastReplyTime(baseinfo.getFatherPostUUID());
                // The bean is passed through GlobalCache instead of intent extras, so it must be
                // stored before the comment activity starts.
                GlobalCache.setActivityTopicBeanForShow(item);
                Util.go2Activity(ShopgoodsPlaceActivity.this, ShopgoodCommentoneActivity.class);

            }
        });
    }

    private void initHeaderView() {
        headerView = this.getLayoutInflater().inflate(R.layout.listheader_goodsplace_detail, null);
        // initview calls this before setAdapter, which older ListView versions require for adding
        // a header.
        lv.addHeaderView(headerView);
        layout_place_content = (LinearLayout) headerView.findViewById(R.id.layout_place_content);
        layoutStar = (LinearLayout) headerView.findViewById(R.id.layout_star);
        text_palce_phone = (TextView) headerView.findViewById(R.id.text_palce_phone);
        text_addr = (TextView) headerView.findViewById(R.id.text_addr);
        txt_comment_rate = (TextView) headerView.findViewById(R.id.txt_comment_rate);
        txt_comment_count = (TextView) headerView.findViewById(R.id.txt_comment_count);
        img_address = (ImageView) headerView.findViewById(R.id.img_address);
        img_phone = (ImageView) headerView.findViewById(R.id.img_phone);
        textrating = (TextView) headerView.findViewById(R.id.text_rating);
        imgsBeans = new ArrayList<PediaDetailImgsBean>();
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 10) {
                text_title.setText(title.substring(0, 10));
            } else {
                text_title.setText(title);
            }
        }
        img_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four header handlers check for a loaded first post with baseinfo, so taps
                // before getGoodsplaceData succeeds do nothing.
                if (goodsPlaceItem != null && goodsPlaceItem.getPostlist() != null && goodsPlaceItem.getPostlist().size() > 0 && goodsPlaceItem.getPostlist().get(0).getBaseinfo() != null) {

                    showAddrMapInfo();
                }

            }
        });
        text_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsPlaceItem != null && goodsPlaceItem.getPostlist() != null && goodsPlaceItem.getPostlist().size() > 0 && goodsPlaceItem.getPostlist().get(0).getBaseinfo() != null) {

                    showAddrMapInfo();
                }

            }
        });
        img_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone handlers also need a non-empty number before they offer the call
                // dialog.
                if (goodsPlaceItem != null && goodsPlaceItem.getPostlist() != null && goodsPlaceItem.getPostlist().size() > 0 && goodsPlaceItem.getPostlist().get(0).getBaseinfo() != null && !TextUtils.isEmpty(goodsPlaceItem.getPostlist().get(0).getBaseinfo().getPhone())) {
                    callPhone(goodsPlaceItem.getPostlist().get(0).getBaseinfo().getPhone());
                }
            }
        });
        text_palce_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsPlaceItem != null && goodsPlaceItem.getPostlist() != null && goodsPlaceItem.getPostlist().size() > 0 && goodsPlaceItem.getPostlist().get(0).getBaseinfo() != null && !TextUtils.isEmpty(goodsPlaceItem.getPostlist().get(0).getBaseinfo().getPhone())) {
                    callPhone(goodsPlaceItem.getPostlist().get(0).getBaseinfo().getPhone());
                }

            }
        });
    }

    private void getCommentData(String PostUUID) {
        // The wait indicator is hidden first in the callback, whatever the outcome.
        showWait();
        RecipeNetApi.getShopgoodsPlaceComment(PostUUID,
                new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            GoodsPlaceCommentsJsonbean bean = (GoodsPlaceCommentsJsonbean) result;
                            // When the response has no cause or no replies, nothing is cleared and
                            // the earlier list and rating stay on screen.
                            if (bean.getCause() != null && bean.getReplylist() != null && bean.getReplylist().size() > 0) {
                                replylist.clear();
                                adapter.clearItems();
                                totalScore = 0f;
                                totalCount = 0;
                                for (int i = 0; i < bean.getReplylist().size(); i++) {
                                    GoodsPlaceCommentsJsonbean.ReplylistEntity entity = bean.getReplylist().get(i);
                                    // Only replies with a non-zero score and a FatherReplyID of 0
                                    // are kept. Nested replies and unscored ones are left out of
                                    // both the list and the average.
                                    if (entity.getBaseinfo().getScore() != 0 && entity.getBaseinfo().getFatherReplyID() == 0) {
                                        replylist.add(entity);
                                        totalScore = totalScore + entity.getBaseinfo().getScore();
                                        totalCount++;
                                    }
                                    // The average is recomputed and shown on every pass, so the
                                    // final pass leaves the total value. For example, scores 8 and
                                    // 10 give 9.0, which is shown as 4.5 after halving, and every
                                    // star child with an index below 9 is activated.
                                    float commentScore = totalCount > 0 ? totalScore / (float) totalCount : 0f;
                                    textrating.setText(new DecimalFormat("0.0").format((commentScore / 2f)));
                                    updateRating((int) commentScore);
                                }
                                // The same average, divided by 10 and scaled by 100, is appended
                                // without formatting: 9.0 gives about 90.0. With no accepted
                                // replies it shows 0.0.
                                txt_comment_rate.setText("好评度" + (totalCount > 0 ? (totalScore / (float) totalCount / 10) * 100 : 0f) + "%");
                                txt_comment_count.setText(totalCount + "条评论");
                                adapter.setItems(replylist);

                            }
                        }
                    }
                });
    }

    /**
     * Children whose index is below score are activated and the rest deactivated. A score of 0
     * clears every star, and a score above the child count lights them all.
     */
    private void updateRating(int score) {
        for (int i = 0; i < layoutStar.getChildCount(); i++) {
            if (i < score) {
                layoutStar.getChildAt(i).setActivated(true);
            } else {
                layoutStar.getChildAt(i).setActivated(false);
            }
        }
    }

    private void showAddrMapInfo() {
        // Reads the coordinates from the first post; the callers have already checked that its
        // baseinfo is non-null.
        if (goodsPlaceItem != null && goodsPlaceItem.getPostlist() != null && goodsPlaceItem.getPostlist().size() != 0) {
            Intent intent = new Intent(this, MapActivity.class);
            intent.putExtra("DEST_LAT", goodsPlaceItem.getPostlist().get(0).getBaseinfo().getLatitude());
            intent.putExtra("DEST_LON", goodsPlaceItem.getPostlist().get(0).getBaseinfo().getLongitude());
            startActivity(intent);
        }
    }

    private void callPhone(final String phone) {
        // Needs both a loaded place key and a non-empty number; otherwise no dialog appears.
        if (GoodsOriginUUID != null && !TextUtils.isEmpty(GoodsOriginUUID) && phone != null && !TextUtils.isEmpty(phone)) {
            final String finalPhone = phone;
            Util.showInfoDlgChoice(this, "打电话", phone, new Util.diagCallback() {
                @Override
                public void onCallback(boolean isOk) {
                    if (isOk) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalPhone));
                        // Without the CALL_PHONE permission granted, a confirmed call silently
                        // does nothing, because no permission request is made here.
                        if (ActivityCompat.checkSelfPermission(ShopgoodsPlaceActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    }
                }
            });
        }

    }

    /**
     * Appends one inflated row per section to layout_place_content and never removes rows, so each
     * call adds to what is already there.
     */
    private void initPediaContent() {
        PediaDetailImgsBean item = new PediaDetailImgsBean();
        if (imgsBeans != null) {
            int count = imgsBeans.size();
            // With no sections, no rows are added.
            if (count == 0) {

            } else if (count == 1) {
                for (int i = 0; i < count; i++) {
                    int flag = count - 1;
                    item = imgsBeans.get(i);
                    View v = this.getLayoutInflater().inflate(R.layout.adpter_pediadetial, null);
                    TextView txt_tip = (TextView) v.findViewById(R.id.txt_tip);
                    TextView view_part = (TextView) v.findViewById(R.id.view_part);
                    final SimpleDraweeView img_content = (SimpleDraweeView) v.findViewById(R.id.img_content);

                    final int finalI = i;
                    if (!TextUtils.isEmpty(item.getContent())) {
                        txt_tip.setText(item.getContent());
                    } else {
                        txt_tip.setText("");
                    }
                    // A section without an image hides its image view, leaving only the text.
                    if (!TextUtils.isEmpty(item.getImg())) {
                        FrescoUtils.showLongImage(img_content, item.getImg());
                    } else {
                        img_content.setVisibility(View.GONE);
                    }

                    // The tap opens the gallery over imgUrls, starting at this row's index.
                    img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = GalleryActivity.newIntent(
                                    ShopgoodsPlaceActivity.this,
                                    imgUrls,
                                    finalI);
                            startActivity(intent);
                        }
                    });
                    // Only the last row shows the view_part separator.
                    if (i == flag) {
                        view_part.setVisibility(View.VISIBLE);
                    }
                    v.setTag(item);
                    layout_place_content.addView(v);
                }
            } else {

                // Several sections: the rows are built as in the single-section case, except for
                // how empty text is handled below.
                for (int i = 0; i < count; i++) {
                    int flag = count - 1;
                    item = imgsBeans.get(i);
                    View v = this.getLayoutInflater().inflate(R.layout.adpter_pediadetial, null);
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
                        PediaDetailImgsBean item2 = imgsBeans.get(i);
                        if (!TextUtils.isEmpty(item2.getContent())) {
                            txt_tip.setText(item2.getContent());
                        } else {
                            // With several sections, a section with empty text hides its txt_tip
                            // completely, whereas a single section keeps it visible but blank.
                            txt_tip.setText("");
                            txt_tip.setVisibility(View.GONE);
                        }

                    }

                    if (!TextUtils.isEmpty(item.getImg())) {
                        FrescoUtils.showLongImage(img_content, item.getImg());
                    } else {
                        img_content.setVisibility(View.GONE);
                    }

                    // Same gallery launch as above, starting at this row's index.
                    img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = GalleryActivity.newIntent(
                                    ShopgoodsPlaceActivity.this,
                                    imgUrls,
                                    finalI);
                            startActivity(intent);
                        }
                    });
                    if (i == flag) {
                        view_part.setVisibility(View.VISIBLE);
                    }
                    v.setTag(item);
                    layout_place_content.addView(v);

                }

            }
        }
    }

    private void getGoodsplaceData(String GoodsUuid) {
        if (GoodsUuid != null && !TextUtils.isEmpty(GoodsUuid)) {
            showWait();
            RecipeNetApi.RecipeQueryOnegoodsPlace(GoodsUuid,
                    new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            hideWait();
                            if (result.isSucc()) {
                                GoodsPlaceJsonbean one = (GoodsPlaceJsonbean) result;
                                // Only a response with at least one post replaces goodsPlaceItem
                                // and fills the header; otherwise the empty bean stays in place.
                                if (one != null && one.getPostlist() != null && one.getPostlist().size() > 0) {
                                    goodsPlaceItem = one;
                                    GoodsPlaceJsonbean.PostlistEntity.BaseinfoEntity entity = one.getPostlist().get(0).getBaseinfo();
                                    text_title.setText(entity.getTitle());
                                    text_addr.setText(entity.getAddress());
                                    text_palce_phone.setText(entity.getPhone());

                                    PediaDetailImgsBean item = new PediaDetailImgsBean();
                                    String strData = entity.getContent();
                                    if (!TextUtils.isEmpty(strData)) {
                                        // text sections are separated by "xxxxx", one image per section
                                        String[] contents = entity.getContent().split("xxxxx");
                                        // At least as many sections as images. For example, with 3
                                        // sections and an imageCount of 2, sections 0 and 1 get
                                        // images and section 2 stays text-only.
                                        if (contents.length >= entity.getImageCount()) {
                                            for (int k = 0; k < contents.length; k++) {
                                                item = new PediaDetailImgsBean();
                                                item.setContent(contents[k]);
                                                // The large images are used first. The normal list
                                                // is used only if the large list is null or its size
                                                // differs from imageCount, and if neither list
                                                // matches, no section gets an image.
                                                if (entity.getLargeimagelist() != null && entity.getLargeimagelist().size() == entity.getImageCount()) {
                                                    if (k < entity.getImageCount()) {
                                                        imgUrls.add(entity.getLargeimagelist().get(k));
                                                        item.setImg(entity.getLargeimagelist().get(k));
                                                    }
                                                } else if (entity.getImagelist() != null && entity.getImagelist().size() == entity.getImageCount()) {
                                                    if (k < entity.getImageCount()) {
                                                        imgUrls.add(entity.getImagelist().get(k));
                                                        item.setImg(entity.getImagelist().get(k));
                                                    }
                                                }

                                                imgsBeans.add(item);
                                            }
                                        } else {
                                            // Fewer sections than images: each section takes the
                                            // image at its own index, and the loop below adds the
                                            // leftover images as extra sections.
                                            for (int k = 0; k < contents.length; k++) {
                                                item = new PediaDetailImgsBean();
                                                item.setContent(contents[k]);
                                                if (entity.getLargeimagelist() != null && entity.getLargeimagelist().size() == entity.getImageCount()) {
                                                    if (k < entity.getImageCount()) {
                                                        imgUrls.add(entity.getLargeimagelist().get(k));
                                                        item.setImg(entity.getLargeimagelist().get(k));
                                                    }
                                                } else if (entity.getImagelist() != null && entity.getImagelist().size() == entity.getImageCount()) {
                                                    if (k < entity.getImageCount()) {
                                                        imgUrls.add(entity.getImagelist().get(k));
                                                        item.setImg(entity.getImagelist().get(k));
                                                    }
                                                }

                                                imgsBeans.add(item);

                                            }

                                            // Leftover images come only from the large list and
                                            // stop at its end. For example, 2 sections with an
                                            // imageCount of 3 and 3 large images add one section
                                            // holding image 2, with a single space as its content.
                                            for (int k = contents.length; k < entity.getImageCount() && entity.getLargeimagelist() != null && k < entity.getLargeimagelist().size(); k++) {
                                                imgUrls.add(entity.getLargeimagelist().get(k));
                                                item = new PediaDetailImgsBean();
                                                item.setImg(entity.getLargeimagelist().get(k));
                                                item.setContent(" ");
                                                imgsBeans.add(item);

                                            }
                                        }
                                    }
                                    // Rendering waits until imgsBeans and imgUrls are complete, so
                                    // each row's gallery index lines up with the URLs collected so
                                    // far.
                                    initPediaContent();
                                }
                            }
                        }
                    });
        }

    }

    private void initActionSheetListner() {
        setTheme(R.style.ActionSheetStyleiOS7);
        actionSheetListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                // Cancelling either sheet shows a short toast.
                if (isCancel) {
                    Toast.makeText(ShopgoodsPlaceActivity.this, "cancel", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Every menu action needs a non-empty place key; without one, button clicks are
                // ignored.
                if (GoodsOriginUUID != null && !TextUtils.isEmpty(GoodsOriginUUID)) {
                    // Indices 0, 1 and 2 follow the button order set in onMore; other indices fall
                    // through to default and do nothing.
                    if (actionSheetMore == actionSheet) {
                        switch (index) {
                            case 0:
                                favorit();
                                break;
                            case 1:
                                share();
                                break;
                            case 2:
                                report();
                                break;
                            default:
                                break;
                        }
                    } else if (actionSheetReport == actionSheet) {
                        // The index goes straight into reportContent because report() builds the
                        // buttons from it in the same order.
                        String content = reportContent[index];
                        report2Server(content);

                    }
                }
            }
        };
    }

    @OnClick(R.id.img_more)
    protected void onMore() {
        if (abMore == null) {
            abMore = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("收藏", "分享", "举报")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }

        // The returned sheet is kept so the shared listener can recognise which menu was clicked.
        actionSheetMore = abMore.show();
    }

    private void report2Server(String content) {
        if (GoodsOriginUUID != null) {
            showWait();
            // Reports use the "lotustopic" type while favoriting uses "goodsorigin"; both send
            // GoodsOriginUUID.
            CommonNetApi.report("lotustopic",
                    GoodsOriginUUID,
                    content,
                    new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            hideWait();
                            String mes = "";
                            if (result.isSucc()) {
                                mes = "举报成功";
                            } else {
                                mes = "举报失败";
                            }
                            // A toast is shown for both success and failure.
                            Util.toastShort(ShopgoodsPlaceActivity.this, mes);
                        }
                    });
        }
    }

    private void favorit() {
        if (GoodsOriginUUID != null) {
            showWait();
            // As with reporting, the wait indicator is hidden and a toast is shown whatever the
            // result.
            CommonNetApi.favorit("goodsorigin", GoodsOriginUUID, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    String mes = "";
                    if (result.isSucc()) {
                        mes = "收藏成功";
                    } else {
                        mes = "收藏失败";
                    }
                    Util.toastShort(ShopgoodsPlaceActivity.this, mes);
                }
            });
        }
    }

    private void share() {
        // Requires a loaded first post; before the place loads, the share button does nothing.
        if (GoodsOriginUUID != null && goodsPlaceItem != null && goodsPlaceItem.getPostlist() != null && goodsPlaceItem.getPostlist().size() > 0) {
            // Sharing needs a non-zero image count and at least one thumbnail, whose first entry
            // becomes the share image; otherwise an info dialog is shown.
            if (goodsPlaceItem.getPostlist().get(0).getBaseinfo().getImageCount() != 0 && goodsPlaceItem.getPostlist().get(0).getBaseinfo().getImagelist() != null && goodsPlaceItem.getPostlist().get(0).getBaseinfo().getImagelist().size() > 0) {
                String shareUrl = "http://www.share-site.example/webapp/goodspost.html?PostUUID=" + goodsPlaceItem.getPostlist().get(0).getBaseinfo().getPostUUID();
                Intent intent = new Intent(this, ShareActivity.class);
                // The extra named PostUUID carries the full share URL, not the bare id.
                intent.putExtra("PostUUID", shareUrl);
                intent.putExtra("mycontent", goodsPlaceItem.getPostlist().get(0).getBaseinfo().getTitle());
                intent.putExtra("imgurl", goodsPlaceItem.getPostlist().get(0).getBaseinfo().getImagelist().get(0));
                startActivity(intent);
            } else {
                Util.showInfoDlg(this, "信息不全");
            }

        }

    }

    private void report() {
        if (abReport == null) {
            abReport = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(reportContent[0],
                            reportContent[1],
                            reportContent[2])
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        // Kept so onOtherButtonClick can route the chosen index to report2Server.
        actionSheetReport = abReport.show();
    }

    /**
     * EventBus calls this method, found by its name, on the main thread, so the reload can safely
     * touch views; it refetches the whole comment list.
     */
    public void onEventMainThread(EventGoodsplaceCommentUpdate event) {
        if (GoodsOriginUUID != null && !TextUtils.isEmpty(GoodsOriginUUID)) {
            getCommentData(GoodsOriginUUID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls lv and img_more through the generated binder, and unregistering stops
        // any further comment-update deliveries.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
