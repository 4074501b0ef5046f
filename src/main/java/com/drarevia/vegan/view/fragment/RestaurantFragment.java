/*
 * Shows a city's restaurants in a staggered grid, with pull-to-refresh, paging, keyword search and
 * a filter panel. pullData fetches a page for the current city through DiscoveryNetApi. Its
 * callback stores the rows and passes them to updateRestanrantList, which makes them
 * restaurantList and, once the view exists, runs filt to copy the rows that pass the active
 * filters into restaurantFilterList for the adapter. Filter chips are activated children of six
 * LinearLayouts, and each chip click rebuilds filterList from those states in updateFilter and
 * then reruns filt. A search swaps restaurantList for the server's results, clearing the search
 * text restores the city list, and EventBus events toggle the filter panel or reload for a new
 * city.
 */
package com.drarevia.vegan.view.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.etsy.android.grid.StaggeredGridView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.event.EventCityRefresh;
import com.drarevia.vegan.event.EventFilterRestaurant;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.FilterBean;
import com.drarevia.vegan.model.bean.RangBean;
import com.drarevia.vegan.model.bean.RestaurantBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.RestaurantByCityJsonBean;
import com.drarevia.vegan.util.TimeUtil;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.RestaurantDetailActivity;
import com.drarevia.vegan.view.adapter.RestaurantAdapter;
import com.drarevia.vegan.view.custom.LoadMoreFooterView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound view fields are set by ButterKnife.bind in onCreateView and nulled in onDestroyView, so
 * they are valid only between those calls, while the data lists outlive the view.
 */
public class RestaurantFragment extends BaseFragment {

    @Bind(R.id.layout_filter_hint)
    LinearLayout layoutFilterHint;
    @Bind(R.id.grid_view)
    StaggeredGridView gridView;
    @Bind(R.id.layout_distance)
    LinearLayout layoutDistance;
    @Bind(R.id.layout_diet)
    LinearLayout layoutDiet;
    @Bind(R.id.layout_year)
    LinearLayout layoutYear;
    @Bind(R.id.layout_price)
    LinearLayout layoutPrice;
    @Bind(R.id.layout_style)
    LinearLayout layoutStyle;
    @Bind(R.id.layout_score)
    LinearLayout layoutScore;
    @Bind(R.id.mask)
    View mask;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.edit_seach_content)
    EditText editSeachContent;
    @Bind(R.id.img_clear)
    ImageView imgClear;
    @Bind(R.id.layout_clear_search_content)
    RelativeLayout layoutClearSearchContent;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Single-select handler: at most one active chip per group. Used for the diet, distance and
     * age groups.
     */
    View.OnClickListener listenerSingleSelected;
    /**
     * Multi-select handler: chips toggle independently. Used for the price, score and style
     * groups.
     */
    View.OnClickListener listenerMutilSelected;
    View.OnClickListener clickListener;
    /**
     * Both animators drive the height of layoutFilterHint between 0 and its measured height. They
     * stay null until initAnimation runs inside the post() from initView.
     */
    ValueAnimator animHideFilter;
    ValueAnimator animShowFilter;
    View mainView;
    RestaurantAdapter adapter;
    /**
     * Natural height of the filter panel, measured once after its first layout and used as the
     * animators' end value.
     */
    int layoutFilterHintHeight;
    boolean isViewOk = false;
    /**
     * The list filt works from: either the city list or the latest search results, whichever was
     * last passed to updateRestanrantList.
     */
    ArrayList<RestaurantBean> restaurantList;
    ArrayList<RestaurantBean> restaurantSearchList;
    ArrayList<RestaurantBean> restaurantCityList;
    /**
     * Output of filt, handed to the adapter. It is cleared and refilled on each filter run rather
     * than replaced.
     */
    ArrayList<RestaurantBean> restaurantFilterList = new ArrayList<>();
    /**
     * Guards pullData against overlapping requests. It is set before a request and reset at the
     * end of that request's callback.
     */
    boolean isRefresh = false;
    List<FilterBean> filterList = new ArrayList<>();
    /**
     * Each value array is indexed by a chip's child index in its layout, so the order of the chips
     * must match the order of the entries. For example, the second distance chip (index 1) maps to
     * the range 0–3000, and the second price chip to 50–80.
     */
    RangBean[] distance_array = {new RangBean(0, 1000), new RangBean(0, 3000), new RangBean(0, 10000)};
    RangBean[] price_array = {new RangBean(0, 50), new RangBean(50, 80), new RangBean(80, 130), new RangBean(130, 200), new RangBean(200, 10000)};
    RangBean[] age_array = {new RangBean(0, 1), new RangBean(0, 3), new RangBean(0, 10)};
    /**
     * Score chips keep restaurants whose score equals the value exactly, so the first chip keeps
     * only score 8.
     */
    int[] score_array = {8, 9, 10};
    String[] vegan_type_array = {"vegetarian", "ovo-lacto"};
    String[] style_array = {"china", "petty", "west", "religion", "foreign"};
    LoadMoreFooterView footerItem;
    /**
     * Rows fetched so far, used for paging. The post id of its last item is the start id for the
     * next page.
     */
    private List<RestaurantBean> dataList;
    /**
     * True while the filter panel is collapsed. initAnimation sets it, and showFilterView and
     * hideFilterView flip it.
     */
    private boolean isFilterHide;
    /**
     * Mirrors the search box text on every change. search() sends it.
     */
    String queryText = "";
    InputMethodManager inputManager;


    /**
     * Starts the first fetch before any view exists. The callback null-checks mPtrFrame and
     * adapter, and updateAdpterData waits for mainView, so the results are kept in the lists and
     * shown once initListView runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pullData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_restaurant, container, false);
        // The footer is created here and added to the grid in initListView. Tapping it also
        // triggers loading the next page.
        footerItem = new LoadMoreFooterView(inflater);

        // dataList survives a recreation of the view, so it is created only when missing.
        if (dataList == null) {
            dataList = new ArrayList<RestaurantBean>();
        }
        // Binding must come before initKeyBoard, initView and the visibility call below, because
        // all of them use bound views.
        ButterKnife.bind(this, mainView);
        initKeyBoard();
        isViewOk = true;
        initView(mainView);
        // Pairs with unregister in onDestroyView. Both onEvent handlers touch bound views, so they
        // must only be delivered while the view exists.
        EventBus.getDefault().register(this);
        layoutFilterHint.setVisibility(View.INVISIBLE);

        return mainView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pans the window when the soft keyboard opens instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onPause() {
        super.onPause();
        isViewOk = false;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // filter types: 1 distance, 2 diet, 3 age, 4 price, 5 style, 6 score
    private void initFilterItemState() {


        // Re-activates the chip that each entry of filterList points to by its view index, so
        // selections survive a view recreation. On first creation filterList is empty and nothing
        // changes.
        for (FilterBean item : filterList) {
            switch (item.getType()) {
                case FilterBean.TYPE_DISTANCE:
                    layoutDistance.getChildAt(item.getViewIndex()).setActivated(true);
                    break;

                case FilterBean.TYPE_DIET:
                    layoutDiet.getChildAt(item.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_YEAR:
                    layoutYear.getChildAt(item.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_PRICE:
                    layoutPrice.getChildAt(item.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_STYPE:
                    layoutStyle.getChildAt(item.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_SCORE:
                    layoutScore.getChildAt(item.getViewIndex()).setActivated(true);
                    break;
                default:
                    break;
            }
        }

    }

    private void initAnimation() {

        // The collapse animation runs from the measured height down to 0 over 300 ms, and each
        // frame writes the current value into the panel's layout height.
        animHideFilter = ValueAnimator.ofInt(layoutFilterHintHeight, 0);
        animHideFilter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                setSearchHintLayoutHeight(val);
            }
        });
        animHideFilter.setDuration(300);

        // The expand animation is the mirror image, from 0 up to the measured height.
        animShowFilter = ValueAnimator.ofInt(0, layoutFilterHintHeight);
        animShowFilter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                setSearchHintLayoutHeight(val);
            }
        });
        animShowFilter.setDuration(300);
        // The panel starts collapsed, matching the height set to 0 right after this call in
        // initView.
        isFilterHide = true;
    }

    @OnClick(R.id.img_close)
    protected void onImgClose() {
        hideFilterView();
    }


    private void setSearchHintLayoutHeight(int h) {
        // The params must be written back with setLayoutParams for the new height to trigger a
        // relayout.
        ViewGroup.LayoutParams layoutParams = layoutFilterHint.getLayoutParams();
        layoutParams.height = h;
        layoutFilterHint.setLayoutParams(layoutParams);
    }

    /**
     * Each filter event toggles the panel: a collapsed panel opens and an open one closes.
     */
    public void onEvent(EventFilterRestaurant e) {
        if (isFilterHide) {
            showFilterView();
        } else {
            hideFilterView();
        }

    }

    private void hideFilterView() {
        // Visibility changes at once, but the animation and the mask run only when the state
        // actually changes, so a second hide in a row does nothing more.
        layoutFilterHint.setVisibility(View.INVISIBLE);
        if (!isFilterHide) {
            animHideFilter.start();
            isFilterHide = true;
            mask.setVisibility(View.INVISIBLE);

        }
    }

    private void showFilterView() {
        // The panel is made visible before the expand starts, so the growing height can be seen.
        // The mask appears with it.
        layoutFilterHint.setVisibility(View.VISIBLE);
        if (isFilterHide) {
            animShowFilter.start();
            isFilterHide = false;
            mask.setVisibility(View.VISIBLE);

        }
    }

    private void initView(View v) {
        // The panel's height is known only after layout, so the measuring, the animator setup and
        // the collapse to 0 are posted to run afterwards. The panel must not be toggled before
        // this runnable has run, because the animators are still null.
        layoutFilterHint.post(new Runnable() {
            @Override
            public void run() {
                layoutFilterHintHeight = layoutFilterHint.getHeight();
                initAnimation();
                setSearchHintLayoutHeight(0);
            }
        });

        // Order matters here: chip states are restored before listeners attach, and the adapter is
        // created in initListView before search or refresh can reach filt.
        initFilterItemState();
        initFilterItemClickListner();
        initListView();
        initSearch();
        initPtrFrame();
    }

    private void initPtrFrame() {

        // Lets the refresh header show the last-update time, keyed to this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pullData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void clearSelected(LinearLayout view) {
        // Deactivates every child of the group. The single-select handler calls it before setting
        // the new state.
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setActivated(false);
        }
    }

    private void initFilterItemClickListner() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        listenerSingleSelected = new View.OnClickListener() {
            @Override
            public void onClick(View thisItemView) {
                // The tag holds the chip's parent group, set in initItemClick. The new state is
                // read before the group is cleared, so tapping the active chip turns it off, while
                // tapping another chip moves the selection. For example, with chip 0 active, a tap
                // on chip 2 leaves only chip 2 active.
                LinearLayout parentData = (LinearLayout) thisItemView.getTag();
                boolean isSelected = !thisItemView.isActivated();
                clearSelected(parentData);
                thisItemView.setActivated(isSelected);
                // filterList is rebuilt from the chip states first, because filt reads it.
                updateFilter();
                filt();
            }

        };

        listenerMutilSelected = new View.OnClickListener() {
            @Override
            public void onClick(View thisItemView) {
                // Toggles only the tapped chip. For example, price chips 0 and 2 can both be
                // active, and filt then accepts either range.
                boolean isSelected = !thisItemView.isActivated();
                thisItemView.setActivated(isSelected);
                updateFilter();
                filt();
            }

        };

        initItemClick(layoutDiet, listenerSingleSelected);
        initItemClick(layoutDistance, listenerSingleSelected);
        initItemClick(layoutYear, listenerSingleSelected);
        initItemClick(layoutPrice, listenerMutilSelected);
        initItemClick(layoutScore, listenerMutilSelected);
        initItemClick(layoutStyle, listenerMutilSelected);
    }

    private void initItemClick(LinearLayout layout, View.OnClickListener listener) {
        // Every child is cast to TextView, so the filter layouts must hold only TextViews.
        int c = layout.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView view = (TextView) layout.getChildAt(i);
            view.setTag(layout);
            view.setOnClickListener(listener);
        }
    }

    private void updateFilter() {
        // Rebuilds filterList from scratch, with one FilterBean per activated chip carrying its
        // type, its child index and the value at that index in the matching array. A group must
        // have no more chips than its array has entries, or the lookup runs past the end.
        filterList.clear();
        int c = layoutDiet.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView view = (TextView) layoutDiet.getChildAt(i);
            if (view.isActivated()) {
                FilterBean bean = new FilterBean();
                bean.setType(FilterBean.TYPE_DIET);
                bean.setViewIndex(i);
                bean.setStrValue(vegan_type_array[i]);
                filterList.add(bean);
            }
        }
        c = layoutDistance.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView view = (TextView) layoutDistance.getChildAt(i);
            if (view.isActivated()) {
                FilterBean bean = new FilterBean();
                bean.setType(FilterBean.TYPE_DISTANCE);
                bean.setViewIndex(i);
                bean.setRang(distance_array[i]);
                filterList.add(bean);
            }
        }
        c = layoutPrice.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView view = (TextView) layoutPrice.getChildAt(i);
            if (view.isActivated()) {
                FilterBean bean = new FilterBean();
                bean.setType(FilterBean.TYPE_PRICE);
                bean.setViewIndex(i);
                bean.setRang(price_array[i]);
                filterList.add(bean);
            }
        }
        c = layoutScore.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView view = (TextView) layoutScore.getChildAt(i);
            if (view.isActivated()) {
                FilterBean bean = new FilterBean();
                bean.setType(FilterBean.TYPE_SCORE);
                bean.setViewIndex(i);
                bean.setIntValue(score_array[i]);
                filterList.add(bean);
            }
        }
        c = layoutYear.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView view = (TextView) layoutYear.getChildAt(i);
            if (view.isActivated()) {
                FilterBean bean = new FilterBean();
                bean.setType(FilterBean.TYPE_YEAR);
                bean.setViewIndex(i);
                bean.setRang(age_array[i]);
                filterList.add(bean);
            }
        }
        c = layoutStyle.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView view = (TextView) layoutStyle.getChildAt(i);
            if (view.isActivated()) {
                FilterBean bean = new FilterBean();
                bean.setType(FilterBean.TYPE_STYPE);
                bean.setViewIndex(i);
                bean.setStrValue(style_array[i]);
                filterList.add(bean);
            }
        }
    }

    private void addToShowList(RestaurantBean item) {
        // Compares by reference, so the same bean is added at most once.
        for (RestaurantBean cacheItem : restaurantFilterList) {
            if (cacheItem == item) {
                return;
            }
        }
        restaurantFilterList.add(item);
    }

    /**
     * Diet, distance and age start as passed and are then decided by the filter of their type.
     * Price, style and score start as failed, OR together every filter of their type, and count
     * those filters, so a group with no active chip passes. An item is kept only if all six flags
     * hold. For example, with price chips 0–50 and 130–200 active and a serving price of "60",
     * both checks fail and priceFilters is 2, so the item is dropped.
     */
    private boolean passFilt(RestaurantBean item) {
        int priceFilters, styleFilters, scoreFilters;
        boolean dietOk = true;
        boolean distanceOk = true;
        boolean ageOk = true;
        boolean priceOk = false;
        boolean styleOk = false;
        boolean scoreOk = false;
        priceFilters = styleFilters = scoreFilters = 0;
        for (FilterBean filter : filterList) {
            switch (filter.getType()) {
                case FilterBean.TYPE_DIET:
                    if (item.getDietType().equals(filter.getStrValue())) {
                        dietOk = true;
                    } else {
                        dietOk = false;
                    }
                    break;
                case FilterBean.TYPE_DISTANCE:
                    // Distance from the current location to the restaurant's coordinates, compared
                    // against the range with inclusive bounds.
                    double d = BdLocationHelper.getInstance().getDistance(new LatLng(item.getLatitude(), item.getLongitude()));
                    if (d >= filter.getRang().getMin() && d <= filter.getRang().getMax()) {
                        distanceOk = true;
                    } else {
                        dietOk = false;
                    }
                    break;
                case FilterBean.TYPE_YEAR:
                    // Age comes from the open date parsed as yyyy-MM-dd. The bounds are inclusive,
                    // so a restaurant aged 1 passes both the 0–1 and 0–3 chips.
                    TimeUtil openDate = new TimeUtil("yyyy-MM-dd", item.getOpenDate());
                    int age = openDate.getAge();
                    if (age >= filter.getRang().getMin() && age <= filter.getRang().getMax()) {
                        ageOk = true;
                    } else {
                        ageOk = false;
                    }
                    break;
                case FilterBean.TYPE_PRICE:
                    priceFilters++;
                    // The serving price is stored as a string. Double.parseDouble throws on null
                    // or on text that is not a number.
                    double price = Double.parseDouble(item.getServingPrice());
                    boolean inPriceRange = (price >= filter.getRang().getMin() && price <= filter.getRang().getMax());
                    priceOk |= inPriceRange;
                    break;
                case FilterBean.TYPE_STYPE:
                    styleFilters++;
                    // A restaurant with no style set passes every style filter.
                    if (item.getFitmentStyle() == null) {
                        styleOk |= true;
                    } else {
                        styleOk |= (item.getFitmentStyle().equals(filter.getStrValue()));
                    }

                    break;
                case FilterBean.TYPE_SCORE:
                    scoreFilters++;
                    // Scores must match exactly; a range is not used.
                    scoreOk |= (item.getScore() == filter.getIntValue());
                    break;
                default:
                    break;
            }
        }
        // A multi-select group with no active chip places no limit on the item.
        if (priceFilters == 0) {
            priceOk = true;
        }
        if (styleFilters == 0) {
            styleOk = true;
        }
        if (scoreFilters == 0) {
            scoreOk = true;
        }
        return dietOk && distanceOk && ageOk && priceOk && styleOk && scoreOk;
    }

    /**
     * Unlike passFilt, this tests a single filter and appends every match through addToShowList.
     * Calling it once per filter therefore yields the union of the filters' matches, not their
     * intersection.
     */
    private void applyFilter(FilterBean filter) {
        for (RestaurantBean item : restaurantList) {
            switch (filter.getType()) {
                case FilterBean.TYPE_DIET:
                    if (item.getDietType().equals(filter.getStrValue())) {
                        addToShowList(item);
                    }
                    break;
                case FilterBean.TYPE_DISTANCE:
                    double d = BdLocationHelper.getInstance().getDistance(new LatLng(item.getLatitude(), item.getLongitude()));
                    if (d >= filter.getRang().getMin() && d <= filter.getRang().getMax()) {
                        addToShowList(item);
                    }
                    break;
                case FilterBean.TYPE_YEAR:
                    TimeUtil openDate = new TimeUtil("yyyy-MM-dd", item.getOpenDate());
                    int age = openDate.getAge();
                    if (age >= filter.getRang().getMin() && age <= filter.getRang().getMax()) {
                        addToShowList(item);
                    }
                    break;
                case FilterBean.TYPE_PRICE:
                    double price = Double.parseDouble(item.getServingPrice());
                    if (price >= filter.getRang().getMin() && price <= filter.getRang().getMax()) {
                        addToShowList(item);
                    }
                    break;
                case FilterBean.TYPE_STYPE:
                    if (item.getDietType().equals(filter.getStrValue())) {
                        addToShowList(item);
                    }
                    break;
                case FilterBean.TYPE_SCORE:
                    if (item.getScore() == filter.getIntValue()) {
                        addToShowList(item);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void filt() {
        // Does nothing until restaurantList is set. With no active filters it copies every row;
        // otherwise it keeps the rows that passFilt accepts, in source order, and then hands the
        // result to the adapter.
        if (restaurantList != null) {
            if (restaurantFilterList != null) {
                restaurantFilterList.clear();
            }
            if (filterList.size() == 0) {
                restaurantFilterList.addAll(restaurantList);
            } else {
                for (RestaurantBean item : restaurantList) {
                    if (passFilt(item)) {
                        restaurantFilterList.add(item);
                    }
                }
            }

            adapter.setItems(restaurantFilterList);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, so no event reaches the view fields after they are nulled.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initListView() {
        adapter = new RestaurantAdapter(getActivity());
        // The footer must be added before setAdapter for the grid to show it.
        gridView.addFooterView(footerItem.getView());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the adapter's count belong to the footer, so a tap there
                // asks for the next page. For example, with 20 rows, position 20 is the footer.
                // The tapped restaurant reaches the detail screen through GlobalCache, not through
                // the intent.
                int c = adapter.getCount();
                if (position < c) {  //this is a restaurant
                    Intent intent = new Intent(getActivity(), RestaurantDetailActivity.class);
                    GlobalCache.setRestaurantForShow(adapter.getItem(position));
                    startActivity(intent);
                } else {
                    footerItem.waiting();
                    pullData(false);
                }
            }
        });

        // Shows rows that arrived before the view was built.
        updateAdpterData();

    }

    private void updateAdpterData() {
        if (restaurantList != null && mainView != null) {
            filt();
        }
    }

    private void pullData(final boolean isLoadNew) {
        // While a request is pending, a further call only ends the refresh spinner and returns.
        if (isRefresh) {
            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            return;
        }
        isRefresh = true;

        int startId = 0;
        // A new load starts at id 0. A next-page load starts at the post id of the last row in
        // dataList, and falls back to 0 when that list is missing or empty.
        if (isLoadNew || dataList == null || dataList.size() <= 0) {
            startId = 0;
        } else {
            startId = dataList.get(dataList.size() - 1).getPostID();
        }

        // The city is the one chosen in BdLocationHelper, read at call time.
        String city = BdLocationHelper.getInstance().getCustomCity();
        DiscoveryNetApi.getRestaurantByCity(city, startId, new INetApi() {
            @Override
            public void onFinished(final JsonBeanBase result) {
                if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }

                // On a new load, the fetched list replaces both dataList and the city list. The
                // adapter receives it unfiltered at once, and then updateRestanrantList reapplies
                // the active filters.
                if (result.isSucc()) {
                    RestaurantByCityJsonBean cityJson = (RestaurantByCityJsonBean) result;
                    if (isLoadNew && cityJson.getPostlist() != null) {
                        dataList = cityJson.getList();
                        restaurantCityList = cityJson.getList();
                        if (adapter != null) {
                            adapter.setItems(dataList);
                        }
                        updateRestanrantList(restaurantCityList);
                    } else {
                        // the next page goes after the rows already shown
                        if (cityJson.getList() != null && dataList != null && restaurantCityList != null) {
                            dataList.addAll(cityJson.getList());
                            restaurantCityList.addAll(cityJson.getList());
                            updateRestanrantList(restaurantCityList);
                        }
                    }
                }
                // The footer and the busy flag are reset whatever the result, so a failed request
                // does not block later loads.
                if (footerItem != null) {
                    footerItem.toInitState();
                }
                isRefresh = false;
            }

        });
    }

    private void updateRestanrantList(ArrayList<RestaurantBean> list) {
        // Points filt at the given list, either the city rows or the search results, and refilters
        // if the view is ready.
        restaurantList = list;
        updateAdpterData();
    }

    private void search() {

        hideKeyBoard();

        // Empty text sends no request. On success the search results become restaurantList and the
        // active filters apply to them; on failure a short toast is shown.
        if (!TextUtils.isEmpty(queryText)) {
            String city = BdLocationHelper.getInstance().getCustomCity();
            DiscoveryNetApi.searchRestaurant(city, queryText, new INetApi() {
                @Override
                public void onFinished(final JsonBeanBase result) {
                    if (result.isSucc()) {
                        RestaurantByCityJsonBean cityJson = (RestaurantByCityJsonBean) result;
                        restaurantSearchList = cityJson.getList();
                        updateRestanrantList(restaurantSearchList);
                    } else {
                        Util.toastShort(getActivity(), "搜索失败");
                    }
                }

            });
        }

    }

    public void onEvent(EventCityRefresh e) {
        // A city change reloads from the first page.
        pullData(true);
    }

    private void initKeyBoard() {
        // Asks for the soft keyboard on the search box as soon as the view is built.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyBoard();
    }

    private void showKeyBoard() {
        inputManager.showSoftInput(editSeachContent, 0);
    }

    private void hideKeyBoard() {
        if (getActivity().getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initSearch() {

        editSeachContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the city list as the filter source and hides the clear
                // button. Typing only shows the button; the query itself is sent on Enter or Done.
                queryText = s.toString();
                if (s.length() == 0) {
                    updateRestanrantList(restaurantCityList);
                    layoutClearSearchContent.setVisibility(View.INVISIBLE);
                } else {
                    layoutClearSearchContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editSeachContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter key or the IME Done action starts the search, and returning true marks
                // the action as handled.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyBoard();
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.layout_clear_search_content)
    protected void layout_clear_search_content() {
        // Setting empty text fires onTextChanged with a length of 0, which restores the city list
        // and hides this button.
        editSeachContent.setText("");
    }

}
