/*
 * Tests the round trip from the sport-info form to the map picker and back. The form opens the
 * picker for a result, the picker shows the place at the map's centre, and its confirm button
 * returns that place, which the form writes into its address field.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.model.bean.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GetAddrByMapTest {

    @Test
    public void thePlaceAtTheMapsCentreGoesBackToTheFormWithItsPosition() throws Exception {
        AddSportInfoActivity form = Robolectric.buildActivity(AddSportInfoActivity.class).setup().get();
        click(form.findViewById(com.drarevia.vegan.R.id.rl_select_address));
        // The picker is built from the very intent the form started, so it receives what the form
        // passed.
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        GetAddrByMapActivity map = Robolectric.buildActivity(GetAddrByMapActivity.class, opened.intent).setup().get();
        // The text is filled in only once the position is known, so the test waits for it.
        TestApp.until(() -> "纬度39.9042, 经度116.4074".equals(map.text_addr.getText().toString()));

        click(map.btn_right);
        assertTrue(map.isFinishing());
        // 8 is the result code the picker sets and the form accepts.
        assertEquals(8, shadowOf(map).getResultCode());
        LocationInfo place = (LocationInfo) shadowOf(map).getResultIntent().getSerializableExtra("addr_info");
        assertEquals(116.4074, place.getLon(), 1e-9);
        // The result is handed to the form by the test itself, with the same intent the form
        // started so that the request matches.
        shadowOf(form).receiveResult(opened.intent, 8, shadowOf(map).getResultIntent());
        assertEquals("纬度39.9042, 经度116.4074", form.edit_address.getText().toString());
    }
}
