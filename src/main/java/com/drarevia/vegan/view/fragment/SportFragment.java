/*
 * Shows a paged list of activities for the chosen city, with pull-to-refresh and a
 * tap-to-load-more footer. onCreate registers with EventBus and starts the first fetch, so data
 * may arrive before or after the views exist. pullData is the only loader and is guarded by
 * isRefresh so that one request runs at a time; it either replaces dataList (fresh load) or
 * appends to it (next page). City-refresh events trigger a fresh load, tapping a row opens its
 * details, and onDestroy unregisters from EventBus.
 */
package com.drarevia.vegan.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.event.EventCityRefresh;
import com.drarevia.vegan.event.EventCityRefreshMember;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.model.bean.ActivityBean;
import com.drarevia.vegan.model.bean.jsonbean.AllActivityJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.view.activity.SportInfoActivity;
import com.drarevia.vegan.view.adapter.SportsAdapter;
import com.drarevia.vegan.view.custom.LoadMoreFooterView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 运动
 */
public class SportFragment extends BaseFragment {

    private SportsAdapter adapter;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Footer row under the list: waiting() marks a page load in progress and toInitState() returns
     * it to idle.
     */
    LoadMoreFooterView footerItem;

    /**
     * Holds every loaded item in order, and the post ID of its last element is the cursor for the
     * next page. It stays null until the first successful fresh load.
     */
    ArrayList<ActivityBean> dataList;
    /**
     * True while a request is outstanding. pullData sets it, and only the network callback clears
     * it.
     */
    boolean isRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // This runs before onCreateView, so mPtrFrame and adapter can still be null when the
        // result arrives; the callback's null checks on both cover this first fetch.
        pullData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_sport, container, false);
        // Created before binding so that initListView can attach its view as the list footer.
        footerItem = new LoadMoreFooterView(inflater);
        ButterKnife.bind(this,v);
        initView(v);
        return v;
    }

    private void initView(View v){
        initListView();
        initPtrFrame();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initListView(){
        adapter = new SportsAdapter(getContext());
        list.setAdapter(adapter);
        list.addFooterView(footerItem.getView());
        // If the first fetch has already returned, this shows its items in the new adapter.
        // Otherwise dataList is still null here, and the callback fills the adapter later.
        adapter.setItems(dataList);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no header views, positions 0 to count−1 are data rows and position count is
                // the footer. For example, with 10 items a tap at position 10 requests the next
                // page.
                int count = adapter.getCount();
                if(position < count){
                    Intent intent = new Intent(getActivity(), SportInfoActivity.class);
                    intent.putExtra("INPUT_PARAM1",adapter.getItem(position));
                    startActivity(intent);

                }else{
                    // The footer is set to waiting before the guard in pullData runs. If a request
                    // is already running, pullData puts the footer straight back to idle.
                    footerItem.waiting();
                    pullData(false);
                }
            }
        });
    }


    private void initPtrFrame() {
        // Lets the classic header remember and show the last refresh time for this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pullData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled to its top, using the library's
                // default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void pullData(final boolean isLoadNew) {
        // A call that arrives while a request is outstanding is dropped, not queued. A pull
        // gesture is ended at once, and a load-more footer returns to idle so the user can tap
        // again later.
        if (isRefresh) {
            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            if (!isLoadNew) {
                footerItem.toInitState();
            }
            return;
        }
        isRefresh = true;
        int startId = 0;
        // A fresh load sends 0. A page load sends the last item's post ID, so a list ending with
        // ID 57 sends startId 57.
        if (!isLoadNew && dataList != null && dataList.size() > 0) {
            startId = dataList.get(dataList.size() - 1).getPostID();
        }
        // The request carries BdLocationHelper's custom city together with startId.
        DiscoveryNetApi.getAllActivity(BdLocationHelper.getInstance().getCustomCity(), startId, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }

                // A failed result leaves dataList and the adapter unchanged, but the footer reset
                // and the clearing of isRefresh below still happen.
                if (result.isSucc()) {
                    AllActivityJsonBean o = (AllActivityJsonBean) result;
                    if (isLoadNew) {
                        // A fresh load replaces the list object outright, so later pages are
                        // appended to the list the server returned.
                        dataList = o.getList();
                        if (adapter != null) {
                            adapter.setItems(dataList);
                        }
                    } else {
                        ArrayList<ActivityBean> aList = o.getList();
                        // Nothing is appended if no fresh load has succeeded yet (dataList is
                        // null) or the page came back null.
                        if (dataList != null && aList != null) {
                            dataList.addAll(o.getList());
                        }
                        adapter.setItems(dataList);
                    }
                }

                if (!isLoadNew) {
                    footerItem.toInitState();
                }

                // Cleared last, on success and failure alike, so the next pull or footer tap can
                // start a request.
                isRefresh = false;

            }
        });
    }

    /**
     * EventBus delivers events to methods named onEvent. Both city-refresh event types reload the
     * list from the first page.
     */
    public void onEvent(EventCityRefresh event) {
        pullData(true);
    }

    public void onEvent(EventCityRefreshMember event) {
        pullData(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
