/*
 * Covers the social screens of the Me tab, each run against the stub server after logging in as
 * the first user. Tests seed or read the server's tables directly, then open a screen through a
 * plain Robolectric build. They wait with until for asynchronous answers to fill lists and labels,
 * and check rows by having the adapter draw them. Screens started by a tap are read back with
 * next. A long press calls the list's own listener and then confirms the dialog it raises. Several
 * flows pass their data to the next screen through GlobalCache instead of intent extras, and the
 * tests check the cache directly.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.view.fragment.MecommunityFragment;
import com.drarevia.vegan.view.fragment.MemineFragment;
import com.drarevia.vegan.view.fragment.MerankFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

/** The Me tab's social screens: friends, messages, favourites, posts, replies, contributions, share, suggestion. */
@RunWith(RobolectricTestRunner.class)
public class MeSocialTest {

    /**
     * Ids of the logged-in user, of a second user the first already follows in the seed data, and
     * of a third seeded user, joined on one line.
     */
    private static final String ME = "13800000001", AQING = "13800000002", SPROUT = "13400000001";

    @Before
    public void logIn() throws Exception {
        // The server must be running before the login, which must succeed, because every screen
        // below loads from it.
        StubServer.start();
        assertTrue(TestApp.login(ME, "veggie123").isSucc());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the lifecycle through resume, so the screen has started its loading before
        // the test begins to wait.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int count(ListView list) {
        // A list with no adapter yet counts as empty, which lets until conditions poll a list
        // before the first answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The row the list shows at a position, as its adapter draws it. */
    private static View row(ListView list, int position) {
        // Several tests keep the view this returns and poll its text, because some fields of a row
        // are filled in after it is drawn.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void longPress(ListView list, int position) {
        // Calls the long-click listener directly with no row view, then confirms the dialog that
        // follows.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        TestApp.confirm();
    }

    /** The screen a row opens, and its Intent. */
    private static Intent tap(Activity screen, ListView list, int position) throws Exception {
        // next gives the intent of the screen the click started, which the caller checks with
        // assertOpens.
        list.performItemClick(null, position, position);
        return next(screen);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Collects every private message in which the given user is the sender or the receiver, in
     * table order; the deletion test waits for this list to become empty.
     */
    private static List<Map<String, Object>> messagesWith(String uid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : StubServer.table("privatemessage")) {
            if (uid.equals(row.get("SrcUid")) || uid.equals(row.get("DestUid"))) {
                found.add(row);
            }
        }
        return found;
    }

    @Test
    public void friendsFollowsAndFansComeFromTheServerAndOpenTheirProfiles() throws Exception {
        // Adds a follow from the third user to the logged-in one before the screen opens, which
        // raises the fan count from the seeded one to two.
        Map<String, Object> fan = new LinkedHashMap<>();
        fan.put("FromUid", SPROUT);
        fan.put("ToUid", ME);
        StubServer.table("attention").add(fan);
        MefriendsActivity friends = open(MefriendsActivity.class, null);
        until(() -> "粉丝2".equals(friends.txt_fans.getText().toString()));
        assertEquals("好友1", friends.txt_friends.getText().toString());
        assertEquals("关注1", friends.txt_attention.getText().toString());
        assertEquals("阿青 豆芽 刚刚关注了您", friends.txt_attention_message.getText().toString());
        View friend = row(friends.lv, 0);
        // Polls on the held row, because the name is filled in after the row is drawn.
        until(() -> "阿青".equals(text(friend, R.id.txt_name)));
        assertEquals("多吃蔬菜", text(friend, R.id.txt_content));

        // Switching to fans reloads the list into two rows, with the newly added follower second.
        click(friends.txt_fans);
        until(() -> count(friends.lv) == 2);
        View sprout = row(friends.lv, 1);
        until(() -> "豆芽".equals(text(sprout, R.id.txt_name)));
        Intent profile = tap(friends, friends.lv, 1);
        assertOpens(MematerialActivity.class, profile);
        // The profile intent carries the id under the key string INPUT_PARAM_USER_ID.
        assertEquals(SPROUT, profile.getStringExtra("INPUT_PARAM_USER_ID"));
    }

    @Test
    public void findsAndFollowsTwoUsersWhoThenShowAmongTheFollows() throws Exception {
        // Kept as a controller so that the screen can be torn down at the end of the test.
        ActivityController<MefriendsActivity> screen = Robolectric.buildActivity(MefriendsActivity.class).setup();
        MefriendsActivity friends = screen.get();
        until(() -> "关注1".equals(friends.txt_attention.getText().toString()));
        click(friends.btn_add);
        Intent intent = next(friends);
        assertOpens(MeaddfriendsActivity.class, intent);
        // The add-friend screen is built from the intent the friends screen started, and the
        // friends screen stays alive underneath so it can be checked later.
        MeaddfriendsActivity add = open(MeaddfriendsActivity.class, intent);

        add.ed_name.setText("豆芽");
        click(add.img_seach);
        // The result row stays hidden until a search finds someone, so its visibility marks the
        // answer.
        until(() -> add.rl.getVisibility() == View.VISIBLE);
        assertEquals("豆芽", add.txt_sign.getText().toString());
        click(add.txt_attention);
        until(() -> "添加成功".equals(toast()));
        assertEquals("取消关注", add.txt_attention.getText().toString());
        // The follow lands in the server table as a FromUid and ToUid pair.
        assertTrue(StubServer.table("attention").stream()
                .anyMatch(f -> ME.equals(f.get("FromUid")) && SPROUT.equals(f.get("ToUid"))));

        add.ed_name.setText("木木");
        click(add.img_seach);
        until(() -> "木木".equals(add.txt_sign.getText().toString()));
        assertEquals("关注", add.txt_attention.getText().toString());
        click(add.txt_attention);
        // Waits for the server row of the second user found, matched by its id, before waiting on
        // the label.
        until(() -> StubServer.table("attention").stream().anyMatch(f -> "13300000002".equals(f.get("ToUid"))));
        until(() -> "取消关注".equals(add.txt_attention.getText().toString()));

        click(add.img_goback);
        // Going back must refresh the friends screen: the follows label rises from one to three,
        // and the list holds three rows.
        until(() -> "关注3".equals(friends.txt_attention.getText().toString()) && count(friends.lv) == 3);
        // Closed, so that answers still on their way draw no rows once the next test has logged out.
        screen.pause().stop().destroy();
    }

    @Test
    public void refusesAnEmptySearchFollowingOneselfAndFollowingTwice() throws Exception {
        MeaddfriendsActivity add = open(MeaddfriendsActivity.class, null);
        until(() -> add.waitDialog == null);
        click(add.img_seach);
        // An empty search is refused with a toast asking for a phone number or nickname.
        assertEquals("请输入对方手机号码/昵称", toast());

        // Searching by one's own id finds oneself, and the follow tap is then refused with a
        // toast.
        add.ed_name.setText(ME);
        click(add.img_seach);
        until(() -> "小绿".equals(add.txt_sign.getText().toString()));
        click(add.txt_attention);
        assertEquals("抱歉，不能关注本人", toast());

        add.ed_name.setText("阿青");
        click(add.img_seach);
        until(() -> "阿青".equals(add.txt_sign.getText().toString()));
        click(add.txt_attention);
        assertEquals("您已关注该好友", toast());
        // Neither refusal adds a row, so the table keeps its two seeded follows.
        assertEquals(2, StubServer.table("attention").size());
    }

    @Test
    public void theInboxShowsOneRowPerPartnerAndOpensTheChat() throws Exception {
        MemessageActivity inbox = open(MemessageActivity.class, null);
        // The three seeded messages collapse into two rows, one per partner; the first row shows
        // the later of the two messages with the second user.
        until(() -> count(inbox.lv) == 2);
        View latest = row(inbox.lv, 0);
        until(() -> "阿青".equals(text(latest, R.id.txt_name)));
        assertEquals("好啊，几点？", text(latest, R.id.txt_content));
        assertEquals("2016-03-03", text(latest, R.id.txt_date));
        View other = row(inbox.lv, 1);
        until(() -> "豆芽".equals(text(other, R.id.txt_name)));

        Intent chat = tap(inbox, inbox.lv, 0);
        assertOpens(MechatActivity.class, chat);
        assertEquals(AQING, chat.getStringExtra("UID"));
    }

    @Test
    public void deletingAConversationRemovesItFromTheServerAndTheList() throws Exception {
        MemessageActivity inbox = open(MemessageActivity.class, null);
        until(() -> count(inbox.lv) == 2);
        // Confirming the long press on the first conversation deletes both messages with that
        // partner on the server, leaving one of the three.
        longPress(inbox.lv, 0);
        until(() -> messagesWith(AQING).isEmpty());
        assertEquals(1, count(inbox.lv));
        View left = row(inbox.lv, 0);
        until(() -> "豆芽".equals(text(left, R.id.txt_name)));
        assertEquals(1, StubServer.table("privatemessage").size());
    }

    @Test
    public void theChatShowsBothSidesAndSendsAMessage() throws Exception {
        MechatActivity chat = open(MechatActivity.class, new Intent().putExtra("UID", AQING));
        // The wait also covers the partner's nickname in the title, not only the two messages.
        until(() -> count(chat.lv) == 2 && "阿青".equals(chat.text_title.getText().toString()));
        // The two directions are drawn with different text ids: row 0 with the from id and row 1
        // with the to id.
        assertEquals("周末一起去素食餐厅吗？", text(row(chat.lv, 0), R.id.id_from_msg_info));
        assertEquals("好啊，几点？", text(row(chat.lv, 1), R.id.id_to_msg_info));

        click(chat.comment_content);
        chat.comment_content.setText("十点见");
        // Sending is triggered by the keyboard's done action, not by a button.
        chat.comment_content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        until(() -> count(chat.lv) == 3);
        assertEquals("发送成功", toast());
        assertEquals("十点见", text(row(chat.lv, 2), R.id.id_to_msg_info));
        // The sent text is the third message stored with that partner, after the two seeded ones.
        assertEquals("十点见", messagesWith(AQING).get(2).get("Content"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        MechatActivity chat = open(MechatActivity.class, new Intent().putExtra("UID", AQING));
        click(chat.comment_content);
        chat.comment_content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The three seeded messages remain; each log entry is an array whose first item is the
        // called path, and no entry is a send.
        assertEquals(3, StubServer.table("privatemessage").size());
        assertTrue(StubServer.log.stream().noneMatch(call -> call[0].equals("privatemessage/new")));
    }

    @Test
    public void eachFavouriteOpensItsScreen() throws Exception {
        MeloveActivity love = open(MeloveActivity.class, null);
        // Six seeded favourites of mixed kinds, in order: a recipe, a restaurant, two articles, a
        // topic and a goods item; each tap checks the screen it opens and the data that screen
        // gets.
        until(() -> count(love.lv) == 6);
        View recipe = row(love.lv, 0);
        until(() -> "阿青".equals(text(recipe, R.id.txt_name)));
        assertEquals("嫩豆腐配香菇丁，少油少盐。", text(recipe, R.id.txt_content));

        assertOpens(RecipeActivity.class, tap(love, love.lv, 0));
        // Recipe and restaurant taps pass their item through GlobalCache rather than the intent.
        assertEquals("recipe-1", GlobalCache.getRecipeForShow().getBaseinfo().getPostUUID());
        assertOpens(RestaurantDetailActivity.class, tap(love, love.lv, 1));
        assertEquals("rest-yinian", GlobalCache.getRestaurantForShow().getPostUUID());
        // Both article favourites open the same detail screen and differ by the type extra; each
        // entry lists the expected id, title and type.
        String[][] pedia = {{"pedia-1", "植物蛋白从哪里来", "base"}, {"bbs-1", "一周素食的变化", "bbs"}};
        for (int i = 0; i < pedia.length; i++) {
            Intent article = tap(love, love.lv, 2 + i);
            assertOpens(PediadetialActivity.class, article);
            assertEquals(pedia[i][0], article.getStringExtra("PostUUID"));
            assertEquals(pedia[i][1], article.getStringExtra("title"));
            assertEquals(pedia[i][2], article.getStringExtra("type"));
        }
        assertOpens(TopicDetailActivity.class, tap(love, love.lv, 4));
        assertEquals("topic-mine", GlobalCache.getActivityTopicBeanForShow().getPostUUID());
        String topic = PediaTest.shown(open(TopicDetailActivity.class, null));
        for (String text : new String[] {"小绿", "周末骑行", "周六早上八点，奥森南门集合。"}) {
            // The bars on both sides require each text to appear bounded by bar characters in the
            // shown string, not merely as a fragment.
            assertTrue(topic, topic.contains("|" + text + "|"));
        }
        Intent goods = tap(love, love.lv, 5);
        assertOpens(RecipeShopcardetailActivity.class, goods);
        assertEquals("goods-1", goods.getStringExtra("GoodsUUID"));
        // A goods favourite opens the shop detail with a quantity of zero.
        assertEquals("0", goods.getStringExtra("GoodsNum"));
        RecipeShopcardetailActivity detail = open(RecipeShopcardetailActivity.class, goods);
        until(() -> "￥15.8".equals(detail.txt_price.getText().toString()));
        assertEquals("/袋", detail.txt_unit.getText().toString());
    }

    @Test
    public void aFavouriteOfThirtyEightCharactersWithOneXxxxxMarkShowsWhole() throws Exception {
        // The new content is 38 characters including one five-character xxxxx mark; the row shows
        // all of it, with the mark turned into a single space, which makes 34 characters.
        StubServer.find("lotusbbs", "PostUUID", "bbs-1").put("Content", "第一天有点饿。xxxxx第七天精神很好，睡得也香，体重轻了一公斤，皮肤好了。");
        MeloveActivity love = open(MeloveActivity.class, null);
        until(() -> count(love.lv) == 6);
        assertEquals("第一天有点饿。 第七天精神很好，睡得也香，体重轻了一公斤，皮肤好了。", text(row(love.lv, 3), R.id.txt_content));
    }

    @Test
    public void removesAFavourite() throws Exception {
        MeloveActivity love = open(MeloveActivity.class, null);
        until(() -> count(love.lv) == 6);
        // Row 5 is the goods favourite, and its collection row is gone from the server afterwards.
        longPress(love.lv, 5);
        until(() -> count(love.lv) == 5);
        assertEquals("删除成功", toast());
        assertTrue(StubServer.table("collection").stream().noneMatch(f -> "goods-1".equals(f.get("PostUUID"))));
    }

    @Test
    public void myPostsShowAndOpen() throws Exception {
        MetopicActivity posts = open(MetopicActivity.class, null);
        // Three posts of mixed kinds: row 2 is a topic and row 1 is a question.
        until(() -> count(posts.lv) == 3);
        View topic = row(posts.lv, 2);
        assertEquals("周六早上八点，奥森南门集合。", text(topic, R.id.txt_content));
        assertEquals("2016-03-01", text(topic, R.id.txt_date));
        // The time field keeps a leading space, so the exact text includes it.
        assertEquals(" 10:20", text(topic, R.id.txt_time));
        assertEquals("1", text(topic, R.id.txt_comment));
        assertEquals("2", text(topic, R.id.txt_love));

        assertOpens(TopicDetailActivity.class, tap(posts, posts.lv, 2));
        assertEquals("topic-mine", GlobalCache.getActivityTopicBeanForShow().getPostUUID());
        assertEquals("周六早上八点，奥森南门集合。", GlobalCache.getActivityTopicBeanForShow().getContent());
        assertTrue(PediaTest.shown(open(TopicDetailActivity.class, null)).contains("|周末骑行|"));
        Intent question = tap(posts, posts.lv, 1);
        assertOpens(QustiondetailActivity.class, question);
        assertEquals("faq-2", question.getStringExtra("PostUUID"));
        assertEquals("小绿", question.getStringExtra("name"));
    }

    @Test
    public void deletesOneOfMyPosts() throws Exception {
        MetopicActivity posts = open(MetopicActivity.class, null);
        until(() -> count(posts.lv) == 3);
        // Confirming the long press on row 2 deletes the topic on the server and shortens the list
        // from three rows to two.
        longPress(posts.lv, 2);
        until(() -> count(posts.lv) == 2);
        assertEquals("删除成功", toast());
        assertEquals(null, StubServer.find("lotustopic", "PostUUID", "topic-mine"));
    }

    @Test
    public void repliesToMeShowThePostTheyAnswerAndOpenIt() throws Exception {
        MereplyActivity replies = open(MereplyActivity.class, null);
        until(() -> count(replies.lv) == 1);
        View reply = row(replies.lv, 0);
        assertEquals("阿青", text(reply, R.id.txt_name));
        assertEquals("算我一个！", text(reply, R.id.txt_title));
        // The answered post's text arrives after the row is drawn, hence the wait on the held
        // view.
        until(() -> "周六早上八点，奥森南门集合。".equals(text(reply, R.id.txt_topic)));

        assertOpens(TopicDetailActivity.class, tap(replies, replies.lv, 0));
        assertEquals("topic-mine", GlobalCache.getActivityTopicBeanForShow().getPostUUID());
        assertTrue(PediaTest.shown(open(TopicDetailActivity.class, null)).contains("|周末骑行|"));
    }

    /**
     * Returns the view of the first fragment of the given class held by the fragment manager, or
     * null until that fragment has been added.
     */
    private static View page(MedevoteActivity devote, Class<? extends Fragment> type) {
        for (Fragment fragment : devote.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void contributionsAndTheRankComeFromTheServer() throws Exception {
        MedevoteActivity devote = open(MedevoteActivity.class, null);
        // Contribution counts show a trailing space, both on the mine page and on the community
        // page.
        until(() -> "12 ".equals(text(page(devote, MemineFragment.class), R.id.txt_line)));
        assertEquals("30 ", text(page(devote, MemineFragment.class), R.id.txt_car));
        View community = page(devote, MecommunityFragment.class);
        until(() -> "32 ".equals(text(community, R.id.txt_line)));
        assertEquals("75 ", text(community, R.id.txt_car));
        assertEquals("2 ", text(community, R.id.txt_member));

        click(devote.layout_rank);
        // The rank page only appears once its tab has been tapped.
        until(() -> page(devote, MerankFragment.class) != null);
        ListView rank = (ListView) page(devote, MerankFragment.class).findViewById(R.id.lv);
        until(() -> count(rank) == 3);
        // Row 0 reads rank 2 and row 1 reads rank 1 for the second user; row 1 opens that user's
        // profile, while row 2 opens the own profile screen, so row 2 is the logged-in user's.
        assertEquals("2", text(row(rank, 0), R.id.txt_rank));
        View first = row(rank, 1);
        assertEquals("1", text(first, R.id.txt_rank));
        assertEquals("阿青", text(first, R.id.txt_name));

        Intent other = tap(devote, rank, 1);
        assertOpens(MematerialActivity.class, other);
        assertEquals(AQING, other.getStringExtra("INPUT_PARAM_USER_ID"));
        assertOpens(MedataActivity.class, tap(devote, rank, 2));
    }

    @Test
    public void sharesTheContributionPicture() throws Exception {
        MedevoteActivity devote = open(MedevoteActivity.class, null);
        // The share tap leaves a screenshot in GlobalCache and passes the caption in mycontent.
        click(devote.img_share);
        Intent intent = next(devote);
        assertOpens(SharedevoteActivity.class, intent);
        assertEquals("藕丁-我的贡献", intent.getStringExtra("mycontent"));
        assertNotNull(GlobalCache.screenShot);

        SharedevoteActivity share = open(SharedevoteActivity.class, intent);
        assertEquals("藕丁-我的贡献", share.txt_content.getText().toString());
        assertEquals(View.VISIBLE, share.image_content_share.getVisibility());
        click(share.img_qq);
        until(() -> "分享成功".equals(toast()));
        // A successful share clears the cached screenshot.
        assertNull(GlobalCache.screenShot);
    }

    @Test
    public void sharesAPostLink() throws Exception {
        Intent intent = new Intent().putExtra("mycontent", "周六早上八点，奥森南门集合。")
                .putExtra("PostUUID", "http://app.vendor.example").putExtra("title", "周末骑行")
                .putExtra("imgurl", "http://www.umeng.com/images/pic/banner_module_social.png");
        ShareActivity share = open(ShareActivity.class, intent);
        assertEquals("周六早上八点，奥森南门集合。", share.txt_content.getText().toString());
        click(share.img_weixin);
        until(() -> "分享成功".equals(toast()));
    }

    @Test
    public void sendsASuggestionWithPictures() throws Exception {
        MeAddSuggestActivity suggest = open(MeAddSuggestActivity.class, null);
        // Tapping the first grid cell must open the multi-image selector for a result.
        suggest.gridView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(suggest).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        // Two small JPEG files are written to the cache directory, so the returned paths point to
        // real images.
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        shadowOf(suggest).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        // Two chosen pictures plus one more cell make three grid cells.
        assertEquals(3, suggest.gridView.getAdapter().getCount());

        suggest.editContent.setText("希望能按城市查找素食餐厅");
        click(suggest.btnRight);
        until(suggest::isFinishing);
        assertEquals("提交建议成功，24小时之内处理", toast());
        Map<String, Object> kept = StubServer.table("suggestion").get(0);
        assertEquals(ME, kept.get("Uid"));
        assertEquals("希望能按城市查找素食餐厅", kept.get("Content"));
        // The picture count is stored as text, and each picture address must name a non-empty
        // uploaded file.
        assertEquals("2", kept.get("ImageCount"));
        for (Object address : (List<?>) kept.get("imagelist")) {
            String name = address.toString().substring(address.toString().lastIndexOf('/') + 1);
            assertTrue(StubServer.files.get(name).length > 0);
        }
        assertEquals(2, ((List<?>) kept.get("imagelist")).size());
    }

    @Test
    public void anEmptyOrTooLongSuggestionIsRefused() throws Exception {
        MeAddSuggestActivity suggest = open(MeAddSuggestActivity.class, null);
        click(suggest.btnRight);
        // Refusals use a dialog rather than a toast, and it must be confirmed before the next tap.
        assertEquals("详细描述为空", TestApp.awaitDialog());
        TestApp.confirm();
        // 1001 copies of one character, one over the 1000 limit the dialog names; replace turns
        // the NUL-filled array into the repeated character.
        suggest.editContent.setText(new String(new char[1001]).replace('\0', '素'));
        click(suggest.btnRight);
        assertEquals("内容长度大于1000字符", TestApp.awaitDialog());
        // Neither refused submission stored a suggestion.
        assertTrue(StubServer.table("suggestion").isEmpty());
    }
}
