/*
 * Drives the recipe search screen: the user types or taps a hot or recent keyword, and the text
 * reaches queryText through a TextWatcher. getRecipeData then splits it into at most two keywords,
 * records it in RecipeSearchHistory, rebuilds the recent list and asks RecipeNetApi for matches.
 * The screen switches among suggestions, waiting spinner, results grid and no-result hint through
 * the show helpers, each of which hides the others. Results fill a RecipeAdapter on a staggered
 * grid, and tapping one hands the recipe to RecipeActivity through GlobalCache. initView's call
 * order matters because later steps rely on listeners and the adapter that earlier steps create.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.etsy.android.grid.StaggeredGridView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.RecipeSearchHistory;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.RecipeJsonBean;
import com.drarevia.vegan.view.adapter.RecipeAdapter;

import java.util.ArrayList;

public class SearchRecipeActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();

    @Bind(R.id.edit_seach_content)
    EditText editSeachContent;
    @Bind(R.id.img_clear)
    ImageView imgClear;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.layout_search_hot)
    LinearLayout layoutSearchHot;
    @Bind(R.id.layout_latest_search)
    LinearLayout layoutLatestSearch;
    @Bind(R.id.layout_search_hint)
    LinearLayout layoutSearchHint;
    @Bind(R.id.grid_view)
    StaggeredGridView gridView;
    @Bind(R.id.wait_search)
    ProgressBar waitSearch;
    @Bind(R.id.text_search_result_hint)
    TextView textSearchResultHint;
    @Bind(R.id.layout_seach_waiting_result)
    RelativeLayout layoutSeachWaitingResult;

    InputMethodManager inputManager; // 输入法控制器
    View.OnClickListener clickListener;// 热门搜索点击响应
    View.OnClickListener clickListenerHistory;// 搜索历史点击响应
    /**
     * Created once in initListView and reused; the search callback replaces its items on each
     * successful non-empty search.
     */
    RecipeAdapter adapter;

    /**
     * Mirror of the search box, kept current by onTextChanged. getRecipeData reads this field, not
     * the EditText. Taps still work because setText on the box fires the watcher synchronously,
     * before getRecipeData runs.
     */
    String queryText = "";
    @Bind(R.id.layout_clear_history)
    View layout_clear_history;
    @Bind(R.id.layout_clear_search_content)
    View layout_clear_search_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks up each
        // annotated view in it and fails on any that is missing.
        setContentView(R.layout.activity_search_recipe);
        ButterKnife.bind(this);
        initView();
        return;
    }

    /**
     * initClickListener must precede initSearchHistoryView, because addSearchHistoryItem silently
     * skips rows while clickListenerHistory is still null.
     */
    private void initView() {
        initKeyBoard();
        initClickListener();
        initListView();
        initSearch();
        initSearchHistoryView();
        showSearchHistoryLayout();
        return;
    }

    /**
     * Suggestion state, shown at start and whenever the box is emptied; unlike the other states it
     * leaves the keyboard alone.
     */
    private void showSearchHistoryLayout() {
        if (layoutSearchHint != null) layoutSearchHint.setVisibility(View.VISIBLE);
        if (gridView != null) gridView.setVisibility(View.INVISIBLE);
        if (layoutSeachWaitingResult != null) layoutSeachWaitingResult.setVisibility(View.INVISIBLE);
        return;
    }

    private void showSearchResultLayout() {
        if (layoutSearchHint != null) layoutSearchHint.setVisibility(View.INVISIBLE);
        if (gridView != null) gridView.setVisibility(View.VISIBLE);
        if (layoutSeachWaitingResult != null) layoutSeachWaitingResult.setVisibility(View.INVISIBLE);
        hideKeyBoard();
        return;
    }

    /**
     * The waiting and no-result states share one container: here the spinner shows and the hint
     * text hides, while showNoResult swaps the two.
     */
    private void showSearchWait() {
        if (layoutSearchHint != null) layoutSearchHint.setVisibility(View.INVISIBLE);
        if (gridView != null) gridView.setVisibility(View.INVISIBLE);
        if (layoutSeachWaitingResult != null) layoutSeachWaitingResult.setVisibility(View.VISIBLE);
        if (waitSearch != null) waitSearch.setVisibility(View.VISIBLE);
        if (textSearchResultHint != null) textSearchResultHint.setVisibility(View.INVISIBLE);
        hideKeyBoard();
        return;
    }

    private void showNoResult() {
        if (layoutSearchHint != null) layoutSearchHint.setVisibility(View.INVISIBLE);
        if (gridView != null) gridView.setVisibility(View.INVISIBLE);
        if (layoutSeachWaitingResult != null) layoutSeachWaitingResult.setVisibility(View.VISIBLE);
        if (waitSearch != null) waitSearch.setVisibility(View.INVISIBLE);
        if (textSearchResultHint != null) textSearchResultHint.setVisibility(View.VISIBLE);
        hideKeyBoard();
        return;
    }

    /**
     * Expects a two-level layout: each direct child of layoutSearchHot is cast to LinearLayout,
     * and only the TextView children inside each one get the shared listener; other views in a row
     * are skipped.
     */
    private void initHotSearchClickListner() {
        if (layoutSearchHot != null && clickListener != null) {
            int count = layoutSearchHot.getChildCount();
            for (int i = 0; i < count; ++i) {
                LinearLayout layout = (LinearLayout) layoutSearchHot.getChildAt(i);
                for (int i1 = 0; i1 < layout.getChildCount(); i1++) {
                    View v = layout.getChildAt(i1);
                    if (v instanceof TextView) {
                        v.setOnClickListener(clickListener);
                    }
                }
            }
        }
        return;
    }

    private void initClickListener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hot-keyword view is itself the TextView, so its text is the keyword.
                TextView item = (TextView) v;
                String strKey = item.getText().toString();
                if (editSeachContent != null) editSeachContent.setText(strKey);
                getRecipeData();
                return;
            }
        };
        clickListenerHistory = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A history row is a RelativeLayout, so the keyword is read from its text_content
                // child rather than from the clicked view.
                TextView item = (TextView) v.findViewById(R.id.text_content);
                String strKey = item.getText().toString();
                if (editSeachContent != null) editSeachContent.setText(strKey);
                getRecipeData();
                return;
            }
        };
        initHotSearchClickListner();
        return;
    }

    private void initKeyBoard() {
        // Fetched before the keyboard helpers run, since both skip their work while inputManager
        // is null.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyBoard();
        return;
    }

    private void showKeyBoard() {
        if (inputManager != null) inputManager.showSoftInput(editSeachContent, 0);
        return;
    }

    private void hideKeyBoard() {
        // Uses the window token of whichever view currently has focus; HIDE_NOT_ALWAYS leaves a
        // keyboard that was shown forced still on screen.
        if (inputManager != null) inputManager.hideSoftInputFromWindow(this.getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return;
    }

    private void initListView() {
        adapter = new RecipeAdapter(this);
        if (gridView != null && adapter != null) {
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen recipe travels through GlobalCache, not the intent, so it is
                    // stored before RecipeActivity starts; only the title goes as an extra.
                    Intent intent = new Intent(SearchRecipeActivity.this, RecipeActivity.class);
                    GlobalCache.setRecipeForShow(adapter.getItem(position));
                    intent.putExtra("INPUT_TITLE", "食谱");
                    startActivity(intent);
                    return;
                }
            });
        }
    }

    /**
     * Rebuilds the recent list from scratch, so repeated calls after each search or clear do not
     * duplicate rows. The clear-history control is hidden when the stored list is null or empty.
     */
    private void initSearchHistoryView() {
        if (layoutLatestSearch != null) layoutLatestSearch.removeAllViews();
        ArrayList<String> searchHistory = RecipeSearchHistory.getList();
        if (searchHistory == null || searchHistory.size() == 0) {
            if (layout_clear_history != null) layout_clear_history.setVisibility(View.INVISIBLE);
        } else {
            for (String item : searchHistory) {
                addSearchHistoryItem(item);
            }
            if (layout_clear_history != null) layout_clear_history.setVisibility(View.VISIBLE);
        }
        return;
    }

    private void addSearchHistoryItem(String content) {
        if (clickListenerHistory == null) return;
        if (layoutSeachWaitingResult == null) return;
        // Inflated with no parent so the row can be added to layoutLatestSearch below; the whole
        // row, not just its text, takes the click.
        RelativeLayout itemLayout =
                (RelativeLayout) getLayoutInflater().inflate(R.layout.snippet_latest_search_new, null);
        TextView contentView = (TextView) itemLayout.findViewById(R.id.text_content);
        contentView.setText(content);
        itemLayout.setOnClickListener(clickListenerHistory);
        layoutLatestSearch.addView(itemLayout);
        return;
    }

    private void initSearch() {
        if (editSeachContent != null) {
            editSeachContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    return;
                }

                @Override
                public void onTextChanged(CharSequence cs, int start, int before, int count) {
                    // Runs on every edit, including setText from taps and from the clear button.
                    // Emptying the box returns to suggestions and hides the clear control; any
                    // other text shows it.
                    queryText = cs.toString();
                    if (cs.length() == 0) {
                        showSearchHistoryLayout();
                        layout_clear_search_content.setVisibility(View.INVISIBLE);
                    } else {
                        layout_clear_search_content.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    return;
                }
            });
            editSeachContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean ret = false;
                    // Searches on a hardware Enter key or the keyboard's Done action; returning
                    // true consumes the event.
                    if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        // 搜索动作
                        hideKeyBoard();
                        getRecipeData();
                        ret = true;
                    }
                    return ret;
                }
            });
        }
    }


    private void getRecipeData() {
        String strKey = queryText;
        // Blank or whitespace-only queries stop here, before anything is saved to history or sent.
        if (TextUtils.isEmpty(strKey.trim())) return;

        String key1 = "";
        String key2 = "";
        // Splitting on runs of spaces yields the keywords. For "tofu  soup spicy", key1 is "tofu",
        // key2 is "soup" and "spicy" is not sent. A one-word query leaves key2 empty.
        String[] strKeyArray = strKey.split(" +");
        if (strKeyArray != null) {
            key1 = strKeyArray[0];
            key2 = "";
            if (strKeyArray.length > 1) {
                key2 = strKeyArray[1];
            }
        }
        // The untrimmed query is saved, then the recent list is redrawn so it already shows this
        // search when the user returns to suggestions.
        RecipeSearchHistory.addSearchItem(strKey);
        initSearchHistoryView();

        // The spinner state is shown before the request so it covers the wait; the callback below
        // replaces it.
        showSearchWait();
        RecipeNetApi.searchRecipeRecipe(key1, key2, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // A successful reply is treated as a RecipeJsonBean, and it needs valid recipe
                // info and at least one post to fill the grid; otherwise the no-result hint shows.
                // On failure a short toast appears and the grid shows whatever items the adapter
                // already held.
                if (result.isSucc()) {
                    RecipeJsonBean recipeJsonBean = (RecipeJsonBean) result;
                    if (recipeJsonBean.hasValidRecipeInfo() && recipeJsonBean.getPostlist().size() > 0) {
                        if (adapter != null) adapter.setItems(recipeJsonBean.getPostlist());
                        showSearchResultLayout();
                    } else {
                        showNoResult();
                    }
                } else {
                    Toast.makeText(SearchRecipeActivity.this, "搜索失败", Toast.LENGTH_SHORT).show();
                    showSearchResultLayout();
                }
                return;
            }
        });
    }


    @OnClick({R.id.layout_clear_search_content})
    protected void layout_clear_search_content() {
        // Clearing the text fires the watcher's empty branch, which brings back the suggestions
        // and hides this control.
        if (editSeachContent != null) editSeachContent.setText("");
        return;
    }

    @OnClick({R.id.btn_cancel})
    protected void cancelSearch() {
        // Cancel simply closes the screen.
        finish();
        return;
    }

    @OnClick({R.id.layout_clear_history})
    protected void clearSearchHistory() {
        // Clears the stored history before rebuilding, so the redrawn list reflects the cleared
        // store.
        RecipeSearchHistory.clear();
        initSearchHistoryView();
        return;
    }

}
