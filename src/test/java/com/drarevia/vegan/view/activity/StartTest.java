package com.drarevia.vegan.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.drarevia.vegan.Await;
import com.drarevia.vegan.R;
import com.drarevia.vegan.util.PreferencesSave;
import com.drarevia.vegan.view.fragment.FoodFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** The activity the given one starts, waiting for the network where it asks it first. */
    static Intent next(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void firstOpenShowsTheIntroThenEnterGoesToLoginWithNoSavedLogin() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(1, launch.viewpager.getAdapter().getCount());
        assertEquals(View.VISIBLE, launch.btnEnter.getVisibility());

        launch.btnEnter.performClick();
        Intent welcome = next(launch);
        assertEquals(WeicomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        WeicomeActivity weicome = Robolectric.buildActivity(WeicomeActivity.class, welcome).setup().get();
        assertEquals(LoginActivity.class.getName(), next(weicome).getComponent().getClassName());
    }

    @Test
    public void aSavedLoginTheServerAcceptsReachesTheFourTabs() throws Exception {
        PreferencesSave.setLoginType("phone");
        PreferencesSave.setLoginName("13800000001");
        PreferencesSave.setLoginPw("veggie123");
        WeicomeActivity weicome = Robolectric.buildActivity(WeicomeActivity.class).setup().get();
        Intent main = next(weicome);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        for (String tab : new String[] {"美食", "发现", "百科", "我的"}) {
            assertNotNull(shadowOf(tabs).getSpecByTag(tab));
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof FoodFragment);
    }
}
