/*
 * Lists recommended recipes from the network and, on a tap, fetches that recipe in full before
 * opening the recipe screen. getRecipeData fills the adapter once at creation. Each tap passes the
 * item's post UUID to getSingleRecipeData, whose callback hands the first returned recipe to
 * RecipeActivity through GlobalCache rather than the Intent. Both requests drop the result without
 * notice when it fails or holds no data.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.RecipeJsonBean;
import com.drarevia.vegan.view.adapter.RecipeRecommendHistoryAdapter;

public class RecommendHistoryActivity extends BaseActivity {

    @Bind(R.id.list_recipe)                         ListView list_recipe;
    RecipeRecommendHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_history);
        ButterKnife.bind(this);

        initView();
        getRecipeData();
    }

    private void initView(){
        if(text_title != null){
            text_title.setText("精品推荐");
        }

        // Title bar style: white text on a red bar, rgb(245,97,97).
        setTitleTextColor(Color.rgb(255,255,255));
        setTitleBarColor(Color.rgb(245,97,97));
        setBackIconColor(0);
        if(img_more != null){
            img_more.setVisibility(View.GONE);
        }

        // The adapter is created before the null check so the network callback can fill it even
        // when the list view is missing.
        adapter = new RecipeRecommendHistoryAdapter(RecommendHistoryActivity.this);
        if(null == list_recipe || null == adapter){
            return;
        }

        list_recipe.setAdapter(adapter);
        list_recipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecipeInfo item = adapter.getItem(position);
                if(null != item){
                    // Only the UUID comes from the list item; the full recipe comes from a second
                    // request.
                    getSingleRecipeData(item.getBaseinfo().getPostUUID());
                }
            }
        });
    }

    /**
     * Unlike getRecipeData, this request shows no wait indicator and gives the user no feedback
     * when it fails or returns no posts.
     */
    private void getSingleRecipeData(String PostUUid){
        RecipeNetApi.getSingleRecipe(PostUUid, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
            if(!result.isSucc()){
                return;
            }
            RecipeJsonBean bean = (RecipeJsonBean)result;

            if(bean.getPostlist()==null
                    ||bean.getPostlist().size()<=0){
                return;
            }

            // The size check above guarantees that index 0 exists; any further posts in the
            // response are ignored.
            RecipeInfo item = bean.getPostlist().get(0);
            Intent intent = new Intent(RecommendHistoryActivity.this, RecipeActivity.class);
            // The recipe is handed over through GlobalCache before the screen starts; the Intent
            // carries no extras.
            GlobalCache.setRecipeForShow(item);
            startActivity(intent);
            }
        });
    }

    private void getRecipeData(){
        showWait();
        RecipeNetApi.recommendHistory(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
            hideWait();
            if(!result.isSucc()) return;

            RecipeJsonBean data = (RecipeJsonBean) result;

            // Two guards: hasValidRecipeInfo rejects data by the bean's own rule, then the null
            // checks keep setItems from getting a null list or running without an adapter.
            if(!data.hasValidRecipeInfo()){
                return;
            }

            if(adapter == null
                    || data.getPostlist() == null){
                return;
            }

            adapter.setItems(data.getPostlist());

            }
        });
    }
}
