/*
 * Shows a pull-to-refresh list of nearby users fetched from a discovery request, with a
 * collapsible filter panel whose rows of toggle views narrow that list on the device. pullData
 * asks for the whole list around the current location and keeps it in userList, then filt runs
 * each user through passFilt against filterList and gives the survivors to the adapter. Tapping a
 * filter option flips its activated state, updateFilter rebuilds filterList from every activated
 * child, and filt runs again. An EventFilterUser event opens or closes the panel by animating its
 * height, and isRefresh keeps a second request from starting while one is pending.
 */
package com.drarevia.vegan.view.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.event.EventFilterUser;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.FilterBean;
import com.drarevia.vegan.model.bean.NearbyUser;
import com.drarevia.vegan.model.bean.RangBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.NearbyUserJsonBean;
import com.drarevia.vegan.util.TimeUtil;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.MedataActivity;
import com.drarevia.vegan.view.activity.MematerialActivity;
import com.drarevia.vegan.view.adapter.NearbyUserAdapter;
import com.drarevia.vegan.view.custom.LoadMoreFooterView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NearbyFragment extends BaseFragment{
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.layout_gender)
    LinearLayout layoutGender;
    @Bind(R.id.layout_year)
    LinearLayout layoutYear;
    @Bind(R.id.layout_distance)
    LinearLayout layoutDistance;
    @Bind(R.id.layout_time)
    LinearLayout layoutTime;
    @Bind(R.id.layout_diet)
    LinearLayout layoutDiet;
    @Bind(R.id.layout_hobby_1)
    LinearLayout layoutHobby1;
    @Bind(R.id.layout_hobby_2)
    LinearLayout layoutHobby2;
    @Bind(R.id.layout_filter_hint)
    LinearLayout layoutFilterHint;
    @Bind(R.id.mask)
    View mask;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * Inflated root, kept so updateAdpterData can tell whether the view exists yet.
     */
    View mainView;
    NearbyUserAdapter adapter;

    /**
     * Both animators are built only after the panel has been measured, in the runnable posted by
     * initView.
     */
    ValueAnimator animHideFilter;
    ValueAnimator animShowFilter;
    /**
     * Height of the filter panel as first laid out; read once before the panel is collapsed to 0,
     * and used as the end value of the show animation.
     */
    int layoutFilterHintHeight;

    /**
     * True while the panel is collapsed; initAnimation sets it just before the panel is shrunk to
     * 0.
     */
    private boolean isFilterHide;
    View.OnClickListener clickListener;
    View.OnClickListener listenerSingleSelected;
    View.OnClickListener listenerMutilSelected;


    /**
     * Set while a nearby request is pending and cleared in its callback; pullData returns early
     * while it is set, so pull-to-refresh and footer taps do not overlap requests.
     */
    boolean isRefresh = false;

    ArrayList<NearbyUser> dataList;
    /**
     * Last list the server returned and the input of filt; it stays null until the first
     * successful answer, so filt does nothing before then.
     */
    ArrayList<NearbyUser> userList;
    /**
     * Filters chosen in the panel, rebuilt whole by updateFilter; it belongs to the fragment
     * instance, so it outlives a rebuilt view and initFilterItemState restores the highlights from
     * it.
     */
    List<FilterBean> filterList = new ArrayList<FilterBean>();
    /**
     * Output of filt and the list handed to the adapter; it is cleared and refilled on each filt.
     */
    ArrayList<NearbyUser> userFilterList = new ArrayList<NearbyUser>();

    LoadMoreFooterView footerItem;


    /**
     * Each option array is read by child position in its filter row, so entry i belongs to child i
     * and a row may not have more children than its array has entries. Bounds are inclusive in
     * passFilt: picking child 1 here gives 0..3000, so a distance of 2500 passes.
     */
    RangBean[] distance_array = {
            new RangBean(0, 1000),new RangBean(0, 3000), new RangBean(0, 10000)
            };
    /**
     * Both bounds are inclusive, so an age of 18 falls in the first two ranges and 35 in the last
     * two.
     */
    RangBean[] age_array = {new RangBean(0,18),new RangBean(18, 22), new RangBean(23, 26),
            new RangBean(27, 35), new RangBean(35, 100)};
    /**
     * Minutes since the user's update time: 0 to 15, 16 to 60, and 61 to 24*60 = 1440.
     */
    RangBean[] time_array = {new RangBean(0,15),new RangBean(16, 60), new RangBean(61, 24*60)};
    /**
     * Compared as whole strings with the user's diet type.
     */
    String[] vegan_type_array ={"vegetarian", "ovo-lacto" };
    // the codes Interest holds, joined by "_" (减肥塑身, 健康养生, 美食 / 动物保护, 环境保护, 交友)
    String[] hobby_array1 ={"loseweigh", "health", "food"};
    String[] hobby_array2 ={"pa", "pe", "makefriend"};
    /**
     * Compared as whole strings with the user's gender.
     */
    String[] gender_array ={"male", "female"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before any view exists; the callback checks mPtrFrame and adapter for
        // null, and the kept userList is filtered later when initListView calls updateAdpterData.
        pullData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: footerItem must exist before initView adds its view to the list, and
        // ButterKnife must bind before initView touches the fields.
        mainView=inflater.inflate(R.layout.fragment_nearby,container,false);
        footerItem = new LoadMoreFooterView(inflater);
        ButterKnife.bind(this,mainView);
        initView(mainView);
        // Registered here and unregistered in onDestroyView, so filter events only arrive while
        // the view exists.
        EventBus.getDefault().register(this);
        return mainView;
    }


    private void initView(View view) {
        dataList = new ArrayList<NearbyUser>();
        // The panel's height is known only after layout, so it is read in a posted runnable; the
        // panel is then shrunk to 0 so it starts collapsed.
        layoutFilterHint.post(new Runnable() {
            @Override
            public void run() {
                layoutFilterHintHeight=layoutFilterHint.getHeight();
                initAnimation();
                setSearchHintLayoutHeight(0);
            }
        });
        // Runs before the click listeners are set, restoring highlights from filterList without
        // triggering a new filter pass.
        initFilterItemState();
        initFilterItemClickListner();
        initListView();

        initPtrFrame();
    }

    private void initPtrFrame() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reuses pullData; if a request is already pending, pullData only
                // ends the refresh animation.
                pullData(true);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Lets a pull start only when the content can be pulled down, as decided by the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @OnClick(R.id.img_close)
    protected void onImgClose()
    {
        hideFilterView();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are released so no event reaches hideFilterView or
        // showFilterView afterwards; unbind then nulls the bound fields.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initListView() {
        adapter=new NearbyUserAdapter(getActivity());
        list.addFooterView(footerItem.getView());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position;
                int c =adapter.getCount();
                // Positions below the adapter's count are users and the one after them is the
                // footer added in initListView. With 5 users, positions 0 to 4 open a profile and
                // position 5 asks for data again.
                if (index < c) {
                    NearbyUser item = adapter.getItem(index);
                    // The current user's own row opens their own profile screen; any other row
                    // passes that user's uid to the profile screen.
                    if (item.getUid().equals(UserUtil.getUser().getUid())){
                        Util.go2Activity(getActivity(), MedataActivity.class);
                    }else{
                        Intent it = new Intent(getActivity(), MematerialActivity.class);
                        it.putExtra("INPUT_PARAM_USER_ID", item.getUid());
                        startActivity(it);
                    }
                } else {
                    // The footer shows its waiting state only when no request is pending; pullData
                    // then starts one or returns at once.
                    if (!isRefresh) {
                        footerItem.waiting();
                    }
                    pullData(false);
                }

            }
        });
        // Fills the list from data that may already have arrived from the request started in
        // onCreate.
        updateAdpterData();
    }


    /**
     * The nearby call has no pages: every request asks from startId 0 and its answer, the whole
     * list, replaces the shown one, also on a load-more tap. Requires a current user and a LatLng
     * from the location helper.
     */
    private void pullData(boolean isLoadNew) {
        // A pending request takes precedence: this call only ends the pull-to-refresh animation,
        // so the header does not stay open.
        if (isRefresh) {
            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            return;
        }

        isRefresh = true;
        int startId = 0;
        String uid = UserUtil.getUser().getUid();
        // Uses the location helper's current LatLng as the search centre.
        LatLng latLng = BdLocationHelper.getInstance().getLatLng();
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        DiscoveryNetApi.getNearbyUser(uid, lat, lng, startId, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (mPtrFrame != null) {
                    // The refresh animation ends on every answer, successful or not.
                    mPtrFrame.refreshComplete();
                }
                if(result.isSucc()){
                    NearbyUserJsonBean nearbyJson = (NearbyUserJsonBean)result;
                    //将listview 清空,重新刷新本页面
                    if(nearbyJson.getLocationlist() != null){
                        // Both fields take the returned list; filt reads userList.
                        dataList = nearbyJson.getLocationlist();
                        userList = nearbyJson.getLocationlist();
                        if(adapter!=null){
                            adapter.clearItems();

                            // Takes the current user's row out of dataList; filt also leaves the
                            // current user out, but only when filters are set.
                            for (int i =0;i< dataList.size();i++){	//除去当前用户
                                NearbyUser user = dataList.get(i);
                                if ( user.getUid().equals(UserUtil.getUser().getUid()))
                                    dataList.remove(i);
                            }
                            // filt fills the adapter again after clearItems emptied it.
                            filt();
                        }
                        footerItem.toInitState();
                    }
                    else{
                        // When the answer carries no list, the previous dataList is shown again,
                        // without the current user.
                        for (int i =0;i< dataList.size();i++){	//除去当前用户
                            NearbyUser user = dataList.get(i);
                            if ( user.getUid().equals(UserUtil.getUser().getUid()))
                                dataList.remove(i);
                        }
                        adapter.setItems(dataList);

                        footerItem.toInitState();
                    }
                } else if (!isLoadNew) {
                    footerItem.toInitState();
                }
                // Cleared last, on every answer, so the next pullData can send a request.
                isRefresh = false;
            }
        });
    }

    private void updateAdpterData() {
        // Runs filt only once the view is inflated, because filt needs the adapter.
        if(userFilterList!=null&&mainView!=null) {
            filt();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    // Filter types: 1 distance, 2 diet, 3 age, 7 gender, 8 active time, 9/10 hobby
    private void initFilterItemState() {
        // Highlights the option each stored filter names, by its row type and child index.
        // filterList starts empty, so this has an effect only when the view is rebuilt on the same
        // fragment after filters were chosen.
        for(int i=0;i<filterList.size();i++){
            FilterBean filterItem = filterList.get(i);
            switch (filterItem.getType()) {
                case FilterBean.TYPE_DISTANCE:
                    layoutDistance.getChildAt(filterItem.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_DIET:
                    layoutDiet.getChildAt(filterItem.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_YEAR:
                    layoutYear.getChildAt(filterItem.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_GENDER:
                    layoutGender.getChildAt(filterItem.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_TIME:
                    layoutTime.getChildAt(filterItem.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_HOBBY_1:
                    layoutHobby1.getChildAt(filterItem.getViewIndex()).setActivated(true);
                    break;
                case FilterBean.TYPE_HOBBY_2:
                    layoutHobby2.getChildAt(filterItem.getViewIndex()).setActivated(true);
                    break;
            }
        }
    }


    private void initAnimation() {
        // Both animators run for 300 ms in opposite directions, and each frame writes the animated
        // int as the panel's layout height.
        animHideFilter=ValueAnimator.ofInt(layoutFilterHintHeight,0);
        animHideFilter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height=(Integer)valueAnimator.getAnimatedValue();
                setSearchHintLayoutHeight(height);
            }
        });
        animHideFilter.setDuration(300);

        animShowFilter=ValueAnimator.ofInt(0,layoutFilterHintHeight);
        animShowFilter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height=(Integer)valueAnimator.getAnimatedValue();
                setSearchHintLayoutHeight(height);
            }
        });
        animShowFilter.setDuration(300);
        // Marked hidden because the posted runnable shrinks the panel to 0 right after this.
        isFilterHide =true;
    }

    private void setSearchHintLayoutHeight(int height){
        // The height is changed on the panel's own LayoutParams and set back, which asks for a new
        // layout at that height.
        ViewGroup.LayoutParams layoutParams= layoutFilterHint.getLayoutParams();
        layoutParams.height=height;
        layoutFilterHint.setLayoutParams(layoutParams);
    }

    /**
     * Called by EventBus for each posted EventFilterUser while registered; each event flips the
     * panel between open and closed.
     */
    public void onEvent(EventFilterUser event) {
        if (isFilterHide){
            showFilterView();
        }else{
            hideFilterView();
        }
    }

    private void hideFilterView(){
        // The guard keeps the animation from replaying on an already closed panel; the mask is
        // hidden together with the panel.
        if(!isFilterHide){
            animHideFilter.start();
            isFilterHide =true;
            mask.setVisibility(View.INVISIBLE);
        }
    }

    private void showFilterView(){
        // Opens the panel only when it is closed and shows the mask behind it.
        if(isFilterHide){
            animShowFilter.start();
            isFilterHide =false;
            mask.setVisibility(View.VISIBLE);
        }
    }

    private void clearSelected(LinearLayout layout){
        int n=layout.getChildCount();
        for(int i=0;i<n;i++){
            layout.getChildAt(i).setActivated(false);
        }
    }

    private void initFilterItemClickListner() {
        clickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
        // The new state is read before the row is cleared, so tapping the active option turns it
        // off and tapping another option moves the highlight there; at most one child of the row
        // stays active.
        listenerSingleSelected=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout layout= (LinearLayout)view.getTag();
                boolean v=!view.isActivated();
                clearSelected(layout);
                view.setActivated(v);
                updateFilter();
                filt();
            }
        };
        // Toggles only the tapped option, so several options in the row may be active at once.
        listenerMutilSelected=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setActivated(!view.isActivated());
                updateFilter();
                filt();
            }
        };
        // Diet, distance, time and gender are single-choice rows; age and both hobby rows are
        // multi-choice.
        initItemClick(layoutDiet,listenerSingleSelected);
        initItemClick(layoutDistance, listenerSingleSelected);
        initItemClick(layoutTime, listenerSingleSelected);
        initItemClick(layoutGender,listenerSingleSelected);
        initItemClick(layoutYear, listenerMutilSelected);
        initItemClick(layoutHobby1, listenerMutilSelected);
        initItemClick(layoutHobby2, listenerMutilSelected);
    }

    private void initItemClick(LinearLayout layout,View.OnClickListener listener) {
        int n=layout.getChildCount();
        for (int i=0;i<n;i++)
        {
            // Every child of a row must be a TextView; the row is stored as its tag so the
            // single-choice listener can clear its siblings.
            TextView child=(TextView)layout.getChildAt(i);
            child.setTag(layout);
            child.setOnClickListener(listener);
        }
    }

    // valueType: 0 int value, 1 string value, 2 range
    private ArrayList<FilterBean> buildFilter(LinearLayout layout, int filterType, int valueType,
                                              int[] intValueArray, String[] strValueArray, RangBean[] rangValueArray) {
        // Makes one FilterBean per activated child, recording the child index and the entry at
        // that index of the array that valueType selects; the other arrays may be null. With child
        // 2 of the distance row active, the result is one bean with index 2 and range 0..10000.
        ArrayList<FilterBean> tmpList = new ArrayList<FilterBean>();
        int n = layout.getChildCount();
        for (int i = 0; i < n; i++) {
            TextView child = (TextView) layout.getChildAt(i);
            if (child.isActivated()) {
                FilterBean filter = new FilterBean();
                filter.setType(filterType);
                filter.setViewIndex(i);
                switch (valueType) {
                    case FilterBean.VALUE_TYPE_INT:
                        filter.setIntValue(intValueArray[i]);
                        break;
                    case FilterBean.VALUE_TYPE_STR:
                        filter.setStrValue(strValueArray[i]);
                        break;
                    case FilterBean.VALUE_TYPE_RANG:
                        filter.setRang(rangValueArray[i]);
                        break;
                }
                tmpList.add(filter);
            }
        }
        return tmpList;
    }

    private void updateFilter() {
        // Rebuilt from the current row states instead of edited, so the list always matches what
        // is highlighted.
        filterList.clear();
        filterList.addAll(buildFilter(layoutDiet, FilterBean.TYPE_DIET, FilterBean.VALUE_TYPE_STR, null,vegan_type_array,null));
        filterList.addAll(buildFilter(layoutHobby2, FilterBean.TYPE_HOBBY_2, FilterBean.VALUE_TYPE_STR, null,hobby_array2,null));
        filterList.addAll(buildFilter(layoutDistance, FilterBean.TYPE_DISTANCE, FilterBean.VALUE_TYPE_RANG, null, null, distance_array));
        filterList.addAll(buildFilter(layoutGender, FilterBean.TYPE_GENDER, FilterBean.VALUE_TYPE_STR, null,gender_array,null));
        filterList.addAll(buildFilter(layoutHobby1, FilterBean.TYPE_HOBBY_1, FilterBean.VALUE_TYPE_STR, null, hobby_array1, null));
        filterList.addAll(buildFilter(layoutTime, FilterBean.TYPE_TIME, FilterBean.VALUE_TYPE_RANG, null, null, time_array));
        filterList.addAll(buildFilter(layoutYear, FilterBean.TYPE_YEAR, FilterBean.VALUE_TYPE_RANG, null, null, age_array));
    }

    private boolean passFilt(NearbyUser user) {
        // Single-choice tests start true and each bean of their kind overwrites them; age and
        // hobby start false and are OR-ed over their beans. All six tests must hold for the user
        // to pass.
        boolean distanceStatus = true;
        boolean ageStatusMutil = false;
        boolean genderStatus = true;
        boolean hobbyStatusMutil = false;
        boolean dietTypeStatus = true;
        boolean timeStatus = true;
        int ageCount = 0;
        int hobbyCount= 0;
        for (FilterBean filter : filterList) {
            switch (filter.getType()) {
                case FilterBean.TYPE_DISTANCE:
                    LatLng latLng = new LatLng(user.getLatitude(), user.getLongitude());
                    // Distance from the helper's current location to the user's stored position.
                    double distance = BdLocationHelper.getInstance().getDistance(latLng);
                    if (distance >= filter.getRang().getMin() && distance <= filter.getRang().getMax()) {
                        distanceStatus = true;
                    } else {
                        distanceStatus = false;
                    }
                    break;
                case FilterBean.TYPE_DIET:
                    if (user.getDietType() != null && user.getDietType().equals(filter.getStrValue())) {
                        dietTypeStatus = true;
                    } else {
                        dietTypeStatus = false;
                    }
                    break;
                case FilterBean.TYPE_YEAR:
                    // A user with no birthday is not counted, so with age filters chosen ageCount
                    // stays 0 and the age test passes for that user.
                    if (user.getBirthday() != null) {
                        ageCount++;
                        // The birthday is read as a yyyy-MM-dd date.
                        TimeUtil timeUtil = new TimeUtil("yyyy-MM-dd", user.getBirthday());
                        int age = timeUtil.getAge();
                        boolean status;
                        if (age >= filter.getRang().getMin() && age <= filter.getRang().getMax()) {
                            status = true;
                        } else {
                            status = false;
                        }
                        ageStatusMutil |= status;
                    }
                    break;
                case FilterBean.TYPE_GENDER:
                    if (user.getGender() != null && user.getGender().equals(filter.getStrValue())) {
                        genderStatus = true;
                    } else {
                        genderStatus = false;
                    }
                    break;
                case FilterBean.TYPE_TIME:
                    // A user with no update time keeps timeStatus true and so passes the time
                    // filter.
                    if (user.getUpdateTime() != null) {
                        TimeUtil timeUtil = new TimeUtil(user.getUpdateTime());
                        int passMinute = timeUtil.getPassMinute();
                        if (passMinute >=filter.getRang().getMin() && passMinute <= filter.getRang().getMax()) {
                            timeStatus = true;
                        } else {
                            timeStatus = false;
                        }
                    }
                    break;
                case FilterBean.TYPE_HOBBY_1:
                // Both hobby rows share one count, so a match in either row is enough. The
                // interest must hold the hobby's code.
                case FilterBean.TYPE_HOBBY_2: {
                    // Example: with health and pe chosen and an interest of food_pe, the parts are
                    // food and pe; health fails, pe matches, and the OR gives true.
                    hobbyCount++;
                    boolean status;
                    if (user.getInterest() != null && Arrays.asList(user.getInterest().split("_")).contains(filter.getStrValue())) {
                        status = true;
                    } else {
                        status = false;
                    }
                    hobbyStatusMutil |= status;
                }
                break;
            }
        }
        // No counted age bean means no age limit, so the test passes.
        if(ageCount==0){
            ageStatusMutil=true;
        }
        if(hobbyCount==0){
            hobbyStatusMutil=true;
        }
        return distanceStatus && dietTypeStatus && ageStatusMutil &&
                hobbyStatusMutil && genderStatus && timeStatus;
    }

    private void filt() {
        if (userList != null) {
            if(userFilterList!=null){
                userFilterList.clear();
            }
            // With no filters the whole userList is shown; otherwise only users that pass and are
            // not the current user.
            if (filterList.size() == 0) {
                userFilterList.addAll(userList);
            } else {
                for (NearbyUser user : userList) {
                    if (passFilt(user)) {
                        if (!user.getUid().equals(UserUtil.getUser().getUid())){
                            userFilterList.add(user);
                        }
                    }
                }
            }
            // The adapter gets the same userFilterList object on every call.
            adapter.setItems(userFilterList);
        }
    }

}
