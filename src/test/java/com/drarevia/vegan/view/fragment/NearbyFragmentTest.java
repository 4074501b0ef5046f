/*
 * Tests the nearby-users page of the Discover tab. It covers which users are listed and in what
 * order, how each row shows distance, time, age, gender and signature, opening a profile,
 * refreshing by pull and by load-more, and the filter panel. openNearby builds the main screen,
 * opens the Discover tab, taps its nearby header and finds the NearbyFragment among the child
 * fragments. Every check then waits, through until, for the adapter's comma-joined nickname list
 * to match.
 */
package com.drarevia.vegan.view.fragment;

import static com.drarevia.vegan.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.view.activity.MainActivity;
import com.drarevia.vegan.view.activity.MematerialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    /**
     * The current year, so age checks follow the calendar; a 1996 birth year expects YEAR - 1996 +
     * 1.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    private MainActivity main;
    private DiscoverFragment discover;
    private NearbyFragment page;

    /** Logs in; the nearby users were last seen 5 minutes, half an hour and 3 hours ago. */
    @Before
    public void logIn() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
        seen("13300000001", 5);
        seen("13300000002", 30);
        seen("13300000003", 180);
    }

    private static void seen(String uid, int minutesAgo) {
        // Writes the time minutesAgo before the real clock in the default zone; 60000L keeps the
        // multiplication in long.
        StubServer.find("userlocation", "Uid", uid).put("UpdateTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L)));
    }

    /** Opens the Discover tab's nearby page and waits for the users near the located position. */
    private void openNearby() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        TestApp.until(() -> (discover = (DiscoverFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent)) != null && discover.layoutNearby != null);
        click(discover.layoutNearby);
        // The page is found by type among the Discover fragment's children; if several matched,
        // the last would be kept.
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (f instanceof NearbyFragment) {
                page = (NearbyFragment) f;
            }
        }
        // The three stub users are listed, and the logged-in user never is.
        until("青禾,木木,素心人");
    }

    private String shown() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < page.adapter.getCount(); i++) {
            names.add(page.adapter.getItem(i).getNickname());
        }
        // Names are joined in adapter order, so the comparisons check the order too.
        return String.join(",", names);
    }

    private void until(String names) throws Exception {
        // The adapter may still be null before the first load returns.
        TestApp.until(() -> page.adapter != null && names.equals(shown()));
    }

    private void tap(LinearLayout group, int... choices) {
        for (int choice : choices) {
            click(group.getChildAt(choice));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersNearbyButNotOneselfOpensAProfileAndRefreshesAlsoOnLoadMore() throws Exception {
        openNearby();
        Map<String, Object> mine = StubServer.find("userlocation", "Uid", "13800000001");
        // Opening the page stores the located latitude on the logged-in user's own location row.
        assertEquals(39.9042, (Double) mine.get("Latitude"), 1e-9);
        View row = page.adapter.getView(0, null, page.list);
        assertEquals("青禾", text(row, R.id.text_nickname));
        assertFalse(row.findViewById(R.id.layout_gender).isActivated());
        // Under a kilometre the distance shows in metres, above it in kilometres with one decimal:
        // 801m here and 2.5km on the next row.
        assertEquals("801m", text(row, R.id.text_distance));
        assertEquals("5分钟前", text(row, R.id.text_time));
        assertEquals("一起吃素吧", text(row, R.id.text_sign));
        assertEquals(String.valueOf(YEAR - 1996 + 1), text(row, R.id.text_age));
        row = page.adapter.getView(1, null, page.list);
        assertTrue(row.findViewById(R.id.layout_gender).isActivated());
        assertEquals("2.5km", text(row, R.id.text_distance));
        // A user without a signature gets placeholder text.
        assertEquals("没有签名", text(page.adapter.getView(2, null, page.list), R.id.text_sign));

        // Clicking position 1 opens that user's profile with their uid as the extra.
        page.list.performItemClick(row, 1, 1);
        Intent profile = TestApp.next(main);
        assertEquals(MematerialActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("13300000002", profile.getStringExtra("INPUT_PARAM_USER_ID"));

        // Moving user 13800000002 close to the viewer makes them appear first after a pull
        // refresh.
        Map<String, Object> aqing = StubServer.find("userlocation", "Uid", "13800000002");
        aqing.put("Latitude", 39.9100);
        aqing.put("Longitude", 116.4074);
        page.mPtrFrame.autoRefresh(true, 0);
        until("阿青,青禾,木木,素心人");

        // Moving them far away and clicking position 4, the load-more position past the four rows,
        // reloads the list from the start, so they drop out again.
        StubServer.find("userlocation", "Uid", "13800000002").put("Latitude", 45.0);
        page.list.performItemClick(null, 4, 4);
        until("青禾,木木,素心人");
    }

    @Test
    public void theFilterPanelNarrowsTheUsers() throws Exception {
        // Birthdays give the first user an age of 29 and the second 20 this year, so the year
        // choices can separate them.
        StubServer.find("user", "Uid", "13300000001").put("Birthday", (YEAR - 29) + "-01-01");
        StubServer.find("user", "Uid", "13300000002").put("Birthday", (YEAR - 20) + "-01-01");
        openNearby();
        click(discover.textFilter);
        // The action text on the nearby page opens the filter panel with its mask.
        assertEquals(View.VISIBLE, page.mask.getVisibility());

        // Each tap toggles one choice: diet 1 leaves two users, adding distance 1 leaves one, and
        // tapping diet 1 again removes only that filter.
        tap(page.layoutDiet, 1);
        until("木木,素心人");
        tap(page.layoutDistance, 1);
        until("木木");
        tap(page.layoutDiet, 1);
        until("青禾,木木");
        tap(page.layoutDistance, 1);
        // Time choice 0 keeps a single user, and choice 2 keeps a different single user.
        tap(page.layoutTime, 0);
        until("青禾");
        tap(page.layoutTime, 2);
        until("素心人");
        tap(page.layoutTime, 2);
        tap(page.layoutGender, 1);
        until("青禾,素心人");
        tap(page.layoutGender, 1);
        // Year choices 1 and 3 each keep different users and together keep both, so choices in one
        // group combine; tapping both again clears them.
        tap(page.layoutYear, 1);
        until("木木");
        tap(page.layoutYear, 3);
        until("青禾,木木");
        tap(page.layoutYear, 1, 3);
        // Choices in the two hobby groups narrow the list independently of each other.
        tap(page.layoutHobby1, 2);
        until("青禾");
        tap(page.layoutHobby2, 2);
        until("青禾,木木");

        // The close button hides the mask again.
        click(page.getView().findViewById(R.id.img_close));
        assertEquals(View.INVISIBLE, page.mask.getVisibility());
    }
}
