/*
 * Shows a staggered grid of posts in one category, with pull-to-refresh and a tap-to-load-more
 * footer. onCreateView reads the "param" argument, derives a Chinese label for the adapter, builds
 * the grid and starts the first load. loadPosts is the only loader and is guarded by isRefresh; it
 * either replaces dataList or appends the next page, using the last post's ID as the cursor.
 * Tapping a post opens its detail screen with its UUID and title, and mContxt comes from onAttach,
 * which runs before onCreateView.
 */
package com.drarevia.vegan.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.etsy.android.grid.StaggeredGridView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicInfo;
import com.drarevia.vegan.view.activity.PediadetialActivity;
import com.drarevia.vegan.view.adapter.VegandynanicAdapter;
import com.drarevia.vegan.view.custom.LoadMoreFooterView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class VegandynanicFragment extends BaseFragment {
    private StaggeredGridView grid_view;
    private VegandynanicAdapter adapter;
    /**
     * Starts as an empty list in initview. Each successful fresh load swaps in the server's list,
     * and each page load appends to it.
     */
    private List<PediaDynamicInfo.PostlistEntity> dataList;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * True from the start of a request until its callback finishes.
     */
    boolean isRefresh = false;
    LoadMoreFooterView footerItem;
    private Context mContxt;
    /**
     * Category code taken from the arguments and sent unchanged with every request.
     */
    private String param;
    /**
     * Label passed to the adapter. It stays "健康" (health) when param matches none of the four
     * known codes.
     */
    private String type="健康";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_pager_pedia,container,false);
        footerItem = new LoadMoreFooterView(inflater);
        grid_view=(StaggeredGridView)view.findViewById(R.id.grid_view);
        mPtrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_list_view_frame);
        Bundle bundle = getArguments();
        // The value is read with get(...).toString(), so the argument may be any object whose
        // string form is the category code.
        param=bundle.get("param").toString();
        // Each code maps to a label: "health" to 健康, "publicwelfare" to 公益, "women" to 女性 and
        // "star" to 明星. For example, "star" gives the adapter 明星.
        if(param.equals("health")){
            type="健康";
        }else if(param.equals("publicwelfare")){
            type="公益";
        }else if(param.equals("women")){
            type="女性";
        }else if(param.equals("star")){
            type="明星";
        }
        // initview runs first so that the load's callback finds dataList and adapter already
        // created.
        initview();
        loadPosts(param, true);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContxt = context;
    }

    private void initview() {
        adapter = new VegandynanicAdapter(mContxt,type);
        dataList=new ArrayList<>();
        grid_view.addFooterView(footerItem.getView());
        grid_view.setAdapter(adapter);
        initPtrFrame();
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int count = adapter.getCount();
                // Positions below the adapter's count are posts, and the footer sits at position
                // count.
                if(position < count){
                    Intent intent=new Intent(mContxt, PediadetialActivity.class);
                    PediaDynamicInfo.PostlistEntity item = adapter.getItem(position);
                    // A post opens only when it exists and has both a non-empty UUID and a
                    // non-empty title; otherwise the tap does nothing. The detail screen also
                    // receives the fixed type "bbs".
                    if (item != null&&!TextUtils.isEmpty(item.getBaseinfo().getPostUUID())&&!TextUtils.isEmpty(item.getBaseinfo().getTitle())) {
                        intent.putExtra("PostUUID",item.getBaseinfo().getPostUUID());
                        intent.putExtra("title", item.getBaseinfo().getTitle());
                        intent.putExtra("type", "bbs");
                        startActivity(intent);
                    }
                }else{
                    // The footer shows waiting only when no request is running, because loadPosts
                    // returns early in that case without resetting the footer.
                    if (!isRefresh) {
                        footerItem.waiting();
                    }
                    loadPosts(param, false);
                }
            }
        });
    }

    private void initPtrFrame() {
        // Lets the classic header remember the last refresh time for this fragment, and allows a
        // pull only when the grid is scrolled to its top.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPosts(param, true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }


    /**
     * The param argument shadows the field, although every caller passes the field.
     */
    private void loadPosts(String param, final boolean isNew) {
        // An overlapping call is dropped: only an active pull gesture is ended, and the footer is
        // left as it is.
        if (isRefresh) {
            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            return;
        }
        isRefresh = true;
        int startId = 0;
        if (!isNew && dataList != null && dataList.size() > 0) {
            // The cursor is the post ID of the last loaded post, so a grid ending with ID 120
            // sends startId 120. A fresh load sends 0.
            startId = dataList.get(dataList.size() - 1).getBaseinfo().getPostID();
        }
        PediaNetApi.getPedaiVeganDynamic(param, startId, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }
                if (result.isSucc()) {
                    PediaDynamicInfo o = (PediaDynamicInfo) result;
                    // A fresh load whose post list is null falls through to the append branch.
                    // That branch adds nothing, resets the adapter to the current items and
                    // returns the footer to idle.
                    if (isNew&&o.getPostlist()!=null) {
                        dataList = o.getPostlist();
                        if (adapter != null) {
                            adapter.setItems(dataList);
                        }
                    } else {
                        List<PediaDynamicInfo.PostlistEntity> aList = o.getPostlist();
                        if (dataList != null && aList != null) {
                            dataList.addAll(o.getPostlist());
                        }
                        adapter.setItems(dataList);
                        footerItem.toInitState();
                    }
                } else {
                    // On failure only the footer is reset; dataList and the grid keep their
                    // contents.
                    footerItem.toInitState();
                }
                // Cleared on every outcome so that the next pull or footer tap can load.
                isRefresh = false;
            }
        });
    }

}
