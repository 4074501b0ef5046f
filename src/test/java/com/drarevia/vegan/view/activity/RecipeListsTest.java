/*
 * Covers recipe search, the past recommendations, the weekly menu with one day's meals, and the
 * chef list with a chef's page, each run against the stub server after a login. Rows are read by
 * asking an adapter for a fresh view and reading one TextView in it. opened() checks each recipe
 * that opens: the intent must target RecipeActivity and the recipe left in GlobalCache must have
 * the expected title. Search history is static, so the search tests clear it first, and one test
 * nulls its loaded list by reflection before building a new screen.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.ChefBean;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.RecipeSearchHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecipeListsTest {

    /**
     * Every test needs the stub server running and the account logged in before any screen is
     * built.
     */
    @Before
    public void logIn() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    /** The text a list row shows in the view of the given id. */
    private static String row(ListAdapter adapter, int position, ViewGroup parent, int id) {
        // Passes a null convertView, so the adapter binds a new row for that position, independent
        // of what the list currently displays.
        return ((TextView) adapter.getView(position, null, parent).findViewById(id)).getText().toString();
    }

    private static String title(Object recipe) {
        return ((RecipeInfo) recipe).getBaseinfo().getTitle();
    }

    /**
     * Collects the title of every recipe in the search adapter, in adapter order, so a whole
     * result list can be compared with List.of.
     */
    private static List<String> found(SearchRecipeActivity search) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < search.adapter.getCount(); i++) {
            titles.add(title(search.adapter.getItem(i)));
        }
        return titles;
    }

    /**
     * Searches as a user would: it sets the text, then sends the box's keyboard action to its
     * editor-action handling.
     */
    private static void search(SearchRecipeActivity search, String words) {
        search.editSeachContent.setText(words);
        RecipeTest.pressAction(search.editSeachContent);
    }

    /**
     * Reads the last started intent, checks it targets RecipeActivity and that GlobalCache holds a
     * recipe with the given title. It returns the INPUT_TITLE extra, which is null when the opener
     * set none.
     */
    private static String opened(Activity from, String title) throws Exception {
        Intent intent = next(from);
        assertEquals(RecipeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, GlobalCache.getRecipeForShow().getBaseinfo().getTitle());
        return intent.getStringExtra("INPUT_TITLE");
    }

    /**
     * A query of two words separated by two spaces narrows the three results for the first word to
     * the one recipe holding both. A hot word also searches.
     */
    @Test
    public void searchesByTypedWordsAHotWordAndTheHistory() throws Exception {
        RecipeSearchHistory.clear();
        SearchRecipeActivity s = Robolectric.buildActivity(SearchRecipeActivity.class).setup().get();
        shadowOf(s).setCurrentFocus(s.editSeachContent);
        search(s, "豆腐");
        until(() -> found(s).equals(List.of("香菇豆腐", "麻婆豆腐", "豆腐沙拉")) && s.gridView.getVisibility() == View.VISIBLE);
        search(s, "豆腐  沙拉");
        until(() -> found(s).equals(List.of("豆腐沙拉")));
        click(RecipeTest.withText(s.layoutSearchHot, "素面"));
        until(() -> found(s).equals(List.of("番茄素面")));

        // History lists the newest search first, so child 2 is the oldest query, and clicking it
        // brings back its three results. Item 2 of the results grid then opens with the recipe tab
        // title as INPUT_TITLE.
        List<String> history = new ArrayList<>();
        for (int i = 0; i < s.layoutLatestSearch.getChildCount(); i++) {
            history.add(((TextView) s.layoutLatestSearch.getChildAt(i).findViewById(R.id.text_content)).getText().toString());
        }
        assertEquals(List.of("素面", "豆腐  沙拉", "豆腐"), history);
        click(s.layoutLatestSearch.getChildAt(2));
        until(() -> found(s).size() == 3);

        s.gridView.performItemClick(null, 2, 0);
        assertEquals("食谱", opened(s, "豆腐沙拉"));
    }

    /**
     * A search with no results shows the hint. The empty and the all-blank queries add no history
     * entry, so the layout keeps only the first query; clearing empties it and makes the clear
     * button invisible.
     */
    @Test
    public void showsTheNoResultHintSendsNoEmptyOrBlankSearchAndClearsTheHistoryForGood() throws Exception {
        RecipeSearchHistory.clear();
        SearchRecipeActivity s = Robolectric.buildActivity(SearchRecipeActivity.class).setup().get();
        shadowOf(s).setCurrentFocus(s.editSeachContent);
        search(s, "牛排");
        until(() -> s.textSearchResultHint.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关食谱", s.textSearchResultHint.getText().toString());
        search(s, "");
        search(s, "   ");
        assertEquals(1, s.layoutLatestSearch.getChildCount());
        click(s.layout_clear_history);
        assertEquals(0, s.layoutLatestSearch.getChildCount());
        assertEquals(View.INVISIBLE, s.layout_clear_history.getVisibility());

        // Nulling the static list field drops the history held in memory. The new screen then
        // showing no entries means the clearing also reached wherever the history is read from
        // again.
        Field loaded = RecipeSearchHistory.class.getDeclaredField("list");
        loaded.setAccessible(true);
        loaded.set(null, null);
        SearchRecipeActivity restarted = Robolectric.buildActivity(SearchRecipeActivity.class).setup().get();
        assertEquals(0, restarted.layoutLatestSearch.getChildCount());
    }

    /**
     * Two past recommendations are listed, each row with its own date, the later date on row 0.
     * The screen opens a recipe without INPUT_TITLE, hence the null.
     */
    @Test
    public void showsPastRecommendationsAndOpensOne() throws Exception {
        RecommendHistoryActivity h = Robolectric.buildActivity(RecommendHistoryActivity.class).setup().get();
        until(() -> h.adapter.getCount() == 2);
        assertEquals("麻婆豆腐", row(h.adapter, 0, h.list_recipe, R.id.text_today_title));
        assertEquals("2015-12-06", row(h.adapter, 0, h.list_recipe, R.id.text_date));
        assertEquals("2015-12-05", row(h.adapter, 1, h.list_recipe, R.id.text_date));
        h.list_recipe.performItemClick(null, 1, 0);
        assertNull(opened(h, "豆腐沙拉"));
    }

    /**
     * The five ids are read from week row 0 in order: day name, breakfast, lunch, dessert, dinner.
     * Clicking the row passes the day's Chinese name as INPUT_TITLE to the day screen.
     */
    @Test
    public void showsTheWeekAndADaysMealsAndOpensThem() throws Exception {
        RecipeOfWeekActivity week = Robolectric.buildActivity(RecipeOfWeekActivity.class).setup().get();
        until(() -> week.adapter.getCount() == 2);
        int[] ids = {R.id.text_week, R.id.text_breakfast, R.id.text_lunch, R.id.text_dessert, R.id.text_dinner};
        String[] monday = {"Monday", "番茄素面", "豆腐沙拉", "红豆糕", "麻婆豆腐"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(monday[i], row(week.adapter, 0, week.list, ids[i]));
        }
        week.list.performItemClick(null, 0, 0);
        Intent day = next(week);
        assertEquals("星期一", day.getStringExtra("INPUT_TITLE"));

        // ln_11 becoming visible marks the day's data as loaded. The meal cards use the suffixes
        // 01, 02, 12 and 03 for breakfast, lunch, dessert and dinner, not in numeric order.
        WeekRecipeDetailActivity meals = Robolectric.buildActivity(WeekRecipeDetailActivity.class, day).setup().get();
        until(() -> meals.ln_11.getVisibility() == View.VISIBLE);
        TextView[][] cards = {{meals.textType01, meals.textName01}, {meals.textType02, meals.textName02},
                {meals.textType12, meals.textName12}, {meals.textType03, meals.textName03}};
        String[][] shown = {{"早餐", "番茄素面"}, {"午餐", "豆腐沙拉"}, {"点心", "红豆糕"}, {"晚餐", "麻婆豆腐"}};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(shown[i][0], cards[i][0].getText().toString());
            assertEquals(shown[i][1], cards[i][1].getText().toString());
        }
        // The calorie total appears with one decimal place, as 1520.0.
        assertEquals("总热量:1520.0千卡", meals.txt_calorie11.getText().toString());
        assertEquals("刀工入门", meals.textName11.getText().toString());
        // ln_12 opens the dessert recipe. ln_11 opens the skill article with its PostUUID and the
        // type base, and the article header must then show the article's text.
        click(meals.ln_12);
        opened(meals, "红豆糕");
        click(meals.ln_11);
        Intent skill = next(meals);
        assertEquals(PediadetialActivity.class.getName(), skill.getComponent().getClassName());
        assertEquals("pedia-knife", skill.getStringExtra("PostUUID"));
        assertEquals("base", skill.getStringExtra("type"));
        PediadetialActivity article = Robolectric.buildActivity(PediadetialActivity.class, skill).setup().get();
        until(() -> PediaTest.shown(article.headerView).contains("|手指弯曲抵住刀面，刀要锋利。|"));
    }

    /**
     * The chef row shows the name and a count of 3, and clicking it passes a ChefBean as
     * INPUT_PARAM1. The chef page sets its counters at once, but its recipe list and follow state
     * arrive later, hence until.
     */
    @Test
    public void listsTheChefsAndFollowsOneOnTheirPage() throws Exception {
        MasterActivity masters = Robolectric.buildActivity(MasterActivity.class).setup().get();
        ListView chefs = (ListView) masters.findViewById(R.id.list_master);
        until(() -> chefs.getAdapter().getCount() == 1);
        assertEquals("素厨老王", row(chefs.getAdapter(), 0, chefs, R.id.text_tab));
        assertEquals("3", row(chefs.getAdapter(), 0, chefs, R.id.text_menu));
        chefs.performItemClick(null, 0, 0);
        Intent page = next(masters);
        assertEquals("13700000001", ((ChefBean) page.getSerializableExtra("INPUT_PARAM1")).getUid());

        MasterDataActivity chef = Robolectric.buildActivity(MasterDataActivity.class, page).setup().get();
        assertEquals("二十年素斋经验", chef.textTip.getText().toString());
        assertEquals("3", chef.textRank.getText().toString());
        assertEquals("3", chef.textCookbook.getText().toString());
        assertEquals("0", chef.textCook.getText().toString());
        until(() -> chef.list.getAdapter().getCount() == 4 && "关注".contentEquals(chef.buttonAttention.getText()));
        assertEquals("红豆糕", row(chef.list.getAdapter(), 3, chef.list, R.id.text_title));

        // Following flips the button, raises textCook from 0 to 1 and stores an attention row from
        // this user to the chef. Unfollowing reverses all three.
        click(chef.buttonAttention);
        until(() -> "取关".contentEquals(chef.buttonAttention.getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", chef.textCook.getText().toString());
        assertEquals("13800000001", StubServer.find("attention", "ToUid", "13700000001").get("FromUid"));
        click(chef.buttonAttention);
        until(() -> "关注".contentEquals(chef.buttonAttention.getText()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", chef.textCook.getText().toString());
        assertNull(StubServer.find("attention", "ToUid", "13700000001"));

        // Row 0 of the chef's list starts no activity, while row 1 opens its recipe with the
        // kitchen tab title.
        chef.list.performItemClick(null, 0, 0);
        assertNull(shadowOf(chef).getNextStartedActivity());
        chef.list.performItemClick(null, 1, 0);
        assertEquals("大师厨房", opened(chef, "麻婆豆腐"));
    }
}
