/*
 * Checks the Food tab, which the main screen shows first. It covers today's recipe block, the
 * city-filtered ad pager whose four ad kinds each open a different screen, and the shortcut areas
 * for search, recommendation history, the weekly recipes and the chefs. Login happens before each
 * test, but open builds the main screen only after a test has added its stub-server rows, so the
 * first loads already see those rows. The recipe and restaurant to show are handed over through
 * GlobalCache, so those checks read the cache after the tap.
 */
package com.drarevia.vegan.view.fragment;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.ActivityBean;
import com.drarevia.vegan.model.bean.jsonbean.AdvertisementJsonBean;
import com.drarevia.vegan.view.activity.MainActivity;
import com.drarevia.vegan.view.activity.MasterActivity;
import com.drarevia.vegan.view.activity.RecipeActivity;
import com.drarevia.vegan.view.activity.RecipeOfWeekActivity;
import com.drarevia.vegan.view.activity.RecipeShopcardetailActivity;
import com.drarevia.vegan.view.activity.RecipeTest;
import com.drarevia.vegan.view.activity.RecommendHistoryActivity;
import com.drarevia.vegan.view.activity.RestaurantDetailActivity;
import com.drarevia.vegan.view.activity.SearchRecipeActivity;
import com.drarevia.vegan.view.activity.SportInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FoodFragmentTest {

    private MainActivity main;
    private FoodFragment food;

    @Before
    public void openTheFoodTab() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the fragment is attached and its ad list is set; the assignment inside the
        // condition keeps the found fragment in the field for the helpers.
        TestApp.until(() -> (food = (FoodFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent)) != null && food.advertiseList != null);
    }

    private static void add(String table, String... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        // The arguments alternate between column name and value, so they must come in pairs; an
        // odd count fails with an index error on the last name.
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        StubServer.table(table).add(row);
    }

    /**
     * Returns the first ad of the kind, or null; callers call methods on the result straight away,
     * so the kind has to be present.
     */
    private AdvertisementJsonBean.PostlistEntity ad(String type) {
        for (AdvertisementJsonBean.PostlistEntity ad : food.advertiseList) {
            if (ad.getType().equals(type)) {
                return ad;
            }
        }
        return null;
    }

    /** A finger taps the ad pager on the page of the given kind of ad. */
    private void tapAd(String type) {
        // Jumps without animation to that ad's page so the tap lands on it.
        food.viewpager.setCurrentItem(food.advertiseList.indexOf(ad(type)), false);
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, with no move between, make a tap that
        // the pager itself handles.
        food.viewpager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        food.viewpager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    @Test
    public void showsTodaysRecipeAndOpensIt() throws Exception {
        // Today's date in yyyy-MM-dd ties the recipe to today; Locale.US keeps the digits ASCII
        // whatever the default locale is.
        add("groomdaily", "Day", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "LotusKitchenUUID", "recipe-salad");
        open();
        TestApp.until(() -> "豆腐沙拉".equals(food.text_today_title.getText().toString()));
        assertEquals("http://www.api-host.example/files/salad.jpg", RecipeTest.picture(food.recipe_of_day));

        click(food.layoutTodayRecipe);
        Intent recipe = next(main);
        assertEquals(RecipeActivity.class.getName(), recipe.getComponent().getClassName());
        // The title extra names where the recipe came from, while the recipe itself travels
        // through GlobalCache.
        assertEquals("今日推荐", recipe.getStringExtra("INPUT_TITLE"));
        assertEquals("recipe-salad", GlobalCache.getRecipeForShow().getBaseinfo().getPostUUID());
    }

    @Test
    public void showsTheCitysAdsAndOpensEachKind() throws Exception {
        // The activity ad's PostUUID points at this activity row, so the tap can pass on its
        // title.
        add("lotusactivity", "PostUUID", "act-picnic", "Title", "素食野餐", "City", "北京市");
        add("lotusad", "Type", "lotusactivity", "PostUUID", "act-picnic", "Title", "周末野餐", "City", "北京市");
        add("lotusad", "Type", "lotusmap", "PostUUID", "rest-lvye", "Title", "素食餐厅", "City", "北京市");
        open();
        // Counts every Beijing ad in the table, including the kitchen and goods ads the stub
        // server already holds, so the pager must show exactly the city's ads with one indicator
        // dot each.
        int beijing = 0;
        for (Map<String, Object> ad : StubServer.table("lotusad")) {
            beijing += "北京市".equals(ad.get("City")) ? 1 : 0;
        }
        assertEquals(beijing, food.viewpager.getAdapter().getCount());
        assertEquals(beijing, food.layoutPageIndicator.getChildCount());
        // Each ad kind loads its target on its own; waiting for all three keeps the taps from
        // running ahead of the loads.
        TestApp.until(() -> ad("lotuskitchen").getRecipeInfo() != null && ad("lotusactivity").getActivityBean() != null
                && ad("lotusmap").getRestaurant() != null);

        tapAd("lotuskitchen");
        assertEquals(RecipeActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("豆腐沙拉", GlobalCache.getRecipeForShow().getBaseinfo().getTitle());
        tapAd("lotusgoods");
        Intent goods = next(main);
        assertEquals(RecipeShopcardetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(ad("lotusgoods").getPostUUID(), goods.getStringExtra("GoodsUUID"));
        // A goods ad opens the cart-detail screen with a count of "0" and the ad's PostUUID as
        // both the goods id and the post id.
        assertEquals("0", goods.getStringExtra("GoodsNum"));
        assertEquals(ad("lotusgoods").getPostUUID(), goods.getStringExtra("PostUUID"));
        tapAd("lotusactivity");
        Intent activity = next(main);
        assertEquals(SportInfoActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("素食野餐", ((ActivityBean) activity.getSerializableExtra("INPUT_PARAM1")).getTitle());
        tapAd("lotusmap");
        assertEquals(RestaurantDetailActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("rest-lvye", GlobalCache.getRestaurantForShow().getPostUUID());
    }

    @Test
    public void opensSearchHistoryTheWeekAndTheChefs() throws Exception {
        open();
        // Each pair is a tap area and the screen it must start, checked in turn.
        Object[][] areas = {{food.image_search, SearchRecipeActivity.class},
                {food.layoutRecommend, RecommendHistoryActivity.class},
                {food.layoutRecipeOfWeek, RecipeOfWeekActivity.class}, {food.layout_chef, MasterActivity.class}};
        for (Object[] area : areas) {
            click((android.view.View) area[0]);
            assertEquals(((Class<?>) area[1]).getName(), next(main).getComponent().getClassName());
        }
    }
}
