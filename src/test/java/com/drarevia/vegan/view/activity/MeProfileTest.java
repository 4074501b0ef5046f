/*
 * Drives the logged-in user's profile screen and the editors it opens, against the stub server,
 * which is started and logged into before each test. Each edit test takes the same path: tapping a
 * row gives the intent started for a result, and the editor is built from that intent, filled and
 * confirmed. The test then waits for the editor to finish with the success toast and checks the
 * user record the stub server holds. Finally it hands a result back to the profile and polls until
 * the row shows the new value. The avatar test follows a pick-then-crop result chain instead, and
 * the last test covers another user's profile.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.model.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {

    /**
     * The profile under test, built anew before each test; its list adapter holds one map per row,
     * with the shown text under the key content.
     */
    private MedataActivity profile;

    @Before
    public void openProfile() throws Exception {
        // The server must be running before the login, which must succeed, and before the profile
        // is built, because the rows the tests read come from it.
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
        profile = Robolectric.buildActivity(MedataActivity.class).setup().get();
        // Polls until the list has an adapter, so that row lookups in the tests never run against
        // a null adapter.
        TestApp.until(() -> profile.lv.getAdapter() != null);
    }

    private String row(int index) {
        // Each adapter item is a map and the displayed text sits under content; for example,
        // row(2) gives the shown gender, the female label before the gender edit.
        return (String) ((Map<?, ?>) profile.lv.getAdapter().getItem(index)).get("content");
    }

    private Object saved(String field) {
        // Reads the logged-in user's record as the stub server stores it, found by Uid, so it
        // reflects what a save changed rather than what the screen shows.
        return StubServer.find("user", "Uid", "13800000001").get(field);
    }

    /** Taps a row of the profile; gives the screen it opens for a result. */
    private ShadowActivity.IntentForResult edit(int index) {
        // Clicks the row by position with no view, then takes the next activity the shadow
        // recorded as started for a result, which is the editor that row opens.
        profile.lv.performItemClick(null, index, index);
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** The edit screen closes: the profile reloads and shows the row. */
    private String backToProfile(ShadowActivity.IntentForResult opened, Intent result, int index, String shown)
            throws Exception {
        // Sends RESULT_OK back to the profile as the editor's answer; result is null for most
        // editors here, and the city picker passes its chosen city.
        shadowOf(profile).receiveResult(opened.intent, Activity.RESULT_OK, result);
        // Polls rather than asserting at once, so a row that only updates after a later reload
        // still passes.
        TestApp.until(() -> shown.equals(row(index)));
        return row(index);
    }

    private void awaitSaved(Activity editor) throws Exception {
        // The editor finishing marks the end of its save, and the toast then tells a successful
        // save apart from any other way of closing.
        TestApp.until(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsEveryRowFromTheServer() {
        // Expected text of the nine rows in order; index 4, the vegetarian-since date, is null and
        // its content is skipped, but the row still counts toward the total.
        String[] rows = {"小绿", "1990-05-01", "女", "vegan纯素食主义者", null, "北京市", "xiaolv@example.com",
                "吃素，快乐", "健康养生_美食"};
        assertEquals(rows.length, profile.lv.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null) {
                assertEquals(rows[i], row(i));
            }
        }
    }

    @Test
    public void editsTheNicknameTheEmailAndTheSignature() throws Exception {
        // Each entry holds the row index, the field name the row passes under the data extra, and
        // the new value; the same field name keys the server record, so row 6 must send Email and
        // the value must be stored under Email.
        String[][] edits = {{"0", "Nickname", "绿叶"}, {"6", "Email", "leaf@example.com"}, {"7", "Signature", "天天吃菜"}};
        for (String[] edit : edits) {
            int index = Integer.parseInt(edit[0]);
            ShadowActivity.IntentForResult opened = edit(index);
            assertEquals(edit[1], opened.intent.getStringExtra("data"));
            MeUpdatename editor = Robolectric.buildActivity(MeUpdatename.class, opened.intent).setup().get();
            editor.ed_message.setText(edit[2]);
            click(editor.txt_ensure);
            awaitSaved(editor);
            assertEquals(edit[2], saved(edit[1]));
            // Each pass ends with the profile showing the new value, which is the state the next
            // pass's row click starts from.
            backToProfile(opened, null, index, edit[2]);
        }
    }

    @Test
    public void anEmptyFieldAndAMalformedEmailAreRefused() {
        // Row 6 opens the email editor; confirming an empty field gives the empty-input toast, and
        // a value without an at sign then gives the email-format toast.
        MeUpdatename editor = Robolectric.buildActivity(MeUpdatename.class, edit(6).intent).setup().get();
        click(editor.txt_ensure);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        editor.ed_message.setText("leaf.example.com");
        click(editor.txt_ensure);
        assertEquals("请输入正确格式的邮箱地址", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the server, so the stored email is still the seeded one.
        assertEquals("xiaolv@example.com", saved("Email"));
    }

    @Test
    public void editsTheBirthdayAndTheVegetarianSinceDate() throws Exception {
        ShadowActivity.IntentForResult opened = edit(1);
        MeupdateBirthdayActivity editor = Robolectric.buildActivity(MeupdateBirthdayActivity.class, opened.intent)
                .setup().get();
        // DatePicker months are zero-based, so month 6 is July and the saved string is 1991-7-8,
        // without the zero padding the seeded birthday has.
        editor.date_message.updateDate(1991, 6, 8);
        click(editor.txt_ensure);
        awaitSaved(editor);
        assertEquals("1991-7-8", saved("Birthday"));
        backToProfile(opened, null, 1, "1991-7-8");

        // Row 4 opens the same date editor but saves to VegFromDate; month 0 becomes 1, which
        // gives 2010-1-1.
        editor = Robolectric.buildActivity(MeupdateBirthdayActivity.class, edit(4).intent).setup().get();
        editor.date_message.updateDate(2010, 0, 1);
        click(editor.txt_ensure);
        awaitSaved(editor);
        assertEquals("2010-1-1", saved("VegFromDate"));
    }

    @Test
    public void editsTheGender() throws Exception {
        ShadowActivity.IntentForResult opened = edit(2);
        // The editor receives the stored code through the gender extra, not the label the row
        // shows.
        assertEquals("female", opened.intent.getStringExtra("gender"));
        MeupdategenActivity editor = Robolectric.buildActivity(MeupdategenActivity.class, opened.intent).setup().get();
        click(editor.rl_male);
        click(editor.txt_ensure);
        awaitSaved(editor);
        assertEquals("male", saved("Gender"));
        // The server keeps male while the row shows its Chinese label, so the row check uses the
        // label.
        backToProfile(opened, null, 2, "男");
    }

    @Test
    public void editsTheDietTypeOnTheWheel() throws Exception {
        ShadowActivity.IntentForResult opened = edit(3);
        MeupdatetypeActivity editor = Robolectric.buildActivity(MeupdatetypeActivity.class, opened.intent).setup().get();
        // The wheel entry is found by its full text inside main_wv; the saved code is only the
        // leading omnivore, while the row shows the whole entry text.
        click(findText(editor.findViewById(com.drarevia.vegan.R.id.main_wv), "omnivore杂食主义"));
        click(editor.txt_ensure);
        awaitSaved(editor);
        assertEquals("omnivore", saved("DietType"));
        backToProfile(opened, null, 3, "omnivore杂食主义");
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the given string, or null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition also does the type test, so for a view that is not a group it stops
        // before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editsTheInterests() throws Exception {
        ShadowActivity.IntentForResult opened = edit(8);
        // Interests reach the editor as the stored underscore-joined codes, here health and food.
        assertEquals("health_food", opened.intent.getStringExtra("data"));
        MeUpdatehobbyActivity editor = Robolectric.buildActivity(MeUpdatehobbyActivity.class, opened.intent)
                .setup().get();
        // Tapping food and then animal protection turns health_food into health_pa, and the row
        // then shows the matching labels joined the same way.
        click(editor.ln_food);
        click(editor.ln_pa);
        click(editor.txt_ensure);
        awaitSaved(editor);
        assertEquals("health_pa", saved("Interest"));
        backToProfile(opened, null, 8, "健康养生_动物保护");
    }

    @Test
    public void editsTheCity() throws Exception {
        ShadowActivity.IntentForResult opened = edit(5);
        MeupdatecityActivity cities = Robolectric.buildActivity(MeupdatecityActivity.class, opened.intent)
                .setup().get();
        android.widget.ListView list = (android.widget.ListView) cities.findViewById(com.drarevia.vegan.R.id.list_city);
        // The city's position is looked up in the app's city array resource instead of being
        // fixed, so the test does not depend on where Shanghai sits in it.
        int shanghai = java.util.Arrays.asList(cities.getResources().getStringArray(com.drarevia.vegan.R.array.cities))
                .indexOf("上海市");
        list.performItemClick(null, shanghai, shanghai);
        // The picker finishes on the click itself, and the chosen city comes back in its result
        // intent rather than through a save toast.
        assertTrue(cities.isFinishing());
        Intent chosen = shadowOf(cities).getResultIntent();
        assertEquals("上海市", backToProfile(opened, chosen, 5, "上海市"));
        // Checked only after the result has reached the profile: the stored city and the location
        // helper's custom city must both match the chosen one.
        assertEquals("上海市", saved("City"));
        assertEquals("上海市", BdLocationHelper.getInstance().getCustomCity());
    }

    @Test
    public void changesTheAvatar() throws Exception {
        click(profile.rl_header);
        // The header tap raises a dialog, and its positive button must start the gallery pick that
        // the next lines check.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning an image URI must make the profile start a crop request; the crop's answer
        // carries a 150 by 150 bitmap in the data extra.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        // Polls until the server has an address and it equals the one on the logged-in user
        // object, so that both sides agree before anything is checked.
        TestApp.until(() -> saved("headimageurl") != null
                && saved("headimageurl").equals(UserUtil.getUser().getHeadimageurl()));
        String address = (String) saved("headimageurl");
        assertTrue(address.startsWith("http://www.api-host.example/files/"));
        // The file name is the part after the last slash, and the stub server must hold a
        // non-empty upload under it.
        assertTrue(StubServer.files.get(address.substring(address.lastIndexOf('/') + 1)).length > 0);
    }

    @Test
    public void anotherUsersProfileFollowsUnfollowsAndOpensTheChat() throws Exception {
        Intent intent = new Intent().putExtra(MematerialActivity.INPUT_PARAM_USER_ID, "13800000002");
        MematerialActivity other = Robolectric.buildActivity(MematerialActivity.class, intent).setup().get();
        // The wait needs both the adapter and the unfollow label, because in the seed data the
        // logged-in user already follows this user.
        TestApp.until(() -> other.lv.getAdapter() != null && "取消关注".equals(other.txt_attention.getText().toString()));
        assertEquals("阿青", ((Map<?, ?>) other.lv.getAdapter().getItem(0)).get("content"));

        click(other.txt_attention);
        TestApp.until(() -> "关注".equals(other.txt_attention.getText().toString()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        // The attention table goes from its two seeded rows to one after the unfollow, and back to
        // two after the second tap follows again.
        assertEquals(1, StubServer.table("attention").size());
        click(other.txt_attention);
        TestApp.until(() -> "取消关注".equals(other.txt_attention.getText().toString()));
        assertEquals(2, StubServer.table("attention").size());

        click(other.txt_letter);
        // The letter button starts the chat with the other user's id under UID.
        Intent chat = next(other);
        assertEquals(MechatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000002", chat.getStringExtra("UID"));
    }
}
