/*
 * Drives the app's start-up path under Robolectric against a stub server. It covers the launch
 * screen, the welcome screen that sends the user to login or to the main screen depending on a
 * saved login and the server's answer, and the four-tab main screen. It also checks what the main
 * screen does once shown: fetching the cart, sending the push token, toggling the badge and
 * forcing an upgrade. Each test reads the next started activity with TestApp.next and builds that
 * screen from the returned intent, so the chain of screens is walked one step at a time.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.dialog;
import static com.drarevia.vegan.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.event.EventBadge;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.util.PreferencesSave;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.fragment.DiscoverFragment;
import com.drarevia.vegan.view.fragment.FoodFragment;
import com.drarevia.vegan.view.fragment.MeFragment;
import com.drarevia.vegan.view.fragment.PediaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test so each one talks to a running stub server; some tests then
        // change its rows in place, such as the app-version row.
        StubServer.start();
    }

    /**
     * Reads the target class of an explicit intent; getComponent is non-null only for intents
     * built with a class, as these screens start them.
     */
    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Stores a phone login in the preferences the way an earlier session would, so the welcome
     * screen finds credentials to try on its own.
     */
    private static void saveLogin(String phone, String password) {
        PreferencesSave.setLoginType("phone");
        PreferencesSave.setLoginName(phone);
        PreferencesSave.setLoginPw(password);
    }

    @Test
    public void firstOpenShowsTheIntroThenEnterGoesToLoginWithNoSavedLogin() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // A first start shows the intro pager with a single page and the enter button already
        // visible.
        assertEquals(1, launch.viewpager.getAdapter().getCount());
        assertEquals(View.VISIBLE, launch.btnEnter.getVisibility());

        TestApp.click(launch.btnEnter);
        // Pressing enter starts the welcome screen and finishes the launch screen.
        Intent welcome = next(launch);
        assertEquals(WeicomeActivity.class.getName(), screenOf(welcome));
        assertTrue(launch.isFinishing());

        WeicomeActivity weicome = Robolectric.buildActivity(WeicomeActivity.class, welcome).setup().get();
        // With no saved login the welcome screen moves straight on to the login screen.
        assertEquals(LoginActivity.class.getName(), screenOf(next(weicome)));
    }

    @Test
    public void aLaterOpenSkipsTheIntro() throws Exception {
        // Pressing enter once is recorded, so a second launch screen built in the same test
        // forwards to the welcome screen by itself and finishes.
        TestApp.click(Robolectric.buildActivity(LaunchActivity.class).setup().get().btnEnter);
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(WeicomeActivity.class.getName(), screenOf(next(again)));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aSavedLoginTheServerRefusesGoesToLogin() throws Exception {
        // The stub server rejects this password for the number, so the welcome screen's automatic
        // login fails.
        saveLogin("13800000001", "wrong-password");
        WeicomeActivity weicome = Robolectric.buildActivity(WeicomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), screenOf(next(weicome)));
    }

    @Test
    public void aSavedLoginTheServerAcceptsReachesTheFourTabs() throws Exception {
        saveLogin("13800000001", "veggie123");
        WeicomeActivity weicome = Robolectric.buildActivity(WeicomeActivity.class).setup().get();
        Intent main = next(weicome);
        assertEquals(MainActivity.class.getName(), screenOf(main));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        // Tab tags in tab-host order, paired by index with the fragment class each tab must put in
        // the content area.
        String[] labels = {"美食", "发现", "百科", "我的"};
        Class<?>[] fragments = {FoodFragment.class, DiscoverFragment.class, PediaFragment.class, MeFragment.class};
        for (int i = 0; i < 4; i++) {
            assertNotNull(shadowOf(tabs).getSpecByTag(labels[i]));
            tabs.setCurrentTab(i);
            // The condition is already true, so this only gives TestApp.until's settling a turn
            // before the content fragment is looked up.
            TestApp.until(() -> true);
            assertTrue(fragments[i].isInstance(
                    activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent)));
        }
    }

    @Test
    public void theMainScreenSetsTheCartSendsThePushTokenAndShowsTheBadgeOffTheMeTab() throws Exception {
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
        // Clears any cart id, so the check below passes only if the main screen fetches the id
        // again.
        UserUtil.getUser().setShoppingCartUUID(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen fills in both values after it opens, so the test waits for the cart id
        // and for the push token on the user's stub-server row.
        TestApp.until(() -> UserUtil.getUser().getShoppingCartUUID() != null
                && StubServer.find("user", "Uid", "13800000001").get("PushToken") != null);
        assertEquals("cart-13800000001", UserUtil.getUser().getShoppingCartUUID());
        assertEquals(Util.getPushTocken(), StubServer.find("user", "Uid", "13800000001").get("PushToken"));
        // With the stub server's default app-version row, no dialog such as the upgrade prompt
        // appears.
        assertNull(dialog());

        // A badge event shows the Me-tab badge while another tab is current; after switching to
        // tab 3, the Me tab, the same event hides it.
        EventBus.getDefault().post(new EventBadge());
        assertEquals(View.VISIBLE, activity.myBadge.getVisibility());
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        EventBus.getDefault().post(new EventBadge());
        assertEquals(View.INVISIBLE, activity.myBadge.getVisibility());
    }

    @Test
    public void anUpgradeIsForcedWhenTheServerSaysSo() throws Exception {
        // Setting the server's minimum Android version to 1.1 must make the main screen raise a
        // dialog, which awaitDialog waits for.
        StubServer.find("appversion", "OSType", "Android").put("MinVersion", "1.1");
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(TestApp.awaitDialog());
    }
}
