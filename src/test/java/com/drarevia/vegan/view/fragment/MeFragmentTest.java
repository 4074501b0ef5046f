/*
 * Tests the Me tab at index 3. It covers the user's name and counts, the rows that each open one
 * screen, the badges and counts that follow EventBus events, and changing the header background
 * through a pick-then-crop round trip. Setup logs in, switches to the tab and waits until the fan
 * count reads 1, which shows the counts have arrived from the stub server. Badges are found
 * through the row container's children, so a row index means the same row as in the rows array of
 * the first test.
 */
package com.drarevia.vegan.view.fragment;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.event.EventClearPayorderEvent;
import com.drarevia.vegan.event.EventMeFriends;
import com.drarevia.vegan.event.EventMeHeaderImg;
import com.drarevia.vegan.event.EventMsgBadge;
import com.drarevia.vegan.event.EventMsgOrderBadge;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.view.activity.MainActivity;
import com.drarevia.vegan.view.activity.MeAddSuggestActivity;
import com.drarevia.vegan.view.activity.MedataActivity;
import com.drarevia.vegan.view.activity.MedevoteActivity;
import com.drarevia.vegan.view.activity.MefriendsActivity;
import com.drarevia.vegan.view.activity.MeloveActivity;
import com.drarevia.vegan.view.activity.MemessageActivity;
import com.drarevia.vegan.view.activity.MeorderActivity;
import com.drarevia.vegan.view.activity.MereplyActivity;
import com.drarevia.vegan.view.activity.MetopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private MainActivity main;
    private MeFragment me;

    @Before
    public void openTheMeTab() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        TestApp.until(() -> (me = (MeFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent)) != null && "1".equals(me.textFansCount.getText().toString()));
    }

    private View badge(int row) {
        // Each row in the container carries its own badge view.
        return me.layoutItemContainer.getChildAt(row).findViewById(R.id.badge);
    }

    @Test
    public void showsTheUserAndOpensEachRowAndTheProfile() throws Exception {
        assertEquals("小绿", me.textNickname.getText().toString());
        assertEquals("1", me.textAttentionCount.getText().toString());
        // Listed in the container's child order; row 0 opens orders, row 1 friends, and so on down
        // to suggestions.
        Class<?>[] rows = {MeorderActivity.class, MefriendsActivity.class, MemessageActivity.class,
                MereplyActivity.class, MetopicActivity.class, MeloveActivity.class, MedevoteActivity.class,
                MeAddSuggestActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(me.layoutItemContainer.getChildAt(i));
            assertEquals(rows[i].getName(), next(main).getComponent().getClassName());
        }
        click(me.imgAvatar);
        assertEquals(MedataActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theBadgesNameAndCountsFollowTheirEvents() throws Exception {
        EventMsgBadge follow = new EventMsgBadge();
        // A follow-message event lights the badge of row 1, the friends row.
        follow.setType("follow_msg_count");
        EventBus.getDefault().post(follow);
        assertEquals(View.VISIBLE, badge(1).getVisibility());
        // An order-message event shows row 0's badge, and the clear-pay-order event then hides it.
        EventBus.getDefault().post(new EventMsgOrderBadge());
        assertEquals(View.VISIBLE, badge(0).getVisibility());
        EventBus.getDefault().post(new EventClearPayorderEvent());
        assertEquals(View.INVISIBLE, badge(0).getVisibility());

        EventMeHeaderImg header = new EventMeHeaderImg();
        header.setNickName("一棵会走路的白菜先生");
        EventBus.getDefault().post(header);
        // The 10-character name shows its first 9 characters followed by three dots.
        assertEquals("一棵会走路的白菜先...", me.textNickname.getText().toString());

        // A new attention row from another uid to this user is one more fan; the friends event
        // makes the fragment reload, taking the fan count from 1 to 2.
        Map<String, Object> fan = new LinkedHashMap<>();
        fan.put("FromUid", "13900000001");
        fan.put("ToUid", "13800000001");
        StubServer.table("attention").add(fan);
        EventBus.getDefault().post(new EventMeFriends());
        TestApp.until(() -> "2".equals(me.textFansCount.getText().toString()));
    }

    @Test
    public void changesTheBackgroundFromTheGallery() throws Exception {
        click(me.imgAvatarBg);
        // Tapping the background first asks in a dialog, and the positive button goes on to pick
        // from the gallery.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Results are delivered by hand; handing back a picked image URI makes the fragment start
        // a crop request next.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/3")));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // The crop returns its bitmap in the "data" extra, and that same object must end up both
        // in the view and on the user.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertSame(cropped, ((BitmapDrawable) me.imgAvatarBg.getDrawable()).getBitmap());
        assertSame(cropped, UserUtil.getUser().getMineBg());
    }
}
