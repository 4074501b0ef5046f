/*
 * Shows a list of recipe posts loaded from the network and opens a detail screen for the tapped
 * one. onCreate inflates the layout, binds views, creates the adapter and click handler, and only
 * then starts the request, so the adapter exists before the callback fills it. The adapter is the
 * state shared by the click handler and the network callback.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.RecipeOfWeekJsonBean;
import com.drarevia.vegan.view.adapter.WeekRecipeItemAdapter;

public class RecipeOfWeekActivity extends BaseActivity {
    @Bind(R.id.list)                                 ListView list;
    WeekRecipeItemAdapter adapter;
    String week_string[];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seven title strings, one for each list position: a tap on row 0 passes week_string[0] to
        // the detail screen as its title.
        week_string = new String[]{"星期一","星期二","星期三","星期四","星期五","星期六","星期天"};
        setContentView(R.layout.activity_recipe_of_week);

        // Must follow setContentView so that the bound list exists when initListView uses it.
        ButterKnife.bind(this);
        initView();

        pullData();
    }

    private void initView(){

        setTitle("一周食谱");
        if(img_more != null){
            img_more.setVisibility(View.GONE);
        }
        initListView();
    }

    private void initListView(){
        adapter = new WeekRecipeItemAdapter(RecipeOfWeekActivity.this);
        // Without a bound list nothing is wired, and the network callback's adapter check is the
        // only guard left.
        if(null == list || null == adapter){
            return;
        }

        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecipeOfWeekJsonBean.PostlistEntity item = adapter.getItem(position);
                Intent intent = new Intent(RecipeOfWeekActivity.this,WeekRecipeDetailActivity.class);
                // The tapped post and its title reach the detail screen as Intent extras under
                // INPUT_ITEM_1 and INPUT_TITLE.
                intent.putExtra("INPUT_ITEM_1",item);
                intent.putExtra("INPUT_TITLE",week_string[position]);
                startActivity(intent);
            }
        });
    }

    private void pullData(){
        showWait();
        RecipeNetApi.recipeOfWeek(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // hideWait runs before the success check, so a failed result still dismisses the
                // wait indicator.
                hideWait();
                if(!result.isSucc()) return;

                RecipeOfWeekJsonBean data = (RecipeOfWeekJsonBean) result;

                if(data.getPostlist() == null
                        || adapter == null){
                    return;
                }

                adapter.setItems(data.getPostlist());
            }
        });

    }


}
