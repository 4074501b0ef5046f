/*
 * Robolectric tests of the settings screens after logging in against StubServer: clearing the
 * cache, the about and agreement pages, and logging out. The logout test opens MainActivity before
 * the settings screen so that logout can finish both and start the login screen from main. It then
 * checks that a fresh welcome screen also goes to login.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarevia.vegan.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void logIn() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    @Test
    public void clearsTheCacheAndShowsAboutAndTheAgreement() throws Exception {
        MesetupActivity setup = Robolectric.buildActivity(MesetupActivity.class).setup().get();
        click(setup.rl_cache);
        // The cache is cleared only after the confirm dialog is accepted. The size then reads 0.0M
        // and a toast reports success.
        TestApp.confirm();
        assertEquals("0.0M", setup.txt_cache.getText().toString());
        assertEquals("成功清除缓存", ShadowToast.getTextOfLatestToast());

        click(setup.rl_about);
        MeaboutActivity about = Robolectric.buildActivity(MeaboutActivity.class, next(setup)).setup().get();
        click(about.txt_agreen);
        assertEquals(MeagreementActivity.class.getName(), next(about).getComponent().getClassName());
    }

    @Test
    public void loggingOutGoesToLoginNowAndAtTheNextStart() throws Exception {
        // Main is built first so it is alive when logout sends it to the login screen and finishes
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MesetupActivity setup = Robolectric.buildActivity(MesetupActivity.class).setup().get();
        click(setup.rl_bowout);
        assertTrue(setup.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        // A newly built welcome screen going to login shows that the logout persists beyond the
        // screens open at the time.
        WeicomeActivity weicome = Robolectric.buildActivity(WeicomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(weicome).getComponent().getClassName());
    }
}
