/*
 * Shows a grid of articles for the subject passed in the intent, fetched through
 * PediaNetApi.getPedaiHealthbase. loadArticles is the one path for the first load in onCreate,
 * pull-to-refresh and the load-more footer, and the isRefresh flag allows only one request in
 * flight. A fresh load replaces dataList and a load-more appends to it; either way the adapter is
 * handed the whole list. Tapping an article opens PediadetialActivity with its UUID and title.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicInfo;
import com.drarevia.vegan.view.adapter.PediaBasehealthAdapter;
import com.drarevia.vegan.view.custom.LoadMoreFooterView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class HealthbaseActivity extends BaseActivity {
    @Bind(R.id.grid_view)
    StaggeredGridView grid_view;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * True from the start of a request in loadArticles until its callback ends. While true,
     * further loads are turned away.
     */
    boolean isRefresh = false;
    private String title;
    private PediaBasehealthAdapter adapter;
    LoadMoreFooterView footerItem;

    private List<PediaDynamicInfo.PostlistEntity> dataList;
    // 接口URL入参
    private String Subject;
    private int StartPostID = 0;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthbase);
        // Created before binding so that initview can add it to the grid as the load-more footer.
        footerItem = new LoadMoreFooterView(getLayoutInflater());
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        Subject = intent.getStringExtra("Subject");
        initview();
        // The first load is a fresh load, so it starts from post ID 0.
        loadArticles(Subject, StartPostID, true);
    }

    private void initview() {
        text_title.setText(title);
        img_more.setVisibility(View.GONE);
        dataList = new ArrayList<PediaDynamicInfo.PostlistEntity>();
        adapter = new PediaBasehealthAdapter(this);
        // The footer sits after the adapter's items, so its position equals adapter.getCount().
        // The click handler below uses this to tell the footer from an article.
        if (footerItem != null) {
            grid_view.addFooterView(footerItem.getView());
        }
        if (adapter != null) {
            grid_view.setAdapter(adapter);
        }
        initPtrFrame();
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击条目打开详情，点击底部加载更多
                int count = adapter.getCount();
                // With 10 articles, positions 0 to 9 open details and position 10, the footer,
                // loads more.
                if (position < count) {
                    Intent intent = new Intent(HealthbaseActivity.this, PediadetialActivity.class);
                    PediaDynamicInfo.PostlistEntity item = adapter.getItem(position);
                    // A tap is ignored unless the item has both a non-empty UUID and a non-empty
                    // title.
                    if (item != null && !TextUtils.isEmpty(item.getBaseinfo().getPostUUID())
                            && !TextUtils.isEmpty(item.getBaseinfo().getTitle())) {
                        intent.putExtra("PostUUID", item.getBaseinfo().getPostUUID());
                        intent.putExtra("title", item.getBaseinfo().getTitle());
                        intent.putExtra("type", "base");
                        startActivity(intent);
                    }
                } else {
                    // The waiting state is shown only when no load is running; otherwise
                    // loadArticles returns at once.
                    if (!isRefresh) {
                        footerItem.waiting();
                    }
                    // isLoadNew is false, so loadArticles continues from the last loaded item's
                    // post ID.
                    loadArticles(Subject, 0, false);
                }
            }
        });

    }

    private void initPtrFrame() {
        if (mPtrFrame != null) {
            mPtrFrame.setLastUpdateTimeRelateObject(this);
            mPtrFrame.setPtrHandler(new PtrHandler() {

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // A pull always does a fresh load, which replaces the whole list.
                    loadArticles(Subject, StartPostID, true);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                                 View content, View header) {
                    // PtrDefaultHandler allows the pull only when the grid cannot scroll further
                    // up, that is, when it is at its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                            content, header);
                }

            });
        }
    }


    private void loadArticles(String Subject, final int StartPostID, final boolean isLoadNew) {
        // A call while a request is running is dropped. refreshComplete still runs so that a pull
        // header started by that call does not stay open.
        if (isRefresh) {
            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            return;
        }
        isRefresh = true;
        int startId = 0;
        // Fresh loads and an empty list start at 0. Otherwise the request starts from the last
        // item's post ID; for example, a last post ID of 345 requests from 345.
        if (isLoadNew || dataList == null || dataList.size() <= 0) {
            startId = 0;
        } else {
            startId = dataList.get(dataList.size() - 1).getBaseinfo().getPostID();
        }
        showWait();
        PediaNetApi.getPedaiHealthbase(Subject, startId, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // The wait indicator and the pull header are closed before the result is checked,
                // so they close on failure too.
                hideWait();
                if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }
                if (result.isSucc()) {
                    PediaDynamicInfo o = (PediaDynamicInfo) result;
                    // A fresh load stores the returned list itself. If postlist is null, the else
                    // branch runs instead, adding nothing and resetting the footer.
                    if (isLoadNew && o.getPostlist() != null) {
                        dataList = o.getPostlist();
                        if (adapter != null) {
                            adapter.setItems(dataList);
                        }
                    } else {
                        List<PediaDynamicInfo.PostlistEntity> aList = o.getPostlist();
                        if (dataList != null && aList != null) {
                            dataList.addAll(o.getPostlist());
                        }
                        if (adapter != null && dataList != null) {
                            adapter.setItems(dataList);
                        }
                        if (footerItem != null) {
                            footerItem.toInitState();
                        }
                    }
                } else if (!isLoadNew && footerItem != null) {
                    // On failure only a load-more resets the footer. A failed fresh load leaves
                    // the current list unchanged.
                    footerItem.toInitState();
                }
                // Cleared on every response path, success or failure, so the next load can start.
                isRefresh = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate when the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
