/*
 * Robolectric tests of the Pedia tab against the stub server: the tab's entries, the vegan
 * dynamics pager with one grid per subject, the health base list, and the article screen with its
 * replies, praise, favourite, share and report actions. The helpers read screens as text. shown
 * joins the visible TextViews under a view into "|a|b|", so tests can search for "|text|". find
 * locates a view by its exact text, and sheet taps an action-sheet button found that way.
 * morePosts adds rows to a stub table to force a second page, and pull calls the refresh handler
 * directly. Before each test the stub server is started and user 13800000001 logs in.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The Pedia tab: the vegan dynamics, the health base and their articles. */
@RunWith(RobolectricTestRunner.class)
public class PediaTest {

    @Before
    public void logIn() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    /** The texts the view shows, each between bars. */
    static String shown(View view) {
        // First advances the main looper by 100 ms, so posted UI work and delays up to that length
        // run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder texts = new StringBuilder("|");
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and edit texts are TextViews too, so their texts count. For example, views
            // reading A then B give "|A|B|".
            texts.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** Taps the button of the shown action sheet that reads the title. */
    static void sheet(Activity activity, String title) {
        // Searches the activity's content view; the assertion message names the missing title.
        View button = find(activity.findViewById(android.R.id.content), title);
        assertTrue("no sheet button " + title, button != null);
        click(button);
    }

    static View find(View view, String text) {
        // The search is depth-first, and a match found among the children replaces the view's own
        // match. The last match in tree order is returned, or null if none matches.
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = find(((ViewGroup) view).getChildAt(i), text);
            found = inner != null ? inner : found;
        }
        return found;
    }

    /** Waits for the toast, then forgets it. */
    static void toast(String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the recorded toasts stops a later toast call from being satisfied by this
        // toast.
        ShadowToast.reset();
    }

    /** Adds posts of the subject by 阿青, newer than those the server holds, titled title0, title1... */
    static void morePosts(String table, String subject, int count, String title) {
        List<Map<String, Object>> rows = StubServer.table(table);
        for (int i = 0; i < count; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            // Ids and titles are the title plus the index, such as 更多0 to 更多9. PostID is 100 plus
            // the table's current size, so each added row gets the next id.
            row.put("PostUUID", title + i);
            row.put("PostID", 100 + rows.size());
            row.put("Subject", subject);
            row.put("PosterID", "13800000002");
            row.put("Title", title + i);
            row.put("Content", "内容");
            row.put("CreateTime", "2016-06-01 08:00:00");
            rows.add(row);
        }
    }

    /**
     * Pulls the list down: the frame hands a finished pull to its handler (its own scroll
     * animation never ends on a looper whose clock stands still).
     */
    static void pull(View frame) throws Exception {
        // Depends on PtrFrameLayout's private field name. If the library renames the field,
        // getDeclaredField throws NoSuchFieldException.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin((PtrFrameLayout) frame);
    }

    /** The replies under a post, scrolled to. */
    static String replies(ListView list) {
        // Selecting the last row scrolls the replies below the header into the laid-out children
        // before their texts are read.
        list.setSelection(list.getCount() - 1);
        return shown(list);
    }

    /** The rows of the list, without its header and footer. */
    static int rows(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        // Headers and footers sit in a wrapping adapter, so unwrapping it counts only the data
        // rows. A list with no adapter counts 0.
        adapter = adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter() : adapter;
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void thePediaTabOpensEachEntryWithItsExtras() throws Exception {
        // Tab index 2 is the Pedia tab, and the wait covers its fragment's views appearing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        TestApp.until(() -> main.findViewById(R.id.text_vegan) != null);
        // Each entry holds the view id to click, the expected screen, the Subject extra and the
        // title extra. null means the extra must be absent, because getStringExtra then returns
        // null.
        Object[][] entries = {
                {R.id.text_vegan, VegandynamicActivity.class, null, null},
                {R.id.image_vegan, VegandynamicActivity.class, null, null},
                {R.id.text_protect, HealthbaseActivity.class, "health", "健康基础"},
                {R.id.image_protect, HealthbaseActivity.class, "health", "健康基础"},
                {R.id.text_health, HealthbaseActivity.class, "pe", "环境保护"},
                {R.id.image_health, HealthbaseActivity.class, "pe", "环境保护"},
                {R.id.text_animal, HealthbaseActivity.class, "pa", "动物保护"},
                {R.id.image_animal, HealthbaseActivity.class, "pa", "动物保护"},
                {R.id.liner_famous, HealthbaseActivity.class, "famous", "素食名人"},
                {R.id.button_online, OnlineQuestionActivity.class, null, null},
                {R.id.img_top, OnlineQuestionActivity.class, null, null}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            Intent opened = next(main);
            assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
            assertEquals(entry[2], opened.getStringExtra("Subject"));
            assertEquals(entry[3], opened.getStringExtra("title"));
        }
    }

    /** The page of the dynamics that shows the subject. */
    private static View page(VegandynamicActivity dynamics, String subject) {
        for (Fragment fragment : dynamics.getSupportFragmentManager().getFragments()) {
            // The fragment's "param" argument names its subject. Fragments whose view does not
            // exist yet are passed over.
            if (subject.equals(fragment.getArguments().getString("param")) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static AdapterView<?> grid(VegandynamicActivity dynamics, String subject) {
        View page = page(dynamics, subject);
        return page == null ? null : (AdapterView<?>) page.findViewById(R.id.grid_view);
    }

    @Test
    public void theDynamicsShowEachSubjectByTabAndSwipeAndOpenAPost() throws Exception {
        VegandynamicActivity dynamics = Robolectric.buildActivity(VegandynamicActivity.class).setup().get();
        // The health page is shown first, with its one fixture post.
        until(() -> grid(dynamics, "health") != null && rows(grid(dynamics, "health")) == 1);
        String health = shown(page(dynamics, "health"));
        for (String text : new String[] {"阿青", "2016-04-01", "一周素食的变化", "1", "健康"}) {
            assertTrue(health, health.contains("|" + text + "|"));
        }
        String[][] tabs = {{"publicwelfare", "流浪动物领养日"}, {"women", "孕期吃素的营养"}, {"star", "吃素的运动员"}};
        // Tab 0 is reached with txt_commonweal, tab 1 by moving the pager to item 2, and tab 2
        // with txt_start, so both ways of switching are exercised.
        for (int i = 0; i < tabs.length; i++) {
            if (i == 1) {
                dynamics.pager.setCurrentItem(2);
            } else {
                click(i == 0 ? dynamics.txt_commonweal : dynamics.txt_start);
            }
            String[] tab = tabs[i];
            until(() -> grid(dynamics, tab[0]) != null && rows(grid(dynamics, tab[0])) == 1);
            assertTrue(shown(page(dynamics, tab[0])).contains("|" + tab[1] + "|"));
            // None of the other subjects may show the health post.
            assertFalse(shown(page(dynamics, tab[0])).contains("一周素食的变化"));
        }

        // Clicking the star grid's first item opens post bbs-4 with type bbs.
        grid(dynamics, "star").performItemClick(null, 0, 0);
        Intent post = next(dynamics);
        assertEquals(PediadetialActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("bbs-4", post.getStringExtra("PostUUID"));
        assertEquals("吃素的运动员", post.getStringExtra("title"));
        assertEquals("bbs", post.getStringExtra("type"));
    }

    @Test
    public void theDynamicsFooterLoadsTheNextPageAndAPullReloads() throws Exception {
        // With the one fixture post and ten added, eleven exist. The first page shows 10, and
        // clicking position 10, past the rows, loads the eleventh.
        morePosts("lotusbbs", "health", 10, "更多");
        VegandynamicActivity dynamics = Robolectric.buildActivity(VegandynamicActivity.class).setup().get();
        until(() -> grid(dynamics, "health") != null && rows(grid(dynamics, "health")) == 10);
        AdapterView<?> grid = grid(dynamics, "health");
        grid.performItemClick(null, 10, 0);
        until(() -> rows(grid) == 11);

        morePosts("lotusbbs", "health", 1, "最新");
        // The reload replaces the grid with a first page of 10 that includes the newest post.
        pull(page(dynamics, "health").findViewById(R.id.rotate_header_list_view_frame));
        until(() -> rows(grid) == 10 && shown(page(dynamics, "health")).contains("|最新0|"));
    }

    @Test
    public void theHealthBaseListsTheSubjectsArticlesLoadsMoreOpensOneAndAPullReloads() throws Exception {
        morePosts("lotuspedia", "health", 10, "更多");
        Intent intent = new Intent().putExtra("Subject", "health").putExtra("title", "健康基础");
        HealthbaseActivity base = Robolectric.buildActivity(HealthbaseActivity.class, intent).setup().get();
        // Ten added articles plus the fixture article fill the first page, so position 10 is the
        // loader until the eleventh arrives.
        until(() -> rows(base.grid_view) == 10);
        assertEquals("健康基础", base.text_title.getText().toString());
        base.grid_view.performItemClick(null, 10, 0);
        until(() -> rows(base.grid_view) == 11);
        assertFalse(shown(base).contains("少吃肉与碳排放"));

        // Position 10 is now a row, the eleventh article, so the same click opens pedia-1 instead
        // of loading more.
        base.grid_view.performItemClick(null, 10, 0);
        Intent article = next(base);
        assertEquals(PediadetialActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("pedia-1", article.getStringExtra("PostUUID"));
        assertEquals("植物蛋白从哪里来", article.getStringExtra("title"));
        assertEquals("base", article.getStringExtra("type"));

        morePosts("lotuspedia", "health", 1, "最新");
        pull(base.findViewById(R.id.rotate_header_list_view_frame));
        until(() -> rows(base.grid_view) == 10 && shown(base).contains("|最新0|"));
    }

    private static PediadetialActivity article(String postUuid, String title, String type) throws Exception {
        Intent intent = new Intent().putExtra("PostUUID", postUuid).putExtra("title", title).putExtra("type", type);
        PediadetialActivity article = Robolectric.buildActivity(PediadetialActivity.class, intent).setup().get();
        // Waits for the poster's name and at least one reply row.
        until(() -> article.txt_name.getText().length() > 0 && rows(article.lv) > 0);
        return article;
    }

    @Test
    public void anArticleShowsItsSectionsPicturesPosterCountsAndReplies() throws Exception {
        PediadetialActivity article = article("pedia-1", "植物蛋白从哪里来", "base");
        String header = shown(article.headerView);
        // In the header, the date and the time are two separate views, and the counts end with a
        // space, as in "1 ".
        for (String text : new String[] {"阿青", "2016-03-10", "08:00:00", "豆腐、豆浆和毛豆都是好来源。",
                "谷物和豆类一起吃，氨基酸更全。", "0 ", "1 "}) {
            assertTrue(header, header.contains("|" + text + "|"));
        }
        assertEquals("植物蛋白从哪里来", article.text_title.getText().toString());
        assertTrue(replies(article.lv).contains("|学到了|"));

        // Tapping the second picture opens the gallery with all the article's pictures and start
        // index 1.
        click(((ViewGroup) article.headerView.findViewById(R.id.layout_pedia_content)).getChildAt(1)
                .findViewById(R.id.img_content));
        Intent gallery = next(article);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(Arrays.asList("http://www.api-host.example/files/pedia-1a.jpg",
                "http://www.api-host.example/files/pedia-1b.jpg"),
                gallery.getStringArrayListExtra(GalleryActivity.EXTRA_IMAGE_URLS));
        assertEquals(1, gallery.getIntExtra(GalleryActivity.EXTRA_START_INDEX, -1));

        click(article.img_header);
        Intent poster = next(article);
        assertEquals(MematerialActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("13800000002", poster.getStringExtra(MematerialActivity.INPUT_PARAM_USER_ID));
    }

    @Test
    public void praisingAPostCountsItAndPraisingAgainTakesItBack() throws Exception {
        PediadetialActivity article = article("bbs-1", "一周素食的变化", "bbs");
        // The count shows a trailing space until it changes, going from "1 " to "2".
        assertEquals("1 ", article.txt_love.getText().toString());
        click(article.ln_love);
        toast("点赞成功");
        assertEquals("2", article.txt_love.getText().toString());
        click(article.ln_love);
        toast("取消赞");
        assertEquals("1", article.txt_love.getText().toString());
        // Praising and then unpraising leaves the praise table at one row.
        assertEquals(1, StubServer.table("lotusbbspraise").size());
    }

    @Test
    public void aReplyIsCheckedStoredShownAndDeletedByItsReplier() throws Exception {
        PediadetialActivity article = article("pedia-1", "植物蛋白从哪里来", "base");
        // The Done action with empty text is refused with a toast.
        article.edit_comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        toast("请输入回答内容");

        article.edit_comment.setText("豆腐我天天吃");
        article.edit_comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        toast("回复成功");
        until(() -> rows(article.lv) == 2);
        assertEquals("2", article.txt_comment.getText().toString());
        // The new reply is stored after the existing one, at index 1.
        assertEquals("豆腐我天天吃", StubServer.table("lotuspediareply").get(1).get("Content"));
        assertTrue(replies(article.lv).contains("|豆腐我天天吃|"));

        // List positions count the header as 0. Position 1 is the fixture reply, which offers no
        // delete; position 2 is the user's own new reply, which offers 删除.
        article.lv.performItemClick(null, 1, 0);
        assertNull(find(article.findViewById(android.R.id.content), "删除"));
        article.lv.performItemClick(null, 2, 0);
        sheet(article, "删除");
        toast("删除成功");
        until(() -> rows(article.lv) == 1);
        assertEquals(1, StubServer.table("lotuspediareply").size());
        assertEquals("1", article.txt_comment.getText().toString());
    }

    @Test
    public void aPostIsFavouritedSharedAndReportedWithTheReasonPicked() throws Exception {
        PediadetialActivity article = article("bbs-1", "一周素食的变化", "bbs");
        click(article.img_more);
        sheet(article, "收藏");
        toast("收藏成功");
        // The last row of the collection table is the favourite that was just added.
        Map<String, Object> favourite = StubServer.table("collection").get(StubServer.table("collection").size() - 1);
        assertEquals(Arrays.asList("13800000001", "bbs-1", "lotusbbs"), Arrays.asList(
                favourite.get("Uid"), favourite.get("PostUUID"), favourite.get("PostForum")));

        click(article.img_more);
        sheet(article, "分享");
        Intent share = next(article);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Share passes a share-page URL under the PostUUID key, along with the title, the first
        // picture and the text.
        assertEquals("http://www.share-site.example/webapp/bbspost.html?PostUUID=bbs-1", share.getStringExtra("PostUUID"));
        assertEquals("一周素食的变化", share.getStringExtra("title"));
        assertEquals("http://www.api-host.example/files/bbs-1a.jpg", share.getStringExtra("imgurl"));
        assertEquals("第七天精神很好，睡得也香，体重轻了一公斤，皮肤也好了。", share.getStringExtra("mycontent"));

        click(article.img_more);
        // Report opens a second sheet of reasons, and the reason picked is stored as Content.
        sheet(article, "举报");
        sheet(article, "虚假信息");
        toast("已举报");
        Map<String, Object> report = StubServer.table("report").get(StubServer.table("report").size() - 1);
        assertEquals(Arrays.asList("13800000001", "bbs-1", "lotusbbs", "虚假信息"), Arrays.asList(
                report.get("Uid"), report.get("PostUUID"), report.get("PostForum"), report.get("Content")));
    }
}
