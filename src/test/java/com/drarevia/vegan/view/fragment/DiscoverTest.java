/*
 * Exercises the Discover tab of the main screen. It covers the three-page pager moved by header
 * taps and by swipes, the action text that changes with the page, the city picker round trip, and
 * the activity list with paging, pull-to-refresh and opening an activity. Setup logs in, opens the
 * main screen, switches to tab 1 and keeps the Discover fragment. Teardown ends the activity and
 * clears the custom city held by the BdLocationHelper singleton, which would otherwise carry into
 * the next test. Helpers reach the first pager page's SportFragment through the adapter, build
 * rows straight from the list adapter, and move the Robolectric clock by hand so fake drags and
 * the refresh header's animation can finish.
 */
package com.drarevia.vegan.view.fragment;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.model.bean.ActivityBean;
import com.drarevia.vegan.view.activity.AddSportInfoActivity;
import com.drarevia.vegan.view.activity.MainActivity;
import com.drarevia.vegan.view.activity.MeupdatecityActivity;
import com.drarevia.vegan.view.activity.SportInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /**
     * The controller is kept, not only the activity, so close can take it through pause, stop and
     * destroy.
     */
    private ActivityController<MainActivity> main;
    private DiscoverFragment discover;

    @Before
    public void openTheDiscoverTab() throws Exception {
        StubServer.start();
        BdLocationHelper.getInstance().setCustomCity(null); // a city chosen by an earlier test
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((FragmentTabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Gives the tab switch a turn to settle before the content fragment is read.
        until(() -> true);
        discover = (DiscoverFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    @After
    public void close() {
        main.pause().stop().destroy();
        BdLocationHelper.getInstance().setCustomCity(null);
    }

    private SportFragment sports() {
        // Page 0 of the Discover pager holds the activity list that the helpers below read.
        return (SportFragment) ((FragmentStatePagerAdapter) discover.viewpager.getAdapter()).getItem(0);
    }

    private View row(int position) {
        ListView list = sports().list;
        // Builds a fresh row view from the adapter instead of reading a laid-out child, so rows
        // that are not on screen can be checked too.
        return list.getAdapter().getView(position, null, list);
    }

    /** The titles of the rows the activity list shows. */
    private List<String> titles() {
        ListView list = sports().list;
        List<String> titles = new ArrayList<>();
        // The adapter count includes the load-more footer, so footers are subtracted; for example,
        // two activities plus one footer give a count of 3 and two titles read.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) row(i).findViewById(R.id.text_title)).getText().toString());
        }
        return titles;
    }

    /** Drags the pager sideways by the given distance over a tenth of a second and lets go. */
    private static void swipe(ViewPager pager, float by) {
        // Settling first means no earlier scroll is still running when the fake drag starts.
        settle(pager);
        pager.beginFakeDrag();
        // The clock moves 100 ms between the start of the drag and the move, so the pager has a
        // duration to judge the fling from.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        // A positive distance drags toward the previous page, as the 2 → 1 → 0 steps in the first
        // test show.
        pager.fakeDragBy(by);
        pager.endFakeDrag();
        settle(pager);
    }

    /** Lets the pager's scroll run to its end. */
    private static void settle(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nothing draws in a test, so computeScroll is called by hand to move the pager's scroller
        // to where the advanced clock puts it.
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * As until, with time passing as the main looper runs: the pull-to-refresh header scrolls by a
     * step at each run of the looper.
     */
    private static void untilScrolled(Callable<Boolean> shown) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Allows up to 500 rounds with a 20 ms real sleep between them, about ten seconds plus
        // work time, before failing.
        for (int i = 0; i < 500; i++) {
            while (!looper.isIdle()) {
                looper.runOneTask();
                // Adds 16 ms, about one display frame, after every single task rather than once
                // per round, so each step the header posts sees time move on.
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            }
            if (shown.call()) {
                return;
            }
            // Real time passes between rounds for any work that does not run on the main looper.
            Thread.sleep(20);
        }
        throw new AssertionError("the answer never showed");
    }

    @Test
    public void thePagesFollowTapsAndSwipesAndTheActionTextFollowsThePage() throws Exception {
        // Page 0 shows the post-activity text; the restaurant page switches it to the filter text,
        // and the tapped header is marked activated.
        assertEquals("发布活动", discover.textFilter.getText().toString());
        click(discover.layoutRestaurant);
        assertEquals(1, discover.viewpager.getCurrentItem());
        assertEquals("筛选", discover.textFilter.getText().toString());
        assertTrue(discover.layoutRestaurant.isActivated());
        click(discover.layoutNearby);
        assertEquals(2, discover.viewpager.getCurrentItem());
        assertTrue(discover.layoutNearby.isActivated());
        assertFalse(discover.layoutRestaurant.isActivated());

        int width = discover.viewpager.getWidth();
        // Each swipe of 80% of the width steps back one page, 2 to 1 and then 1 to 0, and the
        // sport header becomes active again.
        swipe(discover.viewpager, width * 0.8f);
        assertEquals(1, discover.viewpager.getCurrentItem());
        swipe(discover.viewpager, width * 0.8f);
        assertEquals(0, discover.viewpager.getCurrentItem());
        assertTrue(discover.layoutSport.isActivated());
        assertEquals("发布活动", discover.textFilter.getText().toString());

        // On page 0 the action text opens the add-activity screen.
        click(discover.textFilter);
        assertEquals(AddSportInfoActivity.class.getName(), next(main.get()).getComponent().getClassName());
    }

    @Test
    public void aChosenCityShowsAndItsActivitiesLoad() throws Exception {
        // Waits for the default city's two activities, so the single title later comes from the
        // city change.
        until(() -> titles().size() == 2);
        click(discover.getView().findViewById(R.id.layout_city));
        Intent pick = next(main.get());
        assertEquals(MeupdatecityActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("选择城市", pick.getStringExtra("data"));
        assertEquals("Discover", pick.getStringExtra("activity"));

        MeupdatecityActivity cities = Robolectric.buildActivity(MeupdatecityActivity.class, pick).setup().get();
        ((ListView) cities.findViewById(R.id.list_city)).performItemClick(null, 1, 1);
        // Robolectric does not hand a finished activity's result back by itself, so the picker's
        // result code and intent are passed to the main activity here.
        shadowOf(main.get()).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("上海市", discover.textAddr.getText().toString());
        // The choice is also kept as the custom city that setup and teardown clear.
        assertEquals("上海市", BdLocationHelper.getInstance().getCustomCity());
        until(() -> titles().equals(List.of("主题: 外滩徒步")));
    }

    @Test
    public void theActivitiesLoadPageByPageReloadOnPullAndOpenFromTheirRow() throws Exception {
        until(() -> titles().size() == 2);
        assertEquals(List.of("主题: 公益植树", "主题: 瑜伽晨练"), titles());
        // The date text shows month, day and hour without leading zeros.
        assertEquals("2026-5-15 9:30", ((TextView) row(0).findViewById(R.id.text_date)).getText().toString());
        assertEquals("八达岭林场", ((TextView) row(0).findViewById(R.id.text_addr)).getText().toString());

        SportFragment sports = sports();
        // A click at position 2, just past the two rows, hits the footer and loads one more
        // activity.
        sports.list.performItemClick(sports.footerItem.getView(), 2, 0);
        until(() -> titles().size() == 3);
        assertEquals("主题: 素食野餐", titles().get(2));

        // Copying act-1's row gives the new activity every column the list uses; only its UUID, id
        // and title change.
        Map<String, Object> posted = new LinkedHashMap<>(StubServer.find("lotusactivity", "PostUUID", "act-1"));
        posted.put("PostUUID", "act-9");
        posted.put("PostID", 9);
        posted.put("Title", "素食市集");
        StubServer.table("lotusactivity").add(posted);
        sports.mPtrFrame.autoRefresh();
        // After the pull only the first page is back: the new activity first, then one older one,
        // and the loaded third row is gone.
        untilScrolled(() -> titles().equals(List.of("主题: 素食市集", "主题: 公益植树")));

        sports.list.performItemClick(row(0), 0, 0);
        Intent open = next(main.get());
        assertEquals(SportInfoActivity.class.getName(), open.getComponent().getClassName());
        // Opening a row passes its ActivityBean as INPUT_PARAM1, here the new act-9.
        assertEquals("act-9", ((ActivityBean) open.getSerializableExtra("INPUT_PARAM1")).getPostUUID());
    }
}
