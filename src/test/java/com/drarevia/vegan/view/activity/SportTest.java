/*
 * Robolectric tests drive the activity screens (detail, members, sign-up, new-activity form, topic
 * posting and topic detail) against a stub server that is started before each test, with a fixed
 * user logged in. Each screen is opened through open, which records its controller so that close
 * can tear it down once the test ends. The helpers wait with until, read the intent a screen
 * started with next, and feed answers back through returnResult or pickPicture. The assertions
 * check both what the screens show (texts, row counts, toasts, dialogs) and the rows the stub
 * server then holds.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.awaitDialog;
import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.model.bean.ActivityBean;
import com.drarevia.vegan.model.bean.jsonbean.ActivityInfoJsonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SportTest {

    /**
     * Controllers of every screen opened through open, in opening order; tests that recreate a
     * screen take the last entry, which is the screen opened most recently.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // The stub server is started before the login. Every test relies on this login's phone as
        // the user's id, e.g. 13800000001 later stored as PosterID, MemberUid or Uid.
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    /** Closes the screens, so that none of them hears the events of the next test. */
    @After
    public void close() {
        for (ActivityController<?> screen : opened) {
            // Walks the lifecycle back in order; a screen left resumed could react to the next
            // test's events.
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the screen through creation up to resumed and visible, so its views and
        // first requests exist on return. The intent may be null, as the new-activity tests pass.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** An activity's screen as an ad opens it: with the activity the server gives for its id. */
    private SportInfoActivity openActivity(String uuid) throws Exception {
        // One-element array, because the callback lambda cannot assign a local variable; until
        // then polls it until the callback has filled it.
        ActivityBean[] sport = new ActivityBean[1];
        DiscoveryNetApi.getActivityDetail(uuid,
                result -> sport[0] = ((ActivityInfoJsonBean) result).getPostlist().get(0).getBaseinfo());
        until(() -> sport[0] != null);
        return open(SportInfoActivity.class, new Intent().putExtra("INPUT_PARAM1", sport[0]));
    }

    /** The topic's screen, opened from its row in its activity. */
    private TopicDetailActivity openTopic() throws Exception {
        SportInfoActivity info = openActivity("act-3");
        // The activity's own adapter holds one topic, while the list's adapter puts another view
        // at position 0, so position 1 is that topic.
        until(() -> info.adapter.getCount() == 1);
        tapRow(info.list, 1);
        TopicDetailActivity topic = open(TopicDetailActivity.class, next(info));
        until(() -> topic.adapter.getCount() > 0);
        return topic;
    }

    private static View row(AdapterView<?> list, int position) {
        // Builds a fresh row view straight from the list's adapter with no view to reuse, rather
        // than reading a child the list has laid out. The position follows the list's adapter, not
        // the screen's own adapter field.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tapRow(AdapterView<?> list, int position) {
        // Passes the position as the id too. The main looper is idled afterwards, so work the
        // click posted, such as starting a screen, has run before the caller looks.
        list.performItemClick(row(list, position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the newest button or text that reads so, e.g. in an action sheet. */
    private static void tapText(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Takes the last match as the newest view; with no match this throws, which fails the
        // test.
        click(found.get(found.size() - 1));
    }

    private static int visible(ViewGroup group) {
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Counts only VISIBLE children, so INVISIBLE and GONE slots of a fixed member strip
            // are left out.
            count += group.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    /** Hands the result the started screen gave back to the screen that asked for it. */
    private static void returnResult(Activity caller, Intent asked, Activity answering) {
        // Reads the code and data the answering screen set, so it must be called after that screen
        // has set its result.
        shadowOf(caller).receiveResult(asked, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
    }

    /** Picks a picture of the device in the image picker the screen opens. */
    private static void pickPicture(Activity screen) throws Exception {
        Intent picker = next(screen);
        // Checks that the screen actually asked for the image picker before answering for it.
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8×8 bitmap as JPEG, so the picked path holds a real decodable image rather
            // than an empty file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>(List.of(file.getPath()));
        // Answers with RESULT_OK and a one-path list under the picker's result key, as the picker
        // itself would.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
    }

    private static Map<String, Object> member(String activity, String uid) {
        // Linear scan of the stub's member table; gives the first row matching both the activity
        // and the member, or null when there is none.
        for (Map<String, Object> row : StubServer.table("activitymember")) {
            if (row.get("ActivityUUID").equals(activity) && row.get("MemberUid").equals(uid)) {
                return row;
            }
        }
        return null;
    }

    private static void signUp(SportInfoActivity info, String count, String phone) {
        // For a user who has not joined, the right button opens the sign-up dialog; the latest
        // dialog is taken as that form.
        click(info.btnRight);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edit_count)).setText(count);
        ((EditText) form.findViewById(R.id.edit_phone)).setText(phone);
        click(form.findViewById(R.id.btn_sure));
    }

    private static void send(TopicDetailActivity topic, String reply) {
        // Sets the reply and fires the keyboard's Done action, which is how the screen is told to
        // send; the looper is idled so the send runs.
        topic.comment_content.setText(reply);
        topic.comment_content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anActivityShowsItsPicturesTimePlacePosterMembersAndTopics() throws Exception {
        SportInfoActivity info = openActivity("act-3");
        // Waits for both the member list and the one topic to arrive, since they load separately.
        until(() -> info.memberList != null && info.adapter.getCount() == 1);
        View header = info.headerView;
        // Two pictures in the pager, so the indicator starts at "1/2".
        assertEquals(2, info.viewpager.getAdapter().getCount());
        assertEquals("1/2", text(header, R.id.text_page_indicator));
        assertEquals("2026-5-15 9:30", text(header, R.id.text_date));
        assertEquals("八达岭林场", text(header, R.id.text_addr));
        assertEquals("一起种下一百棵树", text(header, R.id.text_content));
        assertEquals("阿禾", text(header, R.id.text_nickname));
        // The counter sums signed-up persons (3) while the strip shows one avatar per member (2);
        // the joining test below raises them to 5 and 3.
        assertEquals("已报名:3人", text(header, R.id.text_member_counter));
        assertEquals(2, visible(info.layoutmembercontainer));
        assertEquals("报名", info.btnRight.getText().toString());
        View topic = row(info.list, 1);
        assertEquals("小麦", text(topic, R.id.text_nickname));
        assertEquals("早上八点地铁站见", text(topic, R.id.text_content));
        assertEquals("1", text(topic, R.id.text_comment_count));

        // Tapping the poster's avatar starts the profile screen with the poster's user id.
        click(info.imgavatar);
        Intent poster = next(info);
        assertEquals(MematerialActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("13500000001", poster.getStringExtra("INPUT_PARAM_USER_ID"));
    }

    @Test
    public void joiningTakesACountInDigitsWithinThePlacesLeftAndAnElevenDigitPhone() throws Exception {
        SportInfoActivity info = openActivity("act-3");
        until(() -> info.memberList != null);
        // Each try is count, phone and expected toast. A count too large for an int is refused
        // like zero, and "3" is refused because only 2 places are left. A ten-digit phone is
        // refused while its count 2 passes.
        String[][] tries = {
                {"0", "13800000001", "请输入合理的报名人数"},
                {"2", "1380000000", "请输入合理手机号码"},
                {"99999999999", "13800000001", "请输入合理的报名人数"},
                {"3", "13800000001", "现在还有2个名额"},
                {"2人", "13800000001", "请输入合理的报名人数"}};
        for (String[] attempt : tries) {
            signUp(info, attempt[0], attempt[1]);
            assertEquals(attempt[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused tries may store a membership.
        assertNull(member("act-3", "13800000001"));
    }

    @Test
    public void joiningAndLeavingChangeTheMembersOnTheServerAndOnTheScreen() throws Exception {
        SportInfoActivity info = openActivity("act-3");
        until(() -> info.memberList != null);
        // Signs up for 2 persons; the button text switching to "退出" marks the join as done.
        signUp(info, "2", "13800000001");
        until(() -> "退出".equals(info.btnRight.getText().toString()));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // 3 persons before plus 2 joined gives 5, while the strip gains just one avatar.
        assertEquals("已报名:5人", text(info.headerView, R.id.text_member_counter));
        assertEquals(3, visible(info.layoutmembercontainer));
        // The server keeps the person count as an integer and the phone given on the form.
        assertEquals(2, member("act-3", "13800000001").get("PersonCount"));
        assertEquals("13800000001", member("act-3", "13800000001").get("PhoneNum"));

        // The same button now leaves; the counter drops back to 3 and the member row is removed.
        click(info.btnRight);
        until(() -> "已报名:3人".equals(text(info.headerView, R.id.text_member_counter)));
        assertEquals("退出活动成功", ShadowToast.getTextOfLatestToast());
        assertEquals("报名", info.btnRight.getText().toString());
        assertEquals(2, visible(info.layoutmembercontainer));
        assertNull(member("act-3", "13800000001"));
    }

    @Test
    public void theMembersListShowsEachMemberAlsoWhenRecreatedAndARowOpensTheirProfile() throws Exception {
        SportInfoActivity info = openActivity("act-3");
        until(() -> info.memberList != null);
        // Tapping the member strip starts the member list screen.
        click(info.layoutmemberlist);
        SportMemberActivity members = open(SportMemberActivity.class, next(info));
        assertEquals(2, members.list.getAdapter().getCount());
        assertEquals("阿禾", text(row(members.list, 0), R.id.text_nickname));
        assertEquals("种树的人", text(row(members.list, 0), R.id.text_sign));
        assertEquals("小麦", text(row(members.list, 1), R.id.text_nickname));
        assertEquals("没有签名", text(row(members.list, 1), R.id.text_sign));
        // Distances are shown in kilometres with one decimal.
        assertEquals("62.3km", text(row(members.list, 0), R.id.text_distance));
        assertEquals("113.8km", text(row(members.list, 1), R.id.text_distance));
        // recreate() replaces the screen with a new instance, and the list must load again with
        // both members.
        members = (SportMemberActivity) opened.get(opened.size() - 1).recreate().get();
        assertEquals(2, members.list.getAdapter().getCount());

        // Row 1 is the second member, so the profile opened is for 13500000002.
        tapRow(members.list, 1);
        Intent profile = next(members);
        assertEquals(MematerialActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("13500000002", profile.getStringExtra("INPUT_PARAM_USER_ID"));
    }

    @Test
    public void aNewActivityIsStoredWithEveryFieldPickedOnItsForm() throws Exception {
        AddSportInfoActivity add = open(AddSportInfoActivity.class, null);
        // The form starts with 北京市 as its city.
        assertEquals("北京市", add.txt_city.getText().toString());
        add.editTitle.setText("素食烹饪课");

        click(add.findViewById(R.id.rl_select_type));
        // The type chooser is a popup window, taken as the latest one the application shadow saw.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(types.getContentView().findViewById(R.id.txt_yoja));
        assertEquals("瑜伽", add.edit_type.getText().toString());

        click(add.rl_select_time);
        Intent timeAsked = next(add);
        ActivitySporttimeSelect time = open(ActivitySporttimeSelect.class, timeAsked);
        // DatePicker months count from zero, so 5 is June and the form shows "2026-6-20 9:30".
        time.date_message.updateDate(2026, 5, 20);
        time.time_message.setHour(9);
        time.time_message.setMinute(30);
        click(time.findViewById(R.id.txt_ensure));
        // The time screen only sets a result; returnResult hands it to the form as the platform
        // would after it finishes.
        returnResult(add, timeAsked, time);
        assertEquals("2026-6-20 9:30", add.edit_time.getText().toString());

        click(add.findViewById(R.id.rl_select_address));
        Intent mapAsked = next(add);
        GetAddrByMapActivity map = open(GetAddrByMapActivity.class, mapAsked);
        // The map screen shows "请稍等..." until it has resolved an address, so the address is read
        // only after that changes.
        until(() -> !"请稍等...".equals(map.text_addr.getText().toString()));
        String address = map.text_addr.getText().toString();
        click(map.btn_right);
        returnResult(add, mapAsked, map);
        assertEquals(address, add.edit_address.getText().toString());

        click(add.rl_city);
        Intent cityAsked = next(add);
        // The city screen is asked with its title "选择城市" under the "data" extra.
        assertEquals("选择城市", cityAsked.getStringExtra("data"));
        MeupdatecityActivity cities = open(MeupdatecityActivity.class, cityAsked);
        // Row 1 of the city list is 上海市, which replaces the default city.
        tapRow((ListView) cities.findViewById(R.id.list_city), 1);
        returnResult(add, cityAsked, cities);
        assertEquals("上海市", add.txt_city.getText().toString());

        // Tapping the first grid cell opens the image picker; after one picture the grid's adapter
        // counts 2.
        tapRow(add.gridView, 0);
        pickPicture(add);
        assertEquals(2, add.gridView.getAdapter().getCount());
        add.edit_limitcount.setText("12");
        add.edit_phone.setText("13800000001");
        add.edit_content.setText("教做三道家常素菜");
        click(add.btnRight);
        // Publishing is asynchronous, so the test waits until a row with the title exists.
        until(() -> StubServer.find("lotusactivity", "Title", "素食烹饪课") != null);
        Map<String, Object> stored = StubServer.find("lotusactivity", "Title", "素食烹饪课");
        assertEquals("13800000001", stored.get("PosterID"));
        assertEquals("上海市", stored.get("City"));
        assertEquals("瑜伽", stored.get("Label"));
        assertEquals("2026-6-20 9:30", stored.get("ActivityTime"));
        assertEquals(address, stored.get("ActivityAdress"));
        // Latitude and longitude are never typed: they come from the map screen and are compared
        // within 1e-4.
        assertEquals(39.9042, (double) stored.get("Latitude"), 1e-4);
        assertEquals(116.4074, (double) stored.get("Longitude"), 1e-4);
        assertEquals(12, stored.get("LimitPersonCount"));
        assertEquals("13800000001", stored.get("AdiminPhoneNum"));
        assertEquals("教做三道家常素菜", stored.get("Content"));
        assertEquals(1, ((List<?>) stored.get("largeimagelist")).size());
        // The form finishes itself after publishing, and the success toast follows.
        until(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theActivityFormRefusesEachMissingOrBadField() throws Exception {
        AddSportInfoActivity add = open(AddSportInfoActivity.class, null);
        // Each step fixes or spoils one field and submits again. The dialog names the first field
        // still empty or bad, so the table follows the order in which the form checks. The
        // 31-character title is refused as longer than 30.
        Object[][] steps = {
                {add.editTitle, "", "标题为空"},
                {add.editTitle, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一", "标题长度大于30字符"},
                {add.editTitle, "素食烹饪课", "时间不能为空"},
                {add.edit_time, "2026-6-20 9:30", "详细地址不能为空"},
                {add.edit_address, "朝阳公园", "限制人数不能为空"},
                {add.edit_limitcount, "十", "请输入数字"},
                {add.edit_limitcount, "10", "手机号码不能为空"},
                {add.edit_phone, "1380000000", "请输入合法的手机号码"},
                {add.edit_phone, "13800000001", "活动类型不能为空"},
                {add.edit_type, "瑜伽", "活动介绍不能为空"},
                {add.edit_content, "素".repeat(1001), "内容长度大于1000字符"}};
        for (Object[] step : steps) {
            ((EditText) step[0]).setText((String) step[1]);
            click(add.btnRight);
            // awaitDialog gives the dialog's message and confirm dismisses it, so the next step
            // starts with no dialog open.
            assertEquals(step[2], awaitDialog());
            TestApp.confirm();
        }
        // No refused submit may add a row; the table still holds only the four rows it had.
        assertEquals(4, StubServer.table("lotusactivity").size());
    }

    @Test
    public void aMemberPostsATopicWithAPictureAndItShowsInTheActivity() throws Exception {
        SportInfoActivity info = openActivity("act-2");
        // On act-2 the logged-in user is already a member, which the button's "退出" shows, and one
        // topic is loaded.
        until(() -> "退出".equals(info.btnRight.getText().toString()) && info.adapter.getCount() == 1);
        click(info.layoutAddTopic);
        AddSportTopicActivity add = open(AddSportTopicActivity.class, next(info));
        add.editTitle.setText("带什么垫子");
        add.editContent.setText("我多带了两张");
        tapRow(add.gridView, 0);
        pickPicture(add);
        click(add.btnRight);
        // The new topic appears in the activity's list without reopening it, and the post screen
        // finishes.
        until(() -> info.adapter.getCount() == 2);
        assertTrue(add.isFinishing());
        assertEquals("我多带了两张", text(row(info.list, 1), R.id.text_content));
        assertEquals(View.VISIBLE, row(info.list, 1).findViewById(R.id.layout_picture).getVisibility());
        Map<String, Object> stored = StubServer.find("lotustopic", "Title", "带什么垫子");
        assertEquals("act-2", stored.get("ActivityUUID"));
        assertEquals("13800000001", stored.get("PosterID"));
        assertEquals(1, ((List<?>) stored.get("largeimagelist")).size());
    }

    @Test
    public void onlyMembersPostTopicsAndATopicNeedsATitleAndAText() throws Exception {
        SportInfoActivity info = openActivity("act-3");
        until(() -> info.memberList != null);
        click(info.layoutAddTopic);
        // A non-member tapping "add topic" only gets a toast, and no screen is started.
        assertEquals("请先报名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        // The post form is opened directly with the activity, so its own checks are tested even
        // for a non-member.
        AddSportTopicActivity add = open(AddSportTopicActivity.class, new Intent().putExtra("INPUT_PARAM1", info.sport));
        int topics = StubServer.table("lotustopic").size();
        // Title and text pairs; title checks run first, then the text, whose limit is 1000
        // characters.
        String[][] steps = {
                {"", "", "标题为空"},
                {"一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一", "", "标题长度大于30字符"},
                {"带什么垫子", "", "详细描述为空"},
                {"带什么垫子", "素".repeat(1001), "内容长度大于1000字符"}};
        for (String[] step : steps) {
            add.editTitle.setText(step[0]);
            add.editContent.setText(step[1]);
            click(add.btnRight);
            assertEquals(step[2], awaitDialog());
            TestApp.confirm();
        }
        // No refused post may add a topic row.
        assertEquals(topics, StubServer.table("lotustopic").size());
    }

    @Test
    public void aTopicShowsItsRepliesTakesANewOneButNoEmptyOneAndDeletesOnesOwn() throws Exception {
        TopicDetailActivity topic = openTopic();
        assertEquals("集合地点", topic.textSubject.getText().toString());
        assertEquals("早上八点地铁站见", topic.textContent.getText().toString());
        assertEquals("小麦", topic.textNickname.getText().toString());
        assertEquals(1, topic.imgContainer.getChildCount());
        // Position 0 of the reply list is not a reply, so the first reply is read at position 1.
        assertEquals("阿禾", text(row(topic.list_recipe, 1), R.id.text_nickname));
        assertEquals("带上水杯", text(row(topic.list_recipe, 1), R.id.text_content));

        // An empty reply is refused with a toast before anything is sent.
        send(topic, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        send(topic, "我带两把铲子");
        until(() -> topic.adapter.getCount() == 2);
        assertEquals("我带两把铲子", text(row(topic.list_recipe, 1), R.id.text_content));
        // The shown reply count follows the list, from 1 to 2 and back to 1 after the delete.
        assertEquals("2", topic.textCommentCount.getText().toString());
        assertNotNull(StubServer.find("lotustopicreply", "ReplyerUUID", "13800000001"));

        // Tapping one's own reply opens an action sheet, whose "删除" entry removes it on the server
        // and on screen.
        tapRow(topic.list_recipe, 1);
        tapText(topic, "删除");
        until(() -> topic.adapter.getCount() == 1);
        assertEquals("1", topic.textCommentCount.getText().toString());
        assertNull(StubServer.find("lotustopicreply", "ReplyerUUID", "13800000001"));
    }

    @Test
    public void aTopicRecreatedWithoutItsTopicSaysSo() throws Exception {
        openTopic();
        // Recreates the topic screen, which the test expects to report missing input data with a
        // dialog.
        opened.get(opened.size() - 1).recreate();
        assertEquals("传入的数据为空", awaitDialog());
    }

    @Test
    public void aPraiseIsGivenThenTakenBack() throws Exception {
        TopicDetailActivity topic = openTopic();
        // The same button gives a praise and then takes it back; the server's praise table goes
        // from one row to none.
        click(topic.ln_praise);
        until(() -> "1".equals(topic.textPriaseCount.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.table("lotustopicpraise").size());
        click(topic.ln_praise);
        until(() -> "0".equals(topic.textPriaseCount.getText().toString()));
        assertEquals("取消赞", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.table("lotustopicpraise").isEmpty());
    }

    @Test
    public void aTopicIsSharedAndReported() throws Exception {
        TopicDetailActivity topic = openTopic();
        // The "more" button opens a sheet; "分享" starts the share screen with the topic's title,
        // text and picture address.
        click(topic.img_more);
        tapText(topic, "分享");
        Intent share = next(topic);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("集合地点", share.getStringExtra("title"));
        assertEquals("早上八点地铁站见", share.getStringExtra("mycontent"));
        assertEquals("http://www.api-host.example/files/meet.jpg", share.getStringExtra("imgurl"));

        click(topic.img_more);
        // "举报" leads to a list of reasons; picking one stores a report whose content is that
        // reason, checked on the newest report row.
        tapText(topic, "举报");
        tapText(topic, "虚假信息");
        until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> report = StubServer.table("report").get(StubServer.table("report").size() - 1);
        assertEquals("13800000001", report.get("Uid"));
        assertEquals("topic-1", report.get("PostUUID"));
        assertEquals("lotustopic", report.get("PostForum"));
        assertEquals("虚假信息", report.get("Content"));
    }

    @Test
    public void onesOwnTopicIsDeletedFromTheActivitysList() throws Exception {
        SportInfoActivity info = openActivity("act-2");
        until(() -> info.adapter.getCount() == 1);
        // The long-click listener is called directly on row 1, the user's own topic on act-2;
        // confirm answers the delete question.
        info.list.getOnItemLongClickListener().onItemLongClick(info.list, row(info.list, 1), 1, 1);
        TestApp.confirm();
        until(() -> info.adapter.getCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Both the list and the server lose the topic.
        assertNull(StubServer.find("lotustopic", "PostUUID", "topic-2"));
    }
}
