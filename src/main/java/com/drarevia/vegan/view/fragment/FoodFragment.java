/*
 * Builds the food home screen: a today's-recipe card, an auto-scrolling advertisement carousel
 * with page dots, a flash-sale panel with a countdown, a cart badge and shortcuts to other
 * screens. onCreate starts the advertisement and today's-recipe requests before any view exists,
 * so both the network callbacks and initView try to fill the views, and most of these paths check
 * the views for null first. The advertisement callback starts one detail request per entry and
 * stores the results on the entries of advertiseList and in limitGoodsOne, which later page
 * changes and clicks read. A Timer task decrements recLen each second and posts message 1 to a
 * main-thread Handler that redraws the remaining time; onDestroy stops both. Sticky EventBus
 * events show or hide the cart badge while the view exists.
 */
package com.drarevia.vegan.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventGoodsDetialNot;
import com.drarevia.vegan.event.EventGoodsdetailShopcar;
import com.drarevia.vegan.event.EventRecipeShopcar;
import com.drarevia.vegan.event.EventShopcarCommitallNot;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.RestaurantBean;
import com.drarevia.vegan.model.bean.jsonbean.ActivityInfoJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.AdvertisementJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsOneBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.LimitGoodsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.RecipeJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RestaurantByCityJsonBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.MasterActivity;
import com.drarevia.vegan.view.activity.RecipeActivity;
import com.drarevia.vegan.view.activity.RecipeOfWeekActivity;
import com.drarevia.vegan.view.activity.RecipeShopcardetailActivity;
import com.drarevia.vegan.view.activity.RecommendHistoryActivity;
import com.drarevia.vegan.view.activity.RestaurantDetailActivity;
import com.drarevia.vegan.view.activity.SearchRecipeActivity;
import com.drarevia.vegan.view.activity.ShopCarSecondActivity;
import com.drarevia.vegan.view.activity.SportInfoActivity;
import com.drarevia.vegan.view.adapter.ImagePagerMainAdapter;
import com.drarevia.vegan.view.custom.MyAutoScrollViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 美食界面
 */
public class FoodFragment extends BaseFragment {

    @Bind(R.id.recipe_of_day)
    SimpleDraweeView recipe_of_day;
    @Bind(R.id.badge)
    View badge;

    @Bind(R.id.text_today_title)
    TextView text_today_title;
    @Bind(R.id.image_search)
    ImageView image_search;
    @Bind(R.id.layout_chef)
    View layout_chef;
    @Bind(R.id.image_shopping)
    ImageView imageShopping;
    @Bind(R.id.view_pager)
    MyAutoScrollViewPager viewpager;
    @Bind(R.id.layout_page_indicator)
    LinearLayout layoutPageIndicator;
    @Bind(R.id.layout_recommend)
    LinearLayout layoutRecommend;
    @Bind(R.id.layout_recipe_of_week)
    LinearLayout layoutRecipeOfWeek;
    @Bind(R.id.icon_chef)
    ImageView iconChef;

    @Bind(R.id.text_date)
    TextView textDate;

    @Bind(R.id.txt_limit_goods_title)
    TextView txt_limit_goods_title;

    @Bind(R.id.layout_today_recipe)
    RelativeLayout layoutTodayRecipe;


    @Bind(R.id.rl_limit_container)
    RelativeLayout rl_limit_container;
    @Bind(R.id.txt_limit_goodsname)
    TextView txt_limit_goodsname;
    @Bind(R.id.txt_limit_goodstime)
    TextView txt_limit_goodstime;
    @Bind(R.id.btn_limit)
    Button btn_limit;


    /**
     * 时间限购的产品信息
     */
    private LimitGoodsJsonbean limitGoodsOne;
    /**
     * 限时抢购不可买的原因
     */
    private String limitGoodCause = "";

    /**
     * Filled only by the advertisement callback; entry i is carousel page i and page dot i, so
     * lookups by the pager's current item or a selected position all index this list.
     */
    ArrayList<AdvertisementJsonBean.PostlistEntity> advertiseList;
    AdvertisementJsonBean advertisementJsonBean;

    /**
     * Replaced by getData with the first goods entry of a successful query; initView seeds it with
     * a fresh entity.
     */
    GoodsOneBean.PostlistEntity limitGoodsbaseInfo;

    /**
     * Set only by a successful today's-recipe response; readers take element 0 of its post list
     * after hasValidRecipeInfo.
     */
    RecipeJsonBean recipeBean;

    /**
     * Schedules task for the countdown; a java.util.Timer accepts no new tasks once cancelled, and
     * cancel is called here for ended or top-flagged sales as well as in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Remaining flash-sale seconds, copied from getLeftSecond, decremented by task on the timer
     * thread and read by the handler on the main thread.
     */
    long recLen = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both requests run before onCreateView, so their answers may come before or after the
        // views are bound; initView calls initImagePage and updateTodayRecipeView again to cover
        // data that arrived first.
        getAdvertisementInfo();
        getTodayRecipe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_food, container, false);

        // event bus
        EventBus.getDefault().registerSticky(this);
        // view injection
        ButterKnife.bind(this, v);

        // initView runs after ButterKnife.bind, so the fields it touches are already set.
        initView(v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registerSticky in onCreateView, so a recreated view
        // registers again without a duplicate subscription.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing queued message 1 keeps any countdown update from
        // reaching the handler after the fragment is destroyed.
        timer.cancel();
        handler.removeMessages(1);
    }

    private void getTodayRecipe() {

        RecipeNetApi.getTodayRecipe(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // Only a successful result is kept; on failure recipeBean stays as it was, so the
                // card keeps its current content and onTodayRecipe does nothing if no recipe was
                // ever stored.
                if (result.isSucc()) {
                    recipeBean = (RecipeJsonBean) result;
                    // 获取食谱成功
                    updateTodayRecipeView();
                }

            }
        });
    }

    private void updateTodayRecipeView() {
        // Called from the response and from initView; whichever runs second finds both the data
        // and the views and fills the card.
        if (recipeBean != null && recipeBean.hasValidRecipeInfo()) {
            // 更新今日食谱的显示
            RecipeInfo recipeInfo = recipeBean.getPostlist().get(0);
            RecipeInfo.RecipeBaseInfo baseInfo = recipeInfo.getBaseinfo();

            // 标题
            String title = baseInfo.getTitle();
            // Title and image are applied separately, so an empty title still lets the image load
            // and an empty image still lets the title show.
            if (!TextUtils.isEmpty(title) && text_today_title != null) {
                text_today_title.setText(title);
            }

            // 图片
            String titleImg = baseInfo.getTitleImage();
            if (!TextUtils.isEmpty(titleImg) && recipe_of_day != null) {
                FrescoUtils.showImage(recipe_of_day, titleImg);
            }
        }
    }

    /**
     * 初始化本界面的所有元素
     */
    private void initView(View v) {
        if (badge != null) {
            // The badge starts hidden until a cart event makes it visible.
            badge.setVisibility(View.INVISIBLE);
        }
        // Replaces any flash-sale answer stored before the view existed with a fresh bean, so what
        // the carousel shows next depends on queries answered after this point.
        this.limitGoodsOne = new LimitGoodsJsonbean();
        this.limitGoodsbaseInfo = new GoodsOneBean.PostlistEntity();

        // initImagePage returns at once while the advertisement list is missing; the advertisement
        // callback calls it again when the list arrives.
        initImagePage();
        updateTodayRecipeView();
    }

    // ///////////////////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("unused")
    public void onEventMainThread(EventGoodsDetialNot event) {

        if (badge != null) {
            badge.setVisibility(View.INVISIBLE);
        }
        // Removing the sticky event after handling stops it from being delivered again when
        // registerSticky runs for a recreated view.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventShopcarCommitallNot event) {

        if (badge != null) {
            // This handler and the next two show the badge; only EventGoodsDetialNot and opening
            // the cart hide it.
            badge.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventRecipeShopcar event) {

        if (badge != null) {
            badge.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventGoodsdetailShopcar event) {

        if (badge != null) {
            badge.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }


    // ///////////////////////////////////////////////////////////////////////////////////////

    /**
     * 搜索按钮
     */
    @OnClick(R.id.image_search)
    protected void onSearch() {
        Util.go2Activity(getActivity(), SearchRecipeActivity.class);
    }

    /**
     * 时间抢购区域
     */
    @OnClick(R.id.btn_limit)
    protected void onGoodsLimit() {

        if (viewpager != null) {


            // The pager's current item indexes advertiseList, which holds because initImagePage
            // builds one page per entry in list order.
            AdvertisementJsonBean.PostlistEntity item = advertiseList.get(viewpager.getCurrentItem());

            // Only flash-sale pages react; for any other ad type at the current position the
            // button does nothing.
            if (item.getType().equals("timelimit")) {//限时抢购

                if (item != null) {

                    // With no usable sale data a query is sent, but its answer arrives later, so
                    // this tap still reads the old state below and only a later tap uses the
                    // result.
                    if (limitGoodsOne == null) {
                        getTimeLimitGoodsOne(item.getPostUUID());

                    } else {

                        if (limitGoodsOne.getPostlist() == null) {
                            getTimeLimitGoodsOne(item.getPostUUID());

                        } else if (limitGoodsOne.getPostlist() != null && limitGoodsOne.getPostlist().size() == 0) {
                            getTimeLimitGoodsOne(item.getPostUUID());

                        }
                    }

                    if (limitGoodsOne.getPostlist() != null && limitGoodsOne.getPostlist().size() > 0) {

                        // The detail screen opens only when the first entry's top flag is 0.
                        if (limitGoodsOne.getPostlist().get(0).getBaseinfo().getTopFlag() == 0) {

                            // Example: limit 50, sold 48 and 300 seconds left give limitnum 2, so
                            // PostUUID becomes "timeLimit"; sold 50 or 0 seconds left pass the
                            // ad's own UUID instead.
                            int limitnum = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLimitCount() - limitGoodsOne.getPostlist().get(0).getBaseinfo().getSoldCount();//剩余库存

                            int newleftTime = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLeftSecond();//剩余时间

                            Intent intent = new Intent(getActivity(), RecipeShopcardetailActivity.class);
                            intent.putExtra("GoodsUUID", "" + item.getPostUUID());
                            intent.putExtra("GoodsNum", "0");
                            if (limitnum > 0 && newleftTime > 0) {
                                intent.putExtra("PostUUID", "timeLimit");
                            } else {
                                intent.putExtra("PostUUID", "" + item.getPostUUID());
                            }
                            startActivity(intent);


                        }

                    }
                }
            }

        }
    }

    /**
     * 购物车按钮
     */
    @OnClick(R.id.image_shopping)
    protected void onShopping() {
        if (badge != null) {
            // Opening the cart clears the badge.
            badge.setVisibility(View.INVISIBLE);
        }
        Util.go2Activity(getActivity(), ShopCarSecondActivity.class);
    }

    /**
     * 大厨区域
     */
    @OnClick(R.id.layout_chef)
    protected void onChef() {
        Util.go2Activity(getActivity(), MasterActivity.class);
    }

    /**
     * 今日食谱
     */
    @OnClick(R.id.layout_today_recipe)
    protected void onTodayRecipe() {
        if (recipeBean != null && recipeBean.hasValidRecipeInfo()) {
            Intent intent = new Intent(getActivity(), RecipeActivity.class);
            // The recipe goes to RecipeActivity through GlobalCache, not the intent; only the
            // title string travels as an extra.
            GlobalCache.setRecipeForShow(recipeBean.getPostlist().get(0));
            intent.putExtra("INPUT_TITLE", "今日推荐");
            getActivity().startActivity(intent);
        }
    }

    /**
     * 推荐区域
     */
    @OnClick(R.id.layout_recommend)
    protected void onRecommend() {
        Util.go2Activity(getActivity(), RecommendHistoryActivity.class);
    }

    /**
     * 本周食谱区域
     */
    @OnClick(R.id.layout_recipe_of_week)
    protected void onRecipeOfWeek() {
        Util.go2Activity(getActivity(), RecipeOfWeekActivity.class);
    }

    /**
     * 获取广告信息
     */
    private void getAdvertisementInfo() {
        // The current city from BdLocationHelper is sent with the request.
        CommonNetApi.advertisement(BdLocationHelper.getInstance().getCurrentCity(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                AdvertisementJsonBean response = (AdvertisementJsonBean) result;
                // The response's post list replaces advertiseList; detail requests start next, and
                // their results are stored on these same entries, so clicks see them without the
                // pages being rebuilt.
                advertiseList = response.getPostlist();

                loadPageDetailInfo();

                // Builds the carousel now if the view exists; otherwise initView builds it once
                // the view is created.
                initImagePage();

            }
        });

    }

    /**
     * 对于页面中的各项，需要根据其具体的情况设置Json Bean对象
     */
    private void loadPageDetailInfo() {

        if (advertiseList != null) {

            // Each entry type starts at most one request; any other type, such as lotusgoods, gets
            // none, because its click uses the post UUID directly.
            for (final AdvertisementJsonBean.PostlistEntity item : advertiseList) {
                if (item.getType().equals("lotusactivity")) {

                    getAdActivity(item);

                } else if (item.getType().equals("lotusmap")) {

                    getAdRestaurant(item);

                } else if (item.getType().equals("lotuskitchen")) {

                    getAdRecipeInfo(item);

                } else if (item.getType().equals("timelimit")) {
                    // With several timelimit entries each non-empty success overwrites
                    // limitGoodsOne, so the last answer to arrive is the one kept.
                    getTimeLimitGoodsOne(item.getPostUUID());
                }
            }
        }
    }

    private void getAdRestaurant(final AdvertisementJsonBean.PostlistEntity item) {
        // Stores the first restaurant of the answer on the ad entry itself; onViewPageTab opens
        // the restaurant page only once this is set, and the next two methods do the same for
        // recipes and activities.
        DiscoveryNetApi.getSingleRestaurant(item.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    RestaurantByCityJsonBean response = (RestaurantByCityJsonBean) result;
                    item.setRestaurant(response.getList().get(0));
                }
            }
        });
    }

    private void getAdRecipeInfo(final AdvertisementJsonBean.PostlistEntity item) {
        RecipeNetApi.getSingleRecipe(item.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    RecipeJsonBean response = (RecipeJsonBean) result;
                    item.setRecipeInfo(response.getPostlist().get(0));
                }
            }


        });
    }

    private void getAdActivity(final AdvertisementJsonBean.PostlistEntity item) {
        DiscoveryNetApi.getActivityDetail(item.getPostUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    ActivityInfoJsonBean response = (ActivityInfoJsonBean) result;
                    item.setActivityBean(response.getPostlist().get(0).getBaseinfo());
                }
            }

        });
    }

    /**
     * 初始化图片翻页
     */
    private void initImagePage() {

        // 当列表为空时，直接返回
        if (advertiseList == null || advertiseList.size() == 0) {
            return;
        }

        if (viewpager != null) {
            // Clearing the dots first keeps one dot per page when the carousel is built a second
            // time.
            layoutPageIndicator.removeAllViews();
        } else {
            return;
        }

        ArrayList<ImageFragmentMain> fragmentList = new ArrayList<>();
        for (AdvertisementJsonBean.PostlistEntity item : advertiseList) {

            ImageFragmentMain fragmentItem = new ImageFragmentMain();

            Bundle args = new Bundle();

            // A flash-sale page shows the sale's first large image while stock and time remain and
            // the top flag is 0; with no sale data it shows the ad's own image with limitGoodCause
            // as its text.
            if (item.getType().equals("timelimit")) {

                //限时抢购
                if (limitGoodsOne.getPostlist() != null && limitGoodsOne.getPostlist().size() > 0) {

                    int limitnum = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLimitCount() - limitGoodsOne.getPostlist().get(0).getBaseinfo().getSoldCount();//剩余库存
                    int newleftTime = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLeftSecond();//剩余时间
                    Date date = new Date(System.currentTimeMillis());

                    if (newleftTime > 0 && limitnum > 0) {
                        if (limitGoodsOne.getPostlist().get(0).getBaseinfo().getTopFlag() == 0) {

                            if (limitGoodsOne.getPostlist().get(0).getBaseinfo().getLargeimagelist() != null && limitGoodsOne.getPostlist().get(0).getBaseinfo().getLargeimagelist().size() > 0) {
                                args.putString("content", "");
                                args.putString("imgUrl", limitGoodsOne.getPostlist().get(0).getBaseinfo().getLargeimagelist().get(0));
                            }

                            // Seeds the countdown from the server's seconds; task first runs after
                            // 1000 ms and then every 1000 ms, decrementing recLen once per run.
                            recLen = newleftTime;

                            timer.schedule(task, 1000, 1000);
                        } else {
                            // A top-flagged sale, or one with no stock or no time left, stops the
                            // countdown timer here.
                            timer.cancel();
                        }
                    } else {
                        timer.cancel();
                    }
                } else {

                    args.putString("content", limitGoodCause);
                    args.putString("imgUrl", item.getTitleImage());

                }
            } else {
                // Non-sale pages carry the ad's title as text and an empty limit string.
                args.putString("content", item.getTitle());
                args.putString("limit", "");
                args.putString("imgUrl", item.getTitleImage());
            }

            // The type is added to every page's arguments, whichever branch filled the rest.
            args.putString("type", item.getType());
            fragmentItem.setArguments(args);
            fragmentList.add(fragmentItem);

            // 添加页面指示按钮
            ImageView image = new ImageView(getActivity());
            // Dot size and left margin come from dimension resources; each dot's selector drawable
            // changes with setActivated, which setPageIndicatorHint drives.
            int size = getActivity().getResources().getDimensionPixelSize(R.dimen.page_indicator);
            int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.page_indicator_margin);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, 0, 0);
            image.setLayoutParams(lp);
            image.setImageResource(R.drawable.selector_page_indicator_circle);
            layoutPageIndicator.addView(image);

        }

        // Lights the first dot before the adapter is set; this call also refreshes the flash-sale
        // panel for page 0.
        setPageIndicatorHint(0);

        ImagePagerMainAdapter pagerAdapter = new ImagePagerMainAdapter(getChildFragmentManager(), fragmentList);


        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

        viewpager.setAdapter(pagerAdapter);
        // Pages advance every 5000 ms, wrap around at the end and stop scrolling while touched.
        viewpager.setInterval(5000);
        viewpager.setCycle(true);
        viewpager.setStopScrollWhenTouch(true);
        viewpager.setDirection(1);
        viewpager.startAutoScroll();

        // Taps reach onViewPageTab through the pager's Click hook, which opens the current page's
        // target.
        viewpager.setCustomClick(new MyAutoScrollViewPager.Click() {
            @Override
            public void onClick() {
                onViewPageTab();
            }
        });
        viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Keeps the page dots and the flash-sale panel in step with the selected carousel page; the
     * scroll callbacks are left empty.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * This method will be invoked when a new page becomes selected.
         *
         * @param position Position index of the new selected page.
         */
        @Override
        public void onPageSelected(int position) {

            // 仅当选中页为当前页时更新指示器
            if (viewpager != null) {
                if (position == viewpager.getCurrentItem()) {
                    setPageIndicatorHint(position);
                }
            } else {
                // Without a pager the position is still applied, since setPageIndicatorHint checks
                // layoutPageIndicator for null itself.
                setPageIndicatorHint(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // nothing
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // nothing
        }

    }

    /**
     * 查询限时抢购商品，成功时保存第一条并获取其商品详情，失败时记录不可买的原因
     *
     * @param identifier 限时抢购的标识
     */
    private void getTimeLimitGoodsOne(String identifier) {

        CommonNetApi.limitShopgoodsQuery(identifier, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // Only a non-empty success replaces limitGoodsOne, so an empty success keeps the
                // previous sale data.
                if(result.isSucc()) {
                    LimitGoodsJsonbean one = (LimitGoodsJsonbean) result;
                    if(one.getPostlist() != null && one.getPostlist().size() > 0){
                        limitGoodsOne = one;
                        // Chains the goods detail query using the UUID of the sale's first entry.
                        getData(one.getPostlist().get(0).getBaseinfo().getPostUUID());
                    }
                }  else if (result.getCause().equals("timelimitgoods_not_exist")) {
                    limitGoodCause = "限时抢购商品已下架";
                } else if (result.getCause().equals("limit_time_runout")) {
                    limitGoodCause = "限时抢购商品已过时";
                }
            }
        });
    }


    /**
     * 拿抢购的商品详情
     */
    private void getData(String GoodsUUID) {

        RecipeNetApi.RecipeQueryOnegoods(GoodsUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // 查询成功
                if (result.isSucc()) {
                    GoodsOneBean bean = (GoodsOneBean) result;
                    // Only the first goods entry is kept; an empty list leaves the previous
                    // limitGoodsbaseInfo.
                    if (bean.getPostlist().size() > 0) {
                        GoodsOneBean.PostlistEntity baseInfo = bean.getPostlist().get(0);
                        limitGoodsbaseInfo = baseInfo;
                    }
                }

            }
        });
    }

    //轮播图点击
    private void onViewPageTab() {


        if (advertiseList != null) {
            // Reads the ad at the pager's current page and opens the screen for its type;
            // activity, restaurant and recipe pages open only after their detail request has
            // filled the entry, so a tap before that does nothing.
            AdvertisementJsonBean.PostlistEntity item = advertiseList.get(viewpager.getCurrentItem());
            String type = item.getType();
            if (type.equals("lotusactivity")) {//活动

                if (item.getActivityBean() != null) {
                    Intent intent = new Intent(getActivity(), SportInfoActivity.class);
                    // The activity details travel as an intent extra, while restaurants and
                    // recipes below go through GlobalCache.
                    intent.putExtra("INPUT_PARAM1", item.getActivityBean());
                    startActivity(intent);
                }
            } else if (type.equals("lotusmap")) {//餐馆

                if (item.getRestaurant() != null) {
                    Intent intent = new Intent(getActivity(), RestaurantDetailActivity.class);
                    GlobalCache.setRestaurantForShow(item.getRestaurant());
                    startActivity(intent);
                }
            } else if (type.equals("lotuskitchen")) {//食谱

                if (item.getRecipeInfo() != null) {

                    Intent intent = new Intent(getActivity(), RecipeActivity.class);
                    GlobalCache.setRecipeForShow(item.getRecipeInfo());
                    startActivity(intent);

                }
            } else if (type.equals("lotusgoods")) {//产品详情

                if (item != null) {

                    // Plain goods ads open the detail screen in normal mode, passing the ad's UUID
                    // as both goods and post id.
                    Intent intent = new Intent(getActivity(), RecipeShopcardetailActivity.class);


                    item.getPostUUID();

                    intent.putExtra("GoodsUUID", "" + item.getPostUUID());
                    intent.putExtra("GoodsNum", "0");
                    intent.putExtra("PostUUID", "" + item.getPostUUID());
                    startActivity(intent);

                }
            } else if (type.equals("timelimit")) {//限时抢购

                if (item != null) {

                    // Mirrors onGoodsLimit: with no usable sale data a query is sent, and only a
                    // later tap can use its answer.
                    if (limitGoodsOne == null) {
                        getTimeLimitGoodsOne(item.getPostUUID());

                    } else {

                        if (limitGoodsOne.getPostlist() == null) {
                            getTimeLimitGoodsOne(item.getPostUUID());

                        } else if (limitGoodsOne.getPostlist() != null && limitGoodsOne.getPostlist().size() == 0) {
                            getTimeLimitGoodsOne(item.getPostUUID());

                        }
                    }

                    if (limitGoodsOne.getPostlist() != null && limitGoodsOne.getPostlist().size() > 0) {

                        if (limitGoodsOne.getPostlist().get(0).getBaseinfo().getTopFlag() == 0) {

                            int limitnum = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLimitCount() - limitGoodsOne.getPostlist().get(0).getBaseinfo().getSoldCount();//剩余库存

                            int newleftTime = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLeftSecond();//剩余时间

                            Intent intent = new Intent(getActivity(), RecipeShopcardetailActivity.class);
                            intent.putExtra("GoodsUUID", "" + item.getPostUUID());
                            intent.putExtra("GoodsNum", "0");
                            if (limitnum > 0 && newleftTime > 0) {
                                intent.putExtra("PostUUID", "timeLimit");
                            } else {
                                intent.putExtra("PostUUID", "" + item.getPostUUID());
                            }
                            startActivity(intent);


                        }

                    }
                }
            }


        }



    }

    /**
     * 更新页面指示器以及限时抢购的信息
     *
     * @param index 当前页的索引
     */
    private void setPageIndicatorHint(final int index) {
        if (layoutPageIndicator != null) {
            // The active dot is index % childCount, so position 5 with 4 dots lights dot 1;
            // childCount has to be non-zero, which initImagePage ensures by adding one dot per ad.
            int childCount = layoutPageIndicator.getChildCount();
            // 先把所有的都设置为未激活状态
            for (int i = 0; i < childCount; i++) {
                layoutPageIndicator.getChildAt(i).setActivated(false);
            }
            // 设置当前索引的指示灯被激活
            layoutPageIndicator.getChildAt(index % childCount).setActivated(true);


            if (rl_limit_container != null) {

                // The panel and title are cleared first so a non-sale page shows neither; they
                // come back only for a flash-sale page below.
                rl_limit_container.setVisibility(View.GONE);
            }
            if (txt_limit_goods_title != null) {
                txt_limit_goods_title.setText("");
            }

            if (advertiseList != null) {

                // advertiseList is read with the raw index, not the remainder, so index has to be
                // a valid list position.
                AdvertisementJsonBean.PostlistEntity item = advertiseList.get(index);
                if (item.getType().equals("timelimit")) {

                    if (limitGoodsOne == null) {
                        getTimeLimitGoodsOne(item.getPostUUID());

                    } else {

                        if (limitGoodsOne.getPostlist() == null) {
                            getTimeLimitGoodsOne(item.getPostUUID());

                        } else if (limitGoodsOne.getPostlist() != null && limitGoodsOne.getPostlist().size() == 0) {
                            getTimeLimitGoodsOne(item.getPostUUID());

                        }
                    }




                    if (limitGoodsOne.getPostlist() != null && limitGoodsOne.getPostlist().size() > 0) {

                        if (limitGoodsOne.getPostlist().get(0).getBaseinfo().getTopFlag() == 0) {

                            int limitnum = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLimitCount() - limitGoodsOne.getPostlist().get(0).getBaseinfo().getSoldCount();//剩余库存

                            int newleftTime = limitGoodsOne.getPostlist().get(0).getBaseinfo().getLeftSecond();//剩余时间

                            // The panel shows only while both stock and time remain; otherwise it
                            // stays hidden.
                            if (newleftTime > 0 && limitnum > 0) {
                                txt_limit_goodsname.setText(limitGoodsOne.getPostlist().get(0).getBaseinfo().getTitle());
                                if (rl_limit_container != null && item.getType().equals("timelimit")) {

                                    rl_limit_container.setVisibility(View.VISIBLE);
                                }
                                recLen = newleftTime;
                                if (recLen > 0) {

                                    long leftTime = recLen;// 剩余时间
                                    // Example: 3725 seconds give hour 1 and minute 2, shown as
                                    // 最后：1小时2分; a zero part becomes 00, so 59 seconds show
                                    // 00小时00分.
                                    String hour = "" + (leftTime) / 3600;
                                    if (TextUtils.isEmpty(hour) || hour.equals("0")) {
                                        hour = "00";
                                    }
                                    String minite = "" + (leftTime) % 3600 / 60;
                                    if (TextUtils.isEmpty(minite) || minite.equals("0")) {
                                        minite = "00";
                                    }
                                    txt_limit_goodstime.setText("最后：" + hour + "小时" + minite + "分");

                                }
                                if (txt_limit_goods_title != null) {
                                    txt_limit_goods_title.setText(limitGoodsOne.getPostlist().get(0).getBaseinfo().getTitle());

                                }

                            }


                        } else {
                            // With a non-zero top flag only the title is shown and the panel stays
                            // hidden.
                            if (txt_limit_goods_title != null) {
                                txt_limit_goods_title.setText(limitGoodsOne.getPostlist().get(0).getBaseinfo().getTitle());

                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Built while the fragment is created, so it runs on the main thread's looper and
     * handleMessage may touch views; task sends it message 1 each second.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:


                    // From zero down the ended text is shown; task keeps decrementing, so each
                    // later tick shows it again.
                    if (recLen <= 0) {
                        txt_limit_goodstime.setText("限时抢购已经结束");
                    }

                    if (recLen > 0) {

                        long leftTime = recLen;// 剩余时间
                        String hour = "" + (leftTime) / 3600;
                        if (TextUtils.isEmpty(hour) || hour.equals("0")) {
                            hour = "00";
                        }
                        // Only hours and minutes are shown, so the text changes once a minute even
                        // though it is redrawn every second.
                        String minite = "" + (leftTime) % 3600 / 60;
                        if (TextUtils.isEmpty(minite) || minite.equals("0")) {
                            minite = "00";
                        }
                        txt_limit_goodstime.setText("最后：" + hour + "小时" + minite + "分" );
                    }
                    break;
            }
        }
    };
    /**
     * Runs on the Timer's own thread, so it only decrements recLen and posts a message; all view
     * work happens in the handler.
     */
    TimerTask task = new TimerTask() {

        @Override
        public void run() {

            recLen--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
}
