/*
 * Shows one goods item's detail page: a header with an auto-scrolling image pager, price and star
 * rating, a comment list, and a footer with origin details and a call button. onCreate builds the
 * views, then initview reads the intent extras, fetches the cart quantity and the goods data
 * (regular through getData, limit offers through queryLimitgoods), and each network callback fills
 * the views it owns. Regular and limit data are kept in entity and limitGoodsEntity, and most
 * actions first check that one of them is set. A Timer thread counts recLen down and posts to
 * handler, which redraws the countdown on the main thread, while EventBus carries cart updates.
 */
package com.drarevia.vegan.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baoyz.actionsheet.ActionSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventGoShopcar;
import com.drarevia.vegan.event.EventGoodsDetialUpdate;
import com.drarevia.vegan.event.EventGoodsdetailShopcar;
import com.drarevia.vegan.event.EventShopcarCommitDetail;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsOneBean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsPlaceJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.LimitGoodsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.RecipeShopcarBean;
import com.drarevia.vegan.model.bean.jsonbean.ShopcarBean;
import com.drarevia.vegan.model.bean.jsonbean.ShopcommentsBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.ImagePagerAdapter;
import com.drarevia.vegan.view.adapter.ImagePagerGoodsDetailAdapter;
import com.drarevia.vegan.view.adapter.ShopgoodsCommentAdapter;
import com.drarevia.vegan.view.custom.MyAutoScrollViewPager;
import com.drarevia.vegan.view.fragment.ImageFragment;
import com.drarevia.vegan.view.fragment.ImageFragmentGoodsdetail;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecipeShopcardetailActivity extends BaseActivity {
    /**
     * Labels for the report sheet's buttons and the text sent to the server; the listener indexes
     * this array by the tapped button, so its order must match the titles passed in report().
     */
    String[] reportContent = new String[]{"内容不当", "虚假信息", "盗用侵权"};
    /**
     * abMore and abReport are built once and reused; actionSheetMore and actionSheetReport hold
     * the sheet last shown from each, which the shared listener compares by identity to route
     * clicks.
     */
    ActionSheet.Builder abMore;
    ActionSheet actionSheetMore;

    ActionSheet.Builder abReport;
    ActionSheet actionSheetReport;

    /**
     * These views are found by hand in bindFootrView and initListView, not by ButterKnife, so they
     * stay null until those run; the null checks in the callbacks guard against that.
     */
    ImageView img_car, img_phone;
    SimpleDraweeView img_footer_content;
    TextView txt_count, txt_add_shopcar, txt_now_buy,
            txt_goodsplace, txt_footer_name, txt_footer_stander, txt_footer_packing,
            txt_footer_brand, txt_footer_location, txt_footer_phone;
    LinearLayout ln_place;
    @Bind(R.id.lv)
    ListView lv;
    Button btn_see_comment;

    View header;
    View footer;
    private ShopgoodsCommentAdapter adapter;
    private List<GoodsOneBean.PostlistEntity> list;
    /**
     * GoodsUUID starts empty but is overwritten with the intent extra, which may be null; GoodsNum
     * is the raw quantity string from the intent.
     */
    private String GoodsUUID = "", GoodsNum;
    /**
     * Cart quantity of this goods as shown in txt_count; the cart handlers reread it from that
     * text before adding one.
     */
    private int goodsNum = 0;
    /**
     * Running sum and count of scored top-level comments, used for the average rating and the
     * approval percentage; totalCount also decides whether the see-comments button opens the
     * comment list.
     */
    private float totalScore = 0;
    private int totalCount = 0;
    TextView textrating;
    LinearLayout layoutStar;
    private List<ShopcommentsBean.ReplylistEntity> replylist;
    RequestQueue mQueue;
    /**
     * Cart id from initShopcar; it stays empty until that response arrives, and add-to-cart
     * requests send whatever value it holds then. PostUUID is the intent extra, where the value
     * timeLimit selects the limit-offer path.
     */
    private String shoppingCarUUid = "", PostUUID;
    MyAutoScrollViewPager viewpager;
    private ArrayList<View> pageview;
    /**
     * Regular goods record, replaced by the server's first result in getData.
     */
    private GoodsOneBean.PostlistEntity entity;
    @Bind(R.id.img_more)
    ImageView img_more;
    TextView txt_name, txt_unit, txt_price, txt_content, txt_title, txt_comment_count, txt_comment_rate, txt_limit_time_notice,textpageindicator;
    RelativeLayout rl_img;

    /**
     * limitGoodsEntity is the first limit-offer result; limitGoodsOne is the whole response, whose
     * first entry supplies the limit and sold counts to the cart handlers and the countdown text.
     */
    private LimitGoodsJsonbean.PostlistEntity limitGoodsEntity;
    private LimitGoodsJsonbean limitGoodsOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_shopcardetail);
        // 注册到 EventBus
        EventBus.getDefault().register(this);
        // Binding comes after setContentView so lv and img_more exist, and before initview, which
        // adds the header and footer to lv.
        ButterKnife.bind(this);
        // The request queue is stopped in onDestroy.
        mQueue = Volley.newRequestQueue(this);
        initview();
        initActionSheetListner();

    }

    /**
     * Reads the extras and starts the screen's requests. initListView must run before the quantity
     * code because it binds txt_count. The quantity has three cases: GoodsNum null or empty shows
     * 0; "0" asks the server for the cart and takes the count of the matching goods; any other
     * value is parsed directly, so a non-numeric string throws NumberFormatException.
     */
    private void initview() {
        Intent intent = getIntent();
        if (text_title != null) {
            text_title.setText("商品详情");
        }
        GoodsUUID = intent.getStringExtra("GoodsUUID");
        GoodsNum = intent.getStringExtra("GoodsNum");
        PostUUID = intent.getStringExtra("PostUUID");
        replylist = new ArrayList<ShopcommentsBean.ReplylistEntity>();
        initShopcar();
        initListView();
        if (!TextUtils.isEmpty(GoodsNum)) {
            if (GoodsNum.equals("0")) { //查询购物车中该商品数量
                showWait();
                RecipeNetApi.RecipeQueryshopcar(new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            ShopcarBean bean = (ShopcarBean) result;
                            // The cart response is used only when its list and cause are both
                            // non-null and the list has entries; if several entries match this
                            // goods, the last one wins.
                            if (bean.getPostlist() != null && bean.getCause() != null && bean.getPostlist().size() > 0) {
                                for (int i = 0; i < bean.getPostlist().size(); i++) {
                                    ShopcarBean.PostlistEntity postlistEntity = bean.getPostlist().get(i);
                                    String s = postlistEntity.getBaseinfo().getLotusGoodsCount() + "";
                                    String GoodsOneUUID = postlistEntity.getBaseinfo().getLotusGoodsUUID();
                                    if (!TextUtils.isEmpty(GoodsUUID) && GoodsOneUUID.equals(GoodsUUID)) {
                                        if (txt_count != null) {
                                            txt_count.setText(postlistEntity.getBaseinfo().getLotusGoodsCount() + "");
                                        }
                                        goodsNum = postlistEntity.getBaseinfo().getLotusGoodsCount();
                                        GoodsNumInitial = goodsNum;
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                // Example: GoodsNum "3" sets goodsNum and GoodsNumInitial to 3 and shows 3 without
                // a request.
                goodsNum = Integer.parseInt(GoodsNum);
                GoodsNumInitial = goodsNum;
                if (txt_count != null) {
                    txt_count.setText(goodsNum + "");
                }
            }
        } else {
            goodsNum = 0;
            GoodsNumInitial = goodsNum;
            if (txt_count != null) {
                txt_count.setText(goodsNum + "");
            }
        }
        // entity and limitGoodsEntity are both still null at this point, so this call builds
        // nothing; the pager is filled later when goods data arrives.
        initViewpager();
        // From here entity is non-null even before data loads, which already satisfies the
        // entity-or-limit checks in the action handlers.
        entity = new GoodsOneBean.PostlistEntity();
        list = new ArrayList<GoodsOneBean.PostlistEntity>();
        // Limit offers are queried directly; other goods go through getData, which also queries
        // the limit offer once the regular data is shown.
        if (PostUUID != null && PostUUID.equals("timeLimit")) {
            queryLimitgoods(GoodsUUID);
        } else {
            getData(GoodsUUID);
        }
    }

    /**
     * Fetches the time-limit offer for this goods and, when the first result matches GoodsUUID and
     * has TopFlag 0, fills the header and footer like getData but with the limit price. The first
     * result is stored in limitGoodsOne before that check, so the cart handlers apply the limit
     * quota whenever the request returns a result.
     */
    private void queryLimitgoods(final String GoodsUUID) {
        showWait();
        CommonNetApi.limitShopgoodsQuery(GoodsUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                final LimitGoodsJsonbean one = (LimitGoodsJsonbean) result;
                if (one.isSucc() && one.getPostlist() != null && one.getPostlist().size() > 0) {
                    limitGoodsOne = one;
                    if (GoodsUUID.equals(one.getPostlist().get(0).getBaseinfo().getPostUUID()) && one.getPostlist().get(0).getBaseinfo().getTopFlag() == 0) {
                        if (txt_price != null) {
                            txt_price.setText("￥" + one.getPostlist().get(0).getBaseinfo().getLimitPrice());
                        }
                        // Seconds left in the offer, and units still available as limit minus
                        // sold.
                        int duration = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLeftSecond();
                        int currentCount = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLimitCount()
                                - limitGoodsOne.getPostlist().get(0).getBaseinfo().getSoldCount();

                        new Date(System.currentTimeMillis());
                        // diff[0] starts at duration and is decremented once, so the countdown
                        // begins at duration − 1; for example 3725 seconds gives recLen 3724.
                        long diff[] = {duration};
                        final LimitGoodsJsonbean.PostlistEntity baseInfo = one.getPostlist().get(0);
                        limitGoodsEntity = baseInfo;
                        diff[0] = duration;
                        diff[0]--;
                        // An expired or sold-out offer drops the countdown notice and the buy
                        // button and shows the regular unit price instead.
                        if (duration <= 0 || currentCount <= 0) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            if (txt_limit_time_notice != null) {
                                txt_limit_time_notice.setVisibility(View.GONE);
                            }
                            if (txt_now_buy != null) {
                                txt_now_buy.setVisibility(View.GONE);
                            }
                            if (txt_price != null) {
                                txt_price.setText("￥" + baseInfo.getBaseinfo().getUnitPrice());
                            }
                        }

                        if (duration > 0 && currentCount > 0) {
                            recLen = diff[0];
                            if (txt_price != null) {
                                txt_price.setText("￥" + baseInfo.getBaseinfo().getLimitPrice());
                            }
                            if (timer != null) {
                                // The shared task then decrements recLen every second on the timer
                                // thread and posts what=1 to handler.
                                timer.schedule(task, 1000, 1000);
                            }
                        }
                        if (txt_name != null) {
                            txt_name.setText(baseInfo.getBaseinfo().getTitle());
                        }
                        if (text_title != null) {
                            text_title.setText(baseInfo.getBaseinfo().getTitle());
                        }
                        if (txt_title != null) {
                            txt_title.setText(baseInfo.getBaseinfo().getTitle());
                        }
                        if (txt_footer_name != null) {
                            txt_footer_name.setText(baseInfo.getBaseinfo().getTitle());
                        }
                        if (txt_unit != null) {
                            txt_unit.setText("/" + baseInfo.getBaseinfo().getUnit());
                        }
                        if (txt_content != null) {
                            txt_content.setText(baseInfo.getBaseinfo().getContent());
                        }
                        if (txt_footer_stander != null) {
                            txt_footer_stander.setText("/" + baseInfo.getBaseinfo().getUnit());
                        }
                        // A non-empty origin id is kept for place taps and triggers the origin
                        // lookup that fills the footer.
                        if (!TextUtils.isEmpty(baseInfo.getBaseinfo().getGoodsOriginUUID())) {
                            GoodsOriginUUID = baseInfo.getBaseinfo().getGoodsOriginUUID();
                            getGoodsplaceData(baseInfo.getBaseinfo().getGoodsOriginUUID());
                        }
                        if (baseInfo.getBaseinfo().getImageCount() > 0) {
                            if (baseInfo.getBaseinfo().getImagelist() != null && baseInfo.getBaseinfo().getImagelist().size() > 0) {
                                FrescoUtils.showImage(img_footer_content,
                                        baseInfo.getBaseinfo().getImagelist().get(0));
                            }
                        }
                        String locateion;
                        if (baseInfo.getBaseinfo().getContent().contains("产地")) {
                            locateion = baseInfo.getBaseinfo().getContent();
                            // The cut starts three characters after the marker 产地: the two marker
                            // characters plus one following character. Math.min keeps the index
                            // within the string. Example: content A产地:Hill\rmore has the marker at
                            // index 1, so the cut starts at 4 giving Hill\rmore, and the cut at \r
                            // leaves Hill.
                            locateion = locateion.substring(Math.min(locateion.indexOf("产地") + 3, locateion.length()));
                            if (locateion.contains("\r")) {
                                locateion = locateion.substring(0, locateion.indexOf("\r"));
                            }
                            if (txt_footer_location != null) {
                                txt_footer_location.setText(locateion);
                            }
                        }
                        // With no praise recorded, up to ten stars are lit as a default until
                        // getCommentData computes a real average.
                        if (baseInfo.getBaseinfo().getPraiseTimes() == 0) { //获取评分
                            updateRating(10);
                        }
                        // The entity is handed to handler with what=100, whose handleMessage
                        // stores it again and rebuilds the pager from its image list on the main
                        // thread.
                        Message msg = handler.obtainMessage();
                        msg.what = 100;
                        msg.obj = limitGoodsEntity;
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string after dropping everything from the first dot, so a
     * fractional-seconds suffix is ignored. A string that does not match prints a stack trace and
     * returns null; a null argument throws at contains.
     */
    public static Date stringToDate(String str) {
        if (str.contains(".")) {
            str = str.substring(0, str.indexOf("."));
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Inflates the footer and binds the views. txt_count, img_car, txt_add_shopcar and txt_now_buy
     * come from the activity layout, the rest from the inflated footer. This must run before
     * initListView adds the footer to lv.
     */
    private void bindFootrView() {
        footer = getLayoutInflater().inflate(
                R.layout.listfooter_goodsdetail_desc, null);
        txt_count = (TextView) findViewById(R.id.txt_count);
        img_car = (ImageView) findViewById(R.id.img_car);

        txt_add_shopcar = (TextView) findViewById(R.id.txt_add_shopcar);
        txt_now_buy = (TextView) findViewById(R.id.txt_now_buy);
        ln_place = (LinearLayout) footer.findViewById(R.id.ln_place);
        txt_footer_name = (TextView) footer.findViewById(R.id.txt_footer_name);
        btn_see_comment = (Button) footer.findViewById(R.id.btn_see_comment);

        txt_footer_stander = (TextView) footer.findViewById(R.id.txt_footer_stander);
        txt_footer_packing = (TextView) footer.findViewById(R.id.txt_footer_packing);
        txt_footer_brand = (TextView) footer.findViewById(R.id.txt_footer_brand);
        txt_footer_location = (TextView) footer.findViewById(R.id.txt_footer_location);
        img_footer_content = (SimpleDraweeView) footer.findViewById(R.id.img_footer_content);

        txt_footer_phone = (TextView) footer.findViewById(R.id.txt_footer_phone);
        img_phone = (ImageView) footer.findViewById(R.id.img_phone);
        img_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phone is set only by getGoodsplaceData, so taps do nothing until origin data has
                // loaded.
                if (phone != null && !TextUtils.isEmpty(phone)) {
                    callPhone(phone);
                }
            }
        });
        btn_see_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalCount counts only scored top-level comments, so this toast can appear even
                // when the server returned replies without a score.
                if (totalCount == 0) {
                    Util.toastShort(RecipeShopcardetailActivity.this, "目前没有评价");
                } else {
                    Intent intent = new Intent(RecipeShopcardetailActivity.this,
                            ShopgoodsCommentsActivity.class);
                    intent.putExtra("GoodsUUID", GoodsUUID);
                    startActivity(intent);
                }
            }
        });
        img_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.go2Activity(RecipeShopcardetailActivity.this, ShopCarSecondActivity.class);
            }
        });
    }

    /**
     * Builds the list: the header from listheader_shopgoods_detail, the footer from bindFootrView,
     * then the comment adapter, and finally starts the comment request.
     */
    private void initListView() {
        bindFootrView();
        adapter = new ShopgoodsCommentAdapter(this);

        header = getLayoutInflater().inflate(
                R.layout.listheader_shopgoods_detail, null);
        // 含有滑动看大图的layout
        txt_goodsplace = (TextView) header.findViewById(R.id.txt_goodsplace);
        textpageindicator = (TextView) header.findViewById(R.id.text_page_indicator);
        txt_limit_time_notice = (TextView) header.findViewById(R.id.txt_limit_time_notice);
        viewpager = (MyAutoScrollViewPager) header.findViewById(R.id.view_pager);
        txt_name = (TextView) header.findViewById(R.id.txt_name);
        txt_unit = (TextView) header.findViewById(R.id.txt_unit);
        txt_price = (TextView) header.findViewById(R.id.txt_price);
        txt_content = (TextView) header.findViewById(R.id.txt_content);
        txt_title = (TextView) header.findViewById(R.id.txt_title);
        layoutStar = (LinearLayout) header.findViewById(R.id.layout_star);
        textrating = (TextView) header.findViewById(R.id.text_rating);
        rl_img = (RelativeLayout) header.findViewById(R.id.rl_img);
        txt_comment_rate = (TextView) header.findViewById(R.id.txt_comment_rate);
        txt_comment_count = (TextView) header.findViewById(R.id.txt_comment_count);
        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // set screen width to image
        // The image area is forced to a square of the screen width; a screen 1080 px wide gives
        // 1080 × 1080.
        ViewGroup.LayoutParams lp = rl_img.getLayoutParams();
        lp.width = width;
        lp.height = width;
        rl_img.setLayoutParams(lp);
        // Header and footer are added before setAdapter, which older Android versions require for
        // addHeaderView.
        lv.addHeaderView(header);
        lv.addFooterView(footer);
        lv.setAdapter(adapter);
        txt_goodsplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GoodsOriginUUID is set only when a goods response carries an origin id, so taps
                // before that are ignored.
                if (GoodsOriginUUID != null && !TextUtils.isEmpty(GoodsOriginUUID)) {
                    Intent intent = new Intent(RecipeShopcardetailActivity.this, ShopgoodsPlaceActivity.class);
                    intent.putExtra("GoodsOriginUUID", GoodsOriginUUID);
                    startActivity(intent);
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Header and footer taps are ignored. Comment rows map to adapter index position − 1 because
                // of the header.
                if (position > 0 && position != adapter.getCount() + 1) {
                    // The comment is copied into an ActivityTopicBean and handed over through
                    // GlobalCache rather than intent extras. Some fields are reused: TopFlag
                    // receives the post ID and LastReplyTime the father post UUID. The casts
                    // expect ArrayList instances, and the image list must be non-null because its
                    // size is read.
                    ShopcommentsBean.ReplylistEntity baseinfo = adapter.getItem(position - 1);
                    ActivityTopicBean item = new ActivityTopicBean();
                    item.setPraiseTimes(baseinfo.getBaseinfo().getPraiseTimes());
                    item.setReplyTimes(baseinfo.getBaseinfo().getReplyTimes());
                    item.setPosterAvatar(baseinfo.getBaseinfo().getPosterAvatar());
                    item.setPosterNickname(baseinfo.getBaseinfo().getReplyerNickname());
                    item.setCreateTime(baseinfo.getBaseinfo().getCreateTime());
                    item.setContent(baseinfo.getBaseinfo().getContent());
                    ArrayList<String> imgs = (ArrayList<String>) baseinfo.getBaseinfo().getImagelist();
                    item.setImagelist(imgs);
                    int imgCount = imgs.size();
                    item.setImageCount(imgCount);
                    ArrayList<String> imgs1 = (ArrayList<String>) baseinfo.getBaseinfo().getLargeimagelist();
                    item.setLargeimagelist(imgs1);
                    item.setPostUUID(baseinfo.getBaseinfo().getReplyUUID());
                    item.setViewTimes(baseinfo.getBaseinfo().getViewTimes());
                    item.setTopFlag(baseinfo.getBaseinfo().getPostID());
                    item.setLastReplyTime(baseinfo.getBaseinfo().getFatherPostUUID());
                    GlobalCache.setActivityTopicBeanForShow(item);
                    Util.go2Activity(RecipeShopcardetailActivity.this,
                            ShopgoodCommentoneActivity.class);
                }
            }
        });
        // Comments are requested using GoodsUUID as the post key.
        getCommentData(GoodsUUID);
    }

    /**
     * Fills the pager from whichever entity has images: regular goods use their large images in
     * ImageFragmentGoodsdetail pages, limit offers use their normal image list in ImageFragment
     * pages. Pages auto-scroll every 3000 ms, starting at the first page. The tap handler is
     * attached whenever either entity is set, even when neither branch filled the pager, and each
     * call adds another page listener.
     */
    private void initViewpager() {
        if (entity != null || limitGoodsEntity != null) {
            if (entity != null && entity.getBaseinfo() != null && entity.getBaseinfo().getLargeimagelist() != null) {
                List<String> imageList = entity.getBaseinfo().getLargeimagelist();
                ArrayList<ImageFragmentGoodsdetail> fragmentList = new ArrayList<ImageFragmentGoodsdetail>();

                for (String strItem : imageList) {
                    ImageFragmentGoodsdetail item = new ImageFragmentGoodsdetail();
                    Bundle b = new Bundle();
                    b.putString("imgUrl", strItem);
                    item.setArguments(b);
                    fragmentList.add(item);
                }

                ImagePagerGoodsDetailAdapter pagerAdapter =
                        new ImagePagerGoodsDetailAdapter(getSupportFragmentManager(), fragmentList);
                viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                viewpager.setAdapter(pagerAdapter);
                viewpager.setInterval(3000);
                viewpager.startAutoScroll();
                viewpager.setCurrentItem(0, true);
            } else if (limitGoodsEntity != null && limitGoodsEntity.getBaseinfo() != null && limitGoodsEntity.getBaseinfo().getImagelist() != null) {
                List<String> imageList = limitGoodsEntity.getBaseinfo().getImagelist();
                ArrayList<ImageFragment> fragmentList = new ArrayList<ImageFragment>();

                for (String strItem : imageList) {
                    ImageFragment item = new ImageFragment();
                    Bundle b = new Bundle();
                    b.putString("imgUrl", strItem);
                    item.setArguments(b);
                    fragmentList.add(item);
                }

                ImagePagerAdapter pagerAdapter =
                        new ImagePagerAdapter(getSupportFragmentManager(), fragmentList);
                viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                viewpager.setAdapter(pagerAdapter);
                viewpager.setInterval(3000);
                viewpager.startAutoScroll();
                viewpager.setCurrentItem(0, true);
            }
            // Tapping the pager opens the full-screen gallery through onViewPageTab.
            viewpager.setCustomClick(new MyAutoScrollViewPager.Click() {
                @Override
                public void onClick() {
                    onViewPageTab();
                }
            });
        }
    }

    /**
     * Opens the gallery at the pager's current index. Unlike initViewpager, the limit offer's
     * large images take precedence here; an entity with no images or no large list leads to
     * nothing.
     */
    private void onViewPageTab() {
        if (limitGoodsEntity != null && limitGoodsEntity.getBaseinfo() != null && limitGoodsEntity.getBaseinfo().getImageCount() > 0 && limitGoodsEntity.getBaseinfo().getLargeimagelist() != null) {
            Intent intent = GalleryActivity.newIntent(this,
                    (ArrayList<String>) (limitGoodsEntity.getBaseinfo().getLargeimagelist()), viewpager.getCurrentItem());
            startActivity(intent);
        } else if (entity != null && entity.getBaseinfo() != null && entity.getBaseinfo().getImageCount() > 0 && entity.getBaseinfo().getLargeimagelist() != null) {
            Intent intent = GalleryActivity.newIntent(this,
                    (ArrayList<String>) (entity.getBaseinfo().getLargeimagelist()), viewpager.getCurrentItem());
            startActivity(intent);
        }
    }

    /**
     * Origin id used by txt_goodsplace taps and for fetching the origin record.
     */
    private String GoodsOriginUUID = "";
    /**
     * Fetches the regular goods record and fills header and footer with its unit price, then
     * builds the pager and queries a limit offer for the same UUID, which can replace the price
     * and start the countdown. An empty result list leaves the page as it was; getPostlist() must
     * not be null here.
     */
    private void getData(final String GoodsUUID) {
        showWait();
        RecipeNetApi.RecipeQueryOnegoods(GoodsUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    GoodsOneBean bean = (GoodsOneBean) result;
                    if (bean.getPostlist().size() > 0) {
                        final GoodsOneBean.PostlistEntity baseInfo = bean.getPostlist().get(0);
                        entity = baseInfo;
                        if (txt_name != null) {
                            txt_name.setText(baseInfo.getBaseinfo().getTitle());
                        }
                        if (text_title != null) {
                            text_title.setText(baseInfo.getBaseinfo().getTitle());
                        }
                        if (txt_title != null) {
                            txt_title.setText(baseInfo.getBaseinfo().getTitle());
                        }
                        if (txt_footer_name != null) {
                            txt_footer_name.setText(baseInfo.getBaseinfo().getTitle());
                        }
                        if (txt_unit != null) {
                            txt_unit.setText("/" + baseInfo.getBaseinfo().getUnit());
                        }
                        if (txt_price != null) {
                            txt_price.setText("￥" + baseInfo.getBaseinfo().getUnitPrice());
                        }
                        if (txt_content != null) {
                            txt_content.setText(baseInfo.getBaseinfo().getContent());
                        }

                        if (txt_footer_stander != null) {
                            txt_footer_stander.setText("/" + baseInfo.getBaseinfo().getUnit());
                        }
                        // The footer location is written in up to three steps: the origin title
                        // here, then any 产地 text from the content, then the origin record's title
                        // when getGoodsplaceData returns; whichever runs last wins.
                        if (txt_footer_location != null) {
                            txt_footer_location.setText(baseInfo.getBaseinfo().getGoodsOriginTitle());
                        }
                        // Without an origin title the place link is hidden and no origin lookup
                        // happens.
                        if(TextUtils.isEmpty(baseInfo.getBaseinfo().getGoodsOriginTitle())) {
                            if(txt_goodsplace!=null){
                                txt_goodsplace.setVisibility(View.GONE);
                            }
                        }else{
                            if(txt_goodsplace!=null){
                                txt_goodsplace.setText(baseInfo.getBaseinfo().getGoodsOriginTitle());
                            }
                            if (!TextUtils.isEmpty(baseInfo.getBaseinfo().getGoodsOriginUUID())) {
                                GoodsOriginUUID = baseInfo.getBaseinfo().getGoodsOriginUUID();
                                getGoodsplaceData(baseInfo.getBaseinfo().getGoodsOriginUUID());
                            }
                        }

                        if (baseInfo.getBaseinfo().getImageCount() > 0) {
                            // The footer image uses the first small image; getGoodsplaceData may
                            // later replace it with the origin's image.
                            if (baseInfo.getBaseinfo().getImagelist() != null && baseInfo.getBaseinfo().getImagelist().size() > 0) {
                                if (img_footer_content != null) {
                                    FrescoUtils.showImage(img_footer_content,
                                            baseInfo.getBaseinfo().getImagelist().get(0));
                                }
                            }
                        }
                        String locateion;
                        if (baseInfo.getBaseinfo().getContent().contains("产地")) {
                            locateion = baseInfo.getBaseinfo().getContent();
                            locateion = locateion.substring(Math.min(locateion.indexOf("产地") + 3, locateion.length()));
                            if (locateion.contains("\r")) {
                                locateion = locateion.substring(0, locateion.indexOf("\r"));
                            }
                            if (txt_footer_location != null) {
                                txt_footer_location.setText(locateion);
                            }
                        }
                        if (baseInfo.getBaseinfo().getPraiseTimes() == 0) { //获取评分
                            updateRating(10);
                        }
                        // The pager is built only now that entity has its images, and the limit
                        // query runs afterwards so a limit offer can override the price.
                        initViewpager();
                        queryLimitgoods(GoodsUUID);
                    }
                }
            }
        });
    }

    /**
     * Computes the rating from scored top-level replies and shows only the first such reply in the
     * list. Example: top-level scores 8 and 10 give an average of 9.0, nine lit stars, and
     * approval 9 / 10 × 100 = 90.0%. Replies scored 0 or with a parent reply are skipped. If the
     * request succeeds but has no cause or no replies, the see-comments button is hidden.
     */
    private void getCommentData(String PostUUID) {
        showWait();
        RecipeNetApi.getShopgoodsComment(PostUUID, 0, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    ShopcommentsBean bean = (ShopcommentsBean) result;
                    if (bean.getCause() != null && bean.getReplylist() != null && bean.getReplylist().size() > 0) {
                        for (int i = 0; i < bean.getReplylist().size(); i++) {
                            ShopcommentsBean.ReplylistEntity entity = bean.getReplylist().get(i);
                            if (entity.getBaseinfo().getScore() != 0) {
                                if (entity.getBaseinfo().getFatherReplyID() == 0) {
                                    if (totalCount == 0) { //保证只显示一条
                                        replylist.add(entity);
                                    }
                                    totalScore += entity.getBaseinfo().getScore();
                                    totalCount++;
                                }
                            }
                            // The adapter and rating are refreshed inside the loop, once per
                            // reply, so the last pass leaves the final values.
                            adapter.setItems(replylist);
                            if (totalCount > 0) {
                                float goodScore = totalScore / totalCount;
                                textrating.setText(new DecimalFormat("0.0").format(goodScore));
                                updateRating((int) goodScore);
                            }
                        }
                        if (txt_comment_rate != null && totalCount > 0) {
                            // Float arithmetic, so the text carries a decimal, such as 90.0%.
                            txt_comment_rate.setText("好评度" + totalScore / totalCount / 10.0F * 100.0F + "%");
                        }
                        if (txt_comment_count != null) {
                            txt_comment_count.setText(totalCount + "条评论");
                        }
                    } else {
                        if (btn_see_comment != null) {
                            btn_see_comment.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private String phone="";
    /**
     * Loads the origin record and fills the footer's phone, location, place link and image,
     * preferring the large image list and showing it with showLongImage. It also stores phone for
     * the call button and reveals ln_place. Null or empty ids skip the request.
     */
    private void getGoodsplaceData(String GoodsUuid) {

        if(GoodsUuid!=null&&!TextUtils.isEmpty(GoodsUuid)){
            showWait();
            RecipeNetApi.RecipeQueryOnegoodsPlace(GoodsUuid, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if(result.isSucc()){
                        GoodsPlaceJsonbean one=(GoodsPlaceJsonbean)result;
                        if(one!=null&&one.getPostlist()!=null&&one.getPostlist().size()>0){
                            GoodsPlaceJsonbean.PostlistEntity.BaseinfoEntity entity = one.getPostlist().get(0).getBaseinfo();
                            if(txt_footer_phone!=null){
                                txt_footer_phone.setText("联系电话："+entity.getPhone());
                            }
                            if(txt_footer_location!=null){
                                txt_footer_location.setText(entity.getTitle());
                            }
                            if(txt_goodsplace!=null){
                                txt_goodsplace.setText(entity.getTitle());
                            }
                            if (entity.getImageCount() > 0) {
                                if (entity.getLargeimagelist() != null && entity.getLargeimagelist().size() > 0) {
                                    if (img_footer_content != null) {
                                        FrescoUtils.showLongImage(img_footer_content,
                                                entity.getLargeimagelist().get(0));
                                    }
                                } else if (entity.getImagelist() != null && entity.getImagelist().size() > 0) {
                                    if (img_footer_content != null) {
                                        FrescoUtils.showLongImage(img_footer_content,
                                                entity.getImagelist().get(0));
                                    }
                                }
                            }
                            // The call button reads this value, so it becomes usable only after
                            // this response.
                            phone = entity.getPhone();
                            if (ln_place != null) {
                                ln_place.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Lights the first score children of layoutStar and clears the rest; score 3 activates
     * children 0 to 2. A score at or above the child count lights all of them, and 0 or less
     * lights none. Callers pass truncated averages, so 8.9 lights 8.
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


    /**
     * Requests the cart id with a fixed city argument and stores it both in shoppingCarUUid and on
     * the current user. It runs alongside the other requests and shows no waiting dialog.
     */
    private void initShopcar() {
        RecipeNetApi.RecipeAddshopcar("成都", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    RecipeShopcarBean bean = (RecipeShopcarBean) result;
                    shoppingCarUUid = bean.getShoppingCartUUID();
                    UserUtil.getUser().setShoppingCartUUID(bean.getShoppingCartUUID());

                }

            }
        });
    }

    /**
     * Single-entry list of this goods UUID, passed to checkout.
     */
    private ArrayList<CharSequence> GoodsUUIDs;

    /**
     * Buy now adds one unit to the cart, then opens checkout for this goods alone. When
     * limitGoodsOne holds a result, the remaining quota is limit − sold − goodsNum; limit 10, sold
     * 7 and 2 in the cart leave 1, so one unit is added. With no quota left, checkout opens
     * directly and no add request is sent. Without limit data the goods go to checkout as a
     * regular cart item.
     */
    @OnClick(R.id.txt_now_buy)
    protected void onNowBuy() {
        // The same timestamp is sent for both date parameters of the add request.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final String date = sDateFormat.format(new Date());
        if (limitGoodsOne != null && limitGoodsOne.getPostlist() != null&& limitGoodsOne.getPostlist().size() > 0) {
            int leftCount = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLimitCount()
                    - limitGoodsOne.getPostlist().get(0).getBaseinfo().getSoldCount()
                    - goodsNum;
            if (leftCount > 0) {
                if (!TextUtils.isEmpty(GoodsUUID)) {
                    showWait();
                    RecipeNetApi.recipeAddshoppingcar(shoppingCarUUid, GoodsUUID, date, date, "selected",
                            new INetApi() {
                                @Override
                                public void onFinished(JsonBeanBase result) {
                                    hideWait();
                                    if (result.isSucc()) {
                                        // The count is reread from txt_count, so that text must
                                        // hold an integer.
                                        String str = txt_count.getText().toString();
                                        goodsNum = Integer.parseInt(str);
                                        goodsNum = goodsNum + 1;
                                        txt_count.setText(goodsNum + "");
                                        // Both events are posted after every successful add,
                                        // before checkout opens.
                                        EventBus.getDefault().post(new EventGoodsDetialUpdate());
                                        EventBus.getDefault().post(new EventGoodsdetailShopcar());

                                        // Checkout receives only this goods UUID, with type
                                        // "LimitGood" for a limit offer; regular goods go as cart goods.
                                        GoodsUUIDs = new ArrayList<>();
                                        GoodsUUIDs.add(GoodsUUID);
                                        if (GoodsUUIDs != null && GoodsUUIDs.size() > 0) {
                                            Intent intent = new Intent(RecipeShopcardetailActivity.this, ShopcarCommitActivity.class);
                                            intent.putCharSequenceArrayListExtra("GoodsUUIDs", GoodsUUIDs);
                                            intent.putExtra("type", "LimitGood");
                                            startActivity(intent);

                                        }
                                    }
                                }
                            });
                }
            } else {
                // Quota used up: checkout opens with the LimitGood type and no add request is
                // sent.
                GoodsUUIDs = new ArrayList<>();
                GoodsUUIDs.add(GoodsUUID);
                if (GoodsUUIDs != null && GoodsUUIDs.size() > 0) {
                    Intent intent = new Intent(this, ShopcarCommitActivity.class);
                    intent.putCharSequenceArrayListExtra("GoodsUUIDs", GoodsUUIDs);
                    intent.putExtra("type", "LimitGood");
                    startActivity(intent);
                }
            }
        } else {
            if (!TextUtils.isEmpty(GoodsUUID)) {
                showWait();
                RecipeNetApi.recipeAddshoppingcar(shoppingCarUUid, GoodsUUID, date, date, "selected",
                        new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                hideWait();
                                if (result.isSucc()) {
                                    String str = txt_count.getText().toString();
                                    goodsNum = Integer.parseInt(str);
                                    goodsNum = goodsNum + 1;
                                    txt_count.setText(goodsNum + "");
                                    EventBus.getDefault().post(new EventGoodsDetialUpdate());
                                    EventBus.getDefault().post(new EventGoodsdetailShopcar());

                                    GoodsUUIDs = new ArrayList<>();
                                    GoodsUUIDs.add(GoodsUUID);
                                    if (GoodsUUIDs != null && GoodsUUIDs.size() > 0) {
                                        Intent intent = new Intent(RecipeShopcardetailActivity.this, ShopcarCommitActivity.class);
                                        intent.putCharSequenceArrayListExtra("GoodsUUIDs", GoodsUUIDs);
                                        // Regular goods tag checkout with type
                                        // RecipeShopcarActivity instead of LimitGood.
                                        intent.putExtra("type", "RecipeShopcarActivity");
                                        startActivity(intent);

                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Adds one unit to the cart and bumps the shown count, using the same quota rule as onNowBuy;
     * with no quota left it only shows a toast. A success posts EventGoodsDetialUpdate and
     * EventGoodsdetailShopcar, and either outcome shows a toast.
     */
    @OnClick(R.id.txt_add_shopcar)
    protected void onAddToShopcar() {
        if (limitGoodsOne != null && limitGoodsOne.getPostlist() != null && limitGoodsOne.getPostlist().size() > 0) {
            int leftCount = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLimitCount()
                    - limitGoodsOne.getPostlist().get(0).getBaseinfo().getSoldCount()
                    - goodsNum;
            if (leftCount > 0) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                final String date = sDateFormat.format(new Date());
                if (!TextUtils.isEmpty(GoodsUUID)) {
                    showWait();
                    RecipeNetApi.recipeAddshoppingcar(shoppingCarUUid, GoodsUUID, date, date, "selected", new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            hideWait();
                            if (result.isSucc()) {
                                Util.toastShort(RecipeShopcardetailActivity.this, "加入购物车成功");
                                String str = txt_count.getText().toString();
                                goodsNum = Integer.parseInt(str);
                                goodsNum = goodsNum + 1;
                                if (txt_count != null) {
                                    txt_count.setText(goodsNum + "");
                                }
                                EventBus.getDefault().post(new EventGoodsDetialUpdate());
                                EventBus.getDefault().post(new EventGoodsdetailShopcar());
                            } else {
                                Util.toastShort(RecipeShopcardetailActivity.this, "加入购物车失败");
                            }
                        }
                    });
                }
            } else {
                // Reached when limit − sold − goodsNum is 0 or less, for example limit 5, sold 3
                // and 2 in the cart.
                Util.toastShort(this, "抱歉，剩余抢购商品数额不足");
            }
        } else {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String date = sDateFormat.format(new Date());
            if (!TextUtils.isEmpty(GoodsUUID)) {
                showWait();
                RecipeNetApi.recipeAddshoppingcar(shoppingCarUUid, GoodsUUID, date, date, "selected", new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            Util.toastShort(RecipeShopcardetailActivity.this, "加入购物车成功");
                            String str = txt_count.getText().toString();
                            goodsNum = Integer.parseInt(str);
                            goodsNum = goodsNum + 1;
                            if (txt_count != null) {
                                txt_count.setText(goodsNum + "");
                            }
                            EventBus.getDefault().post(new EventGoodsDetialUpdate());
                            EventBus.getDefault().post(new EventGoodsdetailShopcar());
                        } else {
                            Util.toastShort(RecipeShopcardetailActivity.this, "加入购物车失败");
                        }
                    }
                });
            }
        }
    }

    /**
     * The sheet builder is created once and reused; each show returns a new sheet, kept in
     * actionSheetMore for the listener's identity check.
     */
    @OnClick(R.id.img_more)
    protected void onMore() {
        if (abMore == null) {
            abMore = ActionSheet
                    .createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("收藏", "分享", "举报")
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        actionSheetMore = abMore.show();
    }

    ActionSheet.ActionSheetListener actionSheetListener;
    ActionSheet.ActionSheetListener actionCommentListener;

    /**
     * Sets the sheet theme and builds the single listener that both sheets use. Button indices
     * start at 0: on the more sheet 0 is favorite, 1 share and 2 report; on the report sheet the
     * index picks the reportContent entry to send.
     */
    private void initActionSheetListner() {
        setTheme(R.style.ActionSheetStyleiOS7);
        actionSheetListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                if (isCancel) {
                    Toast.makeText(RecipeShopcardetailActivity.this, "cancel", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Clicks are ignored unless some goods data is set.
                if (entity != null || limitGoodsEntity != null) {
                    if (actionSheetMore == actionSheet) {
                        switch (index) {
                            case 0: {
                                favorit();
                                //If you choose favorite: do the followings.
                                break;
                            }
                            case 1: {
                                share();
                                //If you choose share: do the followings.
                                break;
                            }
                            case 2: {
                                report();
                                //If you choose report: do the followings.
                                break;
                            }
                        }
                    } else if (actionSheetReport == actionSheet) {
                        String content = reportContent[index];
                        report2Server(content);
                    }
                }
            }
        };
    }

    /**
     * Shows a confirmation dialog with the number; on OK the call is placed with ACTION_CALL only
     * when CALL_PHONE is already granted, otherwise nothing happens and no permission is
     * requested.
     */
    private void callPhone(String placePhone) {
    if (entity != null || limitGoodsEntity != null) {
        final String phone = placePhone;
        Util.showInfoDlgChoice(this, "打电话", phone, new Util.diagCallback() {
            @Override
            public void onCallback(boolean isOk) {
                if (isOk) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    if (ActivityCompat.checkSelfPermission(RecipeShopcardetailActivity.this,
                            Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
    /**
     * Regular goods data is preferred over limit data. Each needs at least one image, whose first
     * entry becomes the share image; otherwise an info dialog is shown. The post UUID is appended
     * to a fixed page address and passed to ShareActivity with the title.
     */
    private void share() {
    if (entity != null || limitGoodsEntity != null) {
        if (entity != null && entity.getBaseinfo() != null) {
            if (entity.getBaseinfo() == null || entity.getBaseinfo().getImageCount() == 0 || entity.getBaseinfo().getImagelist() == null || entity.getBaseinfo().getImagelist().size() <= 0) {
                Util.showInfoDlg(this, "信息不全");
                return;
            }
            String shareUrl = "http://www.shop.example/webapp/goodspost.html?PostUUID=" + entity.getBaseinfo().getPostUUID();
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("PostUUID", shareUrl);
            intent.putExtra("mycontent", entity.getBaseinfo().getTitle());
            intent.putExtra("imgurl", entity.getBaseinfo().getImagelist().get(0));
            startActivity(intent);
        } else if (limitGoodsEntity != null && limitGoodsEntity.getBaseinfo() != null) {
            if (limitGoodsEntity.getBaseinfo() == null || limitGoodsEntity.getBaseinfo().getImageCount() == 0 || limitGoodsEntity.getBaseinfo().getImagelist() == null || limitGoodsEntity.getBaseinfo().getImagelist().size() <= 0) {
                Util.showInfoDlg(this, "信息不全");
                return;
            }
            String shareUrl = "http://www.shop.example/webapp/goodspost.html?PostUUID=" + limitGoodsEntity.getBaseinfo().getPostUUID();
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("PostUUID", shareUrl);
            intent.putExtra("mycontent", limitGoodsEntity.getBaseinfo().getTitle());
            intent.putExtra("imgurl", limitGoodsEntity.getBaseinfo().getImagelist().get(0));
            startActivity(intent);
        }
    }
}

    /**
     * Shows the report sheet, built once with the reportContent labels in array order and sharing
     * actionSheetListener with the more sheet.
     */
    private void report() {
        if (abReport == null) {
            abReport = ActionSheet
                    .createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(reportContent[0],
                            reportContent[1], reportContent[2])
                    .setCancelableOnTouchOutside(true).setListener(actionSheetListener);
        }
        actionSheetReport = abReport.show();
    }

    /**
     * Favorites using PostUUID from the intent, or GoodsUUID when the screen was opened through
     * the time-limit path.
     */
    private void favorit() {
    if (this != null && (entity != null || limitGoodsEntity != null)) {
        showWait();
        // The favorite type key is lotusgoods; the result only chooses between the success and
        // failure toasts.
        CommonNetApi.favorit("lotusgoods", "timeLimit".equals(PostUUID) ? GoodsUUID : PostUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {

                hideWait();
                String mes;
                if (result.isSucc()) {
                    mes = "收藏成功";
                } else {
                    mes = "收藏失败";
                }
                Util.toastShort(RecipeShopcardetailActivity.this, mes);
            }
        });

    }

}

    /**
     * Sends the chosen report text with type lotustopic and GoodsUUID; either outcome is shown by
     * a toast.
     */
    private void report2Server(String content) {
        if (entity != null || limitGoodsEntity != null) {
            showWait();
            CommonNetApi.report("lotustopic", GoodsUUID, content, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    String mes;
                    if (result.isSucc()) {
                        mes = "举报成功";
                    } else {
                        mes = "举报失败";
                    }
                    Util.toastShort(RecipeShopcardetailActivity.this, mes);
                }
            });
        }
    }

    /**
     * Quantity at load time, set by initview and reset by the commit event.
     */
    private int GoodsNumInitial;

    /**
     * EventBus calls this on the main thread after a checkout commit, clearing both the shown and
     * the stored quantities.
     */
    public void onEventMainThread(EventShopcarCommitDetail event) {
        txt_count.setText("0");
        goodsNum=0;
        GoodsNumInitial=0;
    }
    /**
     * Back navigation posts EventGoShopcar before finishing.
     */
    @Override
    @Nullable
    protected void goBack() {
        EventBus.getDefault().post(new EventGoShopcar());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it always goes through goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The timer is cancelled and pending handler messages are dropped so no tick touches the views
     * after destroy; then Volley stops, the views unbind and EventBus unregisters, matching
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        mQueue.stop();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * All three callbacks are empty.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
    /**
     * One Timer and one TimerTask serve the whole activity; a TimerTask can be scheduled only
     * once, and the timer is cancelled in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Seconds left in the countdown: written by queryLimitgoods, decremented by task on the timer
     * thread, and read by handler on the main thread.
     */
    long recLen = 0;
    /**
     * The default constructor binds the handler to the looper of the thread that creates it, the
     * main thread here, so handleMessage may update views. what=1 is a countdown tick and what=100
     * carries a limit entity for the pager.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //每1s运行一次，然后发送一个Handler信息。
                    if (recLen <= 0) {
                        if (txt_limit_time_notice != null) {
                            txt_limit_time_notice.setVisibility(View.GONE);
                        }
                        if (txt_now_buy != null) {
                            txt_now_buy.setVisibility(View.GONE);
                        }
                    } else {

                        // Formats recLen as hours:minutes:seconds; a zero part becomes 00 but
                        // other parts are not padded, so 3723 shows 1:2:3 and 3600 shows 1:00:00.
                        long leftTime = recLen;
                        String hour = ((leftTime / 3600L) + "");
                        if (TextUtils.isEmpty(hour) || hour.equals("0")) {
                            hour = "00";
                        }
                        String minite = (((leftTime % 3600L) / 60L) + "");
                        if (TextUtils.isEmpty(minite) || minite.equals("0")) {
                            minite = "00";
                        }
                        String second = ((((leftTime % 3600L) % 60L)) + "");
                        if (TextUtils.isEmpty(second) || second.equals("0")) {
                            second = "00";
                        }

                        // Remaining quota shown in the notice; limitGoodsOne is set before the
                        // timer is scheduled, so it is available on every tick.
                        int leftCount = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLimitCount()
                                - limitGoodsOne.getPostlist().get(0).getBaseinfo().getSoldCount();
                        if (txt_limit_time_notice != null) {
                            txt_limit_time_notice.setVisibility(View.VISIBLE);
                            txt_limit_time_notice.setText("抢购倒计时："+hour + ":" + minite + ":" + second+"  仅剩"+leftCount+"份");
                        }
                        if (txt_now_buy != null) {
                            txt_now_buy.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 100:
                    limitGoodsEntity =(LimitGoodsJsonbean.PostlistEntity) msg.obj;
                    initViewpager();
                    break;
            }
        }
    };

    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            // Runs on the timer thread; recLen may go below zero, which the handler treats as the
            // end of the offer.
            recLen--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

}
