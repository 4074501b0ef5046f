/*
 * The activity registers with EventBus in onCreate and unregisters in onDestroy, so reload events
 * reach only a live screen. getChefList shows a wait indicator and asks ChefNetApi for the list.
 * Its callback hides the indicator, ignores failed or wrong-typed answers, drops null chefs and
 * hands the rest to ChefAdapter. The adapter is the only store of loaded chefs, and the row click
 * reads from it by position.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.ChefNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.event.EventUpdateMaster;
import com.drarevia.vegan.model.bean.ChefBean;
import com.drarevia.vegan.model.bean.jsonbean.ChefJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.view.adapter.ChefAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * The chef ("master") list opened from FoodFragment's chef area. A row opens MasterDataActivity
 * with the ChefBean; the list is reloaded when MasterDataActivity posts EventUpdateMaster.
 */
public class MasterActivity extends BaseActivity {

    private ListView listMaster;
    private ChefAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();
        getChefList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        setTitle("大师厨房");
        hideImageMore();

        adapter = new ChefAdapter(this);
        listMaster = (ListView) findViewById(R.id.list_master);
        listMaster.setAdapter(adapter);
        listMaster.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChefBean chef = adapter.getItem(position);
                // A row whose item is null opens nothing.
                if (chef == null) {
                    return;
                }
                Intent intent = new Intent(MasterActivity.this, MasterDataActivity.class);
                // The extra is read back by MasterDataActivity under INPUT_PARAM1, so ChefBean has
                // to fit an Intent extra.
                intent.putExtra(MasterDataActivity.INPUT_PARAM1, chef);
                startActivity(intent);
            }
        });
    }

    private void getChefList() {
        showWait();
        ChefNetApi.getChefList(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // hideWait runs before any check, so the indicator also disappears on failure.
                hideWait();
                // isFinishing keeps an answer that arrives after the user has left from touching
                // the adapter; a failure leaves the list as it was.
                if (isFinishing() || result == null || !result.isSucc()
                        || !(result instanceof ChefJsonBean)) {
                    return;
                }
                // getChefList is null for an empty list and may hold null entries.
                List<ChefBean> chefs = new ArrayList<ChefBean>();
                List<ChefBean> got = ((ChefJsonBean) result).getChefList();
                if (got != null) {
                    for (ChefBean chef : got) {
                        if (chef != null) {
                            chefs.add(chef);
                        }
                    }
                }
                // Each reload replaces the whole list, and an empty answer clears it.
                adapter.setItems(chefs);
            }
        });
    }

    /**
     * By greenrobot EventBus's naming convention this runs on the main thread for each posted
     * EventUpdateMaster.
     */
    public void onEventMainThread(EventUpdateMaster e) {
        getChefList();
    }
}
