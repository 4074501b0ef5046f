/*
 * Robolectric tests that drive the restaurant list under MainActivity's Discover tab against
 * StubServer, after logging in and clearing any custom city. openRestaurants builds the activity,
 * switches tabs, opens the restaurant page and waits for the first rows. Each test then compares
 * the adapter's titles as one comma-joined string. TestApp.until is used to wait for that string,
 * because loads finish after the triggering call returns. The tests cover paging, pull-to-refresh,
 * opening a detail, switching city, searching and the filter panel.
 */
package com.drarevia.vegan.view.fragment;

import static com.drarevia.vegan.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.view.activity.MainActivity;
import com.drarevia.vegan.view.activity.MeupdatecityActivity;
import com.drarevia.vegan.view.activity.RestaurantDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RestaurantFragmentTest {

    private MainActivity main;
    private DiscoverFragment discover;
    private RestaurantFragment page;

    @Before
    public void logIn() throws Exception {
        StubServer.start();
        // The helper is reached through getInstance, so a city picked in one test is cleared here
        // to give every test the same starting city.
        BdLocationHelper.getInstance().setCustomCity(null);
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    /** Opens the Discover tab's restaurant page and waits for the city's first page. */
    private void openRestaurants() throws Exception {
        // setup() runs create, start, resume and makes the activity visible, so the tab host and
        // fragments exist afterwards.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Both the fragment and its layoutRestaurant field are waited for, since the tab switch
        // does not complete synchronously.
        TestApp.until(() -> (discover = (DiscoverFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent)) != null && discover.layoutRestaurant != null);
        click(discover.layoutRestaurant);
        // The last RestaurantFragment found wins; if there is none, page stays null and the wait
        // below fails on it.
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (f instanceof RestaurantFragment) {
                page = (RestaurantFragment) f;
            }
        }
        TestApp.until(() -> page.adapter != null && page.adapter.getCount() > 0);
    }

    /**
     * Titles come out in adapter order, so the comparison checks ordering too; an empty adapter
     * gives "".
     */
    private String shown() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.adapter.getCount(); i++) {
            titles.add(page.adapter.getItem(i).getTitle());
        }
        return String.join(",", titles);
    }

    private void until(String titles) throws Exception {
        TestApp.until(() -> titles.equals(shown()));
    }

    /**
     * Indexes are clicked in the given order, so tap(group, 0, 3) clicks two options and repeating
     * the same call clicks them again.
     */
    private void tap(LinearLayout group, int... choices) {
        for (int choice : choices) {
            click(group.getChildAt(choice));
        }
    }

    @Test
    public void showsTheCityPageByPageRefreshesAndOpensARestaurant() throws Exception {
        openRestaurants();
        until("绿野素食,莲心斋,素味轩,静心素食坊");
        View row = page.adapter.getView(0, null, page.gridView);
        assertEquals("绿野素食", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("地址: 东城区东四北大街12号", ((TextView) row.findViewById(R.id.text_content)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.text_priase_count)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.text_comment_count)).getText().toString());
        assertEquals("500m", ((TextView) row.findViewById(R.id.text_distance)).getText().toString());

        // Position 4 is just past the four loaded rows, so this clicks the footer, which appends
        // the next page (one more restaurant).
        page.gridView.performItemClick(page.footerItem.getView(), 4, 0);
        until("绿野素食,莲心斋,素味轩,静心素食坊,禅意素膳");

        // After the stored PostID of rest-chanyi is changed, the refresh reloads only the first
        // page. That record is expected on top and the list drops back to four rows.
        StubServer.find("lotusmap", "PostUUID", "rest-chanyi").put("PostID", 7);
        page.mPtrFrame.autoRefresh(true, 0);
        until("禅意素膳,绿野素食,莲心斋,素味轩");

        // After the refresh, position 1 holds 绿野素食, the same title as the row view built earlier.
        page.gridView.performItemClick(row, 1, 0);
        assertEquals(RestaurantDetailActivity.class.getName(), TestApp.next(main).getComponent().getClassName());
        assertEquals("绿野素食", GlobalCache.getRestaurantForShow().getTitle());
    }

    @Test
    public void anotherCityReloadsTheList() throws Exception {
        openRestaurants();
        click(discover.getView().findViewById(R.id.layout_city));
        // Clicking the city entry starts the picker for a result; the picker is built from that
        // same intent so it sees the caller's extras.
        ShadowActivity.IntentForResult choose = shadowOf(main).getNextStartedActivityForResult();
        MeupdatecityActivity cities = Robolectric.buildActivity(MeupdatecityActivity.class, choose.intent).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.list_city);
        // The index of 上海市 in the cities array serves as both position and id for the click.
        int shanghai = Arrays.asList(cities.getResources().getStringArray(R.array.cities)).indexOf("上海市");
        list.performItemClick(null, shanghai, shanghai);
        // The picker's result is delivered to MainActivity by hand, as if the picker had finished.
        shadowOf(main).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        until("一念素食");
    }

    @Test
    public void searchesTheCityByTheTypedWordAndClearingBringsTheCityBack() throws Exception {
        openRestaurants();
        shadowOf(main).setCurrentFocus(page.editSeachContent);
        page.editSeachContent.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With empty text, the DONE action must not reach the search endpoint at all.
        assertTrue(StubServer.log.stream().noneMatch(call -> call[0].equals("lotusmap/search")));

        page.editSeachContent.setText("素食");
        page.editSeachContent.onEditorAction(EditorInfo.IME_ACTION_DONE);
        until("绿野素食,静心素食坊");
        click(page.layoutClearSearchContent);
        until("绿野素食,莲心斋,素味轩,静心素食坊");
    }

    @Test
    public void theFilterPanelNarrowsTheList() throws Exception {
        // Dating 莲心斋 to January 1 of the current year is what makes the year option (index 0) keep
        // only it at the end.
        StubServer.find("lotusmap", "PostUUID", "rest-lianxin").put("OpenDate", Calendar.getInstance().get(Calendar.YEAR) + "-01-01");
        openRestaurants();
        click(discover.textFilter);
        assertEquals(View.VISIBLE, page.layoutFilterHint.getVisibility());

        tap(page.layoutDiet, 1);
        until("莲心斋,静心素食坊");
        tap(page.layoutDistance, 1);
        until("莲心斋");
        // Tapping an option that is already on turns it off: the diet filter goes, and only
        // distance option 1 still applies.
        tap(page.layoutDiet, 1);
        until("绿野素食,莲心斋");
        tap(page.layoutDistance, 2);
        until("绿野素食,莲心斋,素味轩");
        tap(page.layoutPrice, 0, 3);
        until("绿野素食,素味轩");
        // Repeating the same taps clears the price and distance choices, so each next step tests
        // one filter alone.
        tap(page.layoutPrice, 0, 3);
        tap(page.layoutDistance, 2);
        tap(page.layoutStyle, 1);
        until("莲心斋,静心素食坊");
        tap(page.layoutStyle, 1);
        tap(page.layoutScore, 0);
        until("绿野素食,静心素食坊");
        tap(page.layoutScore, 0);
        tap(page.layoutYear, 0);
        until("莲心斋");

        click(page.imgClose);
        // Closing hides the panel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.layoutFilterHint.getVisibility());
    }
}
