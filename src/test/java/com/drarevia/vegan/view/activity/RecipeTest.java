/*
 * Tests the recipe screen and its comment screens against the stub server. A recipe reaches
 * RecipeActivity as it does in the app: it is fetched through RecipeNetApi and stored in
 * GlobalCache before the activity is built, and open() waits for the two seeded comments. field()
 * walks the class chain for a private field, and picture() uses it to pull the image address out
 * of a Fresco drawee's controller. withText(), pressAction() and sheet() find views by text, press
 * the keyboard action and tap action sheet buttons, and other tests in the package use them too.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.awaitDialog;
import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.CommentBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.RecipeJsonBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecipeTest {

    /**
     * Screen built by open(); it stays null in tests that do not call open() or openThread().
     */
    private RecipeActivity recipe;

    /**
     * Starts the stub server and logs in before each test. Which comments count as one's own, and
     * so may be deleted, depends on this account.
     */
    @Before
    public void logIn() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    /** The recipe as a screen hands it over (GlobalCache), fetched by the app's own call. */
    static void handOver(String uuid) throws Exception {
        // A one-element array lets the anonymous callback hand its result to this method, since a
        // local captured by the callback or the until lambda must be effectively final. until
        // waits for the callback to fire.
        JsonBeanBase[] answer = new JsonBeanBase[1];
        RecipeNetApi.getRecipe(uuid, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                answer[0] = result;
            }
        });
        until(() -> answer[0] != null);
        // Only the first post of the reply is kept. It has to be in GlobalCache before the
        // activity is built.
        GlobalCache.setRecipeForShow(((RecipeJsonBean) answer[0]).getPostlist().get(0));
    }

    /**
     * INPUT_TITLE becomes the screen's title. Waiting for two adapter rows ensures the seeded
     * comments are loaded before anything is asserted.
     */
    private void open() throws Exception {
        handOver("recipe-mapo");
        recipe = Robolectric.buildActivity(RecipeActivity.class, new Intent().putExtra("INPUT_TITLE", "今日推荐"))
                .setup().get();
        until(() -> recipe.adapter.getCount() == 2);
    }

    /** The address a picture view loads. */
    public static String picture(SimpleDraweeView view) throws Exception {
        // Reads the drawee controller's private mDataSourceSupplier, then the ImageRequest held in
        // that supplier's val$imageRequest field, and returns the request's source URI as text.
        Object supplier = field(view.getController(), "mDataSourceSupplier");
        return ((ImageRequest) field(supplier, "val$imageRequest")).getSourceUri().toString();
    }

    /**
     * Scans declared fields from the object's own class up through its superclasses and returns
     * the value of the first one with the name, after making it accessible. The loop has no end
     * test: if no class declares the name, getSuperclass() finally gives null and the next
     * getDeclaredFields() call throws NullPointerException.
     */
    private static Object field(Object object, String name) throws Exception {
        for (Class<?> c = object.getClass(); ; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(object);
                }
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView, buttons included, whose whole text
     * equals the given text. Children are tried in index order, and the result is null when
     * nothing matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the keyboard's action key (the one the box's imeOptions ask for). */
    static void pressAction(TextView box) {
        // Masking with IME_MASK_ACTION drops flag bits from imeOptions, so only the action id, the
        // one a keyboard's action key sends, reaches onEditorAction.
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /** Taps a button of the action sheet shown last. */
    static void sheet(FragmentActivity activity, String button) {
        click(withText(activity.getSupportFragmentManager().findFragmentByTag("actionSheet").getView(), button));
    }

    /**
     * Returns the stored comment row whose field equals the value, or null when there is none,
     * which the deletion tests check for.
     */
    private static Map<String, Object> reply(String field, Object value) {
        return StubServer.find("lotuskitchenreply", field, value);
    }

    /**
     * Comment texts in adapter order, which is also the order of the comments() lists asserted
     * below.
     */
    private List<String> comments() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recipe.adapter.getCount(); i++) {
            shown.add(recipe.adapter.getItem(i).getContent());
        }
        return shown;
    }

    /**
     * Clicks the first comment, whose position equals the header count because header views come
     * before adapter rows. The thread screen is built without the started intent, so it cannot
     * read the comment from extras; it waits for the one seeded reply.
     */
    private RecipeCommentOneActivity openThread() throws Exception {
        open();
        recipe.list_recipe.performItemClick(null, recipe.list_recipe.getHeaderViewsCount(), 0);
        assertEquals(RecipeCommentOneActivity.class.getName(), next(recipe).getComponent().getClassName());
        RecipeCommentOneActivity thread = Robolectric.buildActivity(RecipeCommentOneActivity.class).setup().get();
        until(() -> thread.adapter.getCount() == 1);
        return thread;
    }

    /**
     * Checks each block the recipe fills. Three green icons in the difficulty row mean a
     * difficulty of 3. Material rows show a price per unit or a weight. The step layout has 3
     * children: two steps, labelled up to 2/2, and a closing row with its own hint.
     */
    @Test
    public void showsTheRecipeItsMaterialsStepsAndComments() throws Exception {
        open();
        assertEquals("今日推荐", recipe.text_title.getText().toString());
        assertEquals("麻婆豆腐", recipe.text_today_title.getText().toString());
        assertEquals("http://www.api-host.example/files/mapo.jpg", picture(recipe.recipe_of_day));
        assertEquals("素厨老王", recipe.text_nickname.getText().toString());
        assertEquals("炒锅", recipe.text_dinner_tool.getText().toString());
        assertEquals("2人份", recipe.text_usage_per_unit.getText().toString());
        int lit = 0;
        for (int i = 0; i < recipe.layout_difficult.getChildCount(); i++) {
            ImageView icon = (ImageView) recipe.layout_difficult.getChildAt(i);
            // Icons are told apart by the resource their drawable was created from, as recorded by
            // Robolectric's shadow.
            lit += shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_difficult_green ? 1 : 0;
        }
        assertEquals(3, lit);
        View tofu = recipe.layout_food_material.getChildAt(1);
        assertEquals("嫩豆腐", text(tofu, R.id.text_material_item));
        assertEquals("12.5￥/1盒", text(tofu, R.id.text_item_desc));
        assertEquals("15克", text(recipe.layout_food_material.getChildAt(2), R.id.text_item_desc));
        assertEquals(View.VISIBLE, recipe.btn_add_to_cart.getVisibility());
        assertEquals(3, recipe.layout_recipe_step.getChildCount());
        assertEquals("烹饪步骤 2/2", text(recipe.layout_recipe_step.getChildAt(1), R.id.text_step_hint));
        assertEquals("炒香豆瓣后下豆腐", text(recipe.layout_recipe_step.getChildAt(1), R.id.text_content));
        assertEquals("装 盘", text(recipe.layout_recipe_step.getChildAt(2), R.id.text_step_hint));
        assertEquals(List.of("麻辣鲜香，很下饭", "豆腐有点碎了"), comments());
        assertEquals("2", recipe.text_comment.getText().toString());
    }

    /**
     * The recipe is handed over before the first build, and the screen is recreated from the same
     * controller. A down touch at (100, 100) must then bring up a dialog saying the recipe data is
     * empty.
     */
    @Test
    public void aRecreatedScreenSaysItsRecipeIsMissingAndTakesATouch() throws Exception {
        handOver("recipe-mapo");
        ActivityController<RecipeActivity> screen = Robolectric.buildActivity(RecipeActivity.class).setup();
        screen.recreate();
        screen.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals("传入的食谱数据为空", awaitDialog());
    }

    /**
     * The praise count goes from 5 to 6 on screen and in the stored PraiseTimes. It is read
     * through Number, so any boxed numeric type compares as an int.
     */
    @Test
    public void aPraiseIsCountedAndShown() throws Exception {
        open();
        assertEquals("5", recipe.text_praise.getText().toString());
        click(recipe.layout_praise);
        until(() -> "6".equals(recipe.text_praise.getText().toString()));
        assertEquals(6, ((Number) StubServer.find("lotuskitchen", "PostUUID", "recipe-mapo").get("PraiseTimes")).intValue());
    }

    /**
     * The more sheet is reopened before each action. Favouriting and reporting are confirmed by a
     * toast and the row they store, and sharing by the started intent. Reporting opens a second
     * sheet of reasons, tapped with the same helper.
     */
    @Test
    public void favouritesSharesAndReportsTheRecipe() throws Exception {
        open();
        click(recipe.img_more);
        sheet(recipe, "收藏");
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> favourite = StubServer.find("collection", "PostUUID", "recipe-mapo");
        assertEquals("13800000001", favourite.get("Uid"));
        assertEquals("lotuskitchen", favourite.get("PostForum"));

        click(recipe.img_more);
        sheet(recipe, "分享");
        Intent share = next(recipe);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://www.recipe-share.example/webapp/kitchenpost.html?PostUUID=recipe-mapo",
                share.getStringExtra("PostUUID"));
        assertEquals("麻婆豆腐", share.getStringExtra("title"));
        assertEquals("http://www.api-host.example/files/mapo.jpg", share.getStringExtra("imgurl"));

        click(recipe.img_more);
        sheet(recipe, "举报");
        sheet(recipe, "虚假信息");
        until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("虚假信息", StubServer.find("report", "PostUUID", "recipe-mapo").get("Content"));
    }

    /**
     * The picker is faked as in the question form: a 40x30 JPEG written to the cache directory
     * comes back under select_result, so the grid is expected to hold 2 items.
     */
    @Test
    public void theCommentScreenSendsTitleTextAndPictures() throws Exception {
        open();
        click(recipe.layoutAddComment);
        AddRecipeCommentActivity add = Robolectric.buildActivity(AddRecipeCommentActivity.class, next(recipe))
                .setup().get();
        add.editTitle.setText("周末试做");
        add.editContent.setText("少放豆瓣也很好吃");
        add.gridView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tofu.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(2, add.gridView.getAdapter().getCount());

        // Submitting finishes the form, and the stored reply carries the title and one image. The
        // recipe screen, still alive behind it, gains a third comment.
        click(add.btnRight);
        until(add::isFinishing);
        Map<String, Object> sent = reply("Content", "少放豆瓣也很好吃");
        assertEquals("周末试做", sent.get("Title"));
        assertEquals(1, ((List<?>) sent.get("imagelist")).size());
        until(() -> recipe.adapter.getCount() == 3);
        assertEquals("少放豆瓣也很好吃", comments().get(2));
    }

    /**
     * The inline box sends on the keyboard action. The reply is stored with the recipe's PostUUID
     * as FatherPostUUID, and the box is emptied afterwards.
     */
    @Test
    public void theInlineBoxSendsAComment() throws Exception {
        open();
        recipe.comment_content.setText("想吃");
        pressAction(recipe.comment_content);
        until(() -> recipe.adapter.getCount() == 3);
        assertEquals("想吃", comments().get(2));
        assertEquals("recipe-mapo", reply("Content", "想吃").get("FatherPostUUID"));
        assertEquals("", recipe.comment_content.getText().toString());
    }

    /**
     * 2049 characters break the inline box's 2048 limit and are refused by toast. The comment form
     * refuses by dialog instead: an empty title, a 31-character title over its 30 limit, empty
     * text, and 1001 characters over the 1000 text limit.
     */
    @Test
    public void badCommentTitlesAndTextsAreRefused() throws Exception {
        open();
        recipe.comment_content.setText("长".repeat(2049));
        pressAction(recipe.comment_content);
        assertEquals("内容最好不要超过2048字", ShadowToast.getTextOfLatestToast());

        click(recipe.layoutAddComment);
        AddRecipeCommentActivity add = Robolectric.buildActivity(AddRecipeCommentActivity.class, next(recipe))
                .setup().get();
        String[][] cases = {{"", "好吃", "标题为空"}, {"题".repeat(31), "好吃", "标题长度大于30字符"},
                {"好吃", "", "详细描述为空"}, {"好吃", "字".repeat(1001), "内容长度大于1000字符"}};
        for (String[] c : cases) {
            add.editTitle.setText(c[0]);
            add.editContent.setText(c[1]);
            click(add.btnRight);
            assertEquals(c[2], awaitDialog());
        }
        // Three rows remain, the two comments and the one thread reply that were seeded, so no
        // refused comment was sent.
        assertEquals(3, StubServer.table("lotuskitchenreply").size());
    }

    @Test
    public void deletesOnesOwnComment() throws Exception {
        open();
        // The second comment row, one past the headers, is the user's own. The long press goes
        // straight to the listener, and deleting removes it from the list, from the comment count
        // and from the stored table.
        recipe.list_recipe.getOnItemLongClickListener().onItemLongClick(recipe.list_recipe, null,
                recipe.list_recipe.getHeaderViewsCount() + 1, 0);
        sheet(recipe, "删除");
        until(() -> recipe.adapter.getCount() == 1);
        assertEquals(List.of("麻辣鲜香，很下饭"), comments());
        assertEquals("1", recipe.text_comment.getText().toString());
        assertNull(reply("ReplyUUID", "reply-mine"));
    }

    /**
     * A tap on praise takes the thread's count to 3. Sending from the empty box is refused by
     * toast. A real reply is stored with FatherReplyID 1.
     */
    @Test
    public void aCommentsThreadShowsItsRepliesAndTakesPraiseAndAReply() throws Exception {
        RecipeCommentOneActivity thread = openThread();
        assertEquals("下饭神器", thread.textSubject.getText().toString());
        assertEquals("同感！", thread.adapter.getItem(0).getContent());

        click(thread.ln_praise);
        until(() -> "3".equals(thread.textPriaseCount.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        pressAction(thread.comment_content);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        thread.comment_content.setText("下次加点花椒");
        pressAction(thread.comment_content);
        until(() -> thread.adapter.getCount() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Number) reply("Content", "下次加点花椒").get("FatherReplyID")).intValue());
    }

    @Test
    public void aCommentsThreadDeletesOnesReplySharesAndReports() throws Exception {
        RecipeCommentOneActivity thread = openThread();
        // In the thread a plain click on the reply row, not a long press, brings up the sheet with
        // delete.
        thread.list_recipe.performItemClick(null, thread.list_recipe.getHeaderViewsCount(), 0);
        sheet(thread, "删除");
        until(() -> thread.adapter.getCount() == 0);
        assertNull(reply("ReplyUUID", "reply-answer"));

        // Sharing the thread passes the comment's text and first picture. A report stores the
        // reason picked against PostUUID reply-green.
        click(thread.img_more);
        sheet(thread, "分享");
        Intent share = next(thread);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("麻辣鲜香，很下饭", share.getStringExtra("mycontent"));
        assertEquals("http://www.api-host.example/files/r1.jpg", share.getStringExtra("imgurl"));

        click(thread.img_more);
        sheet(thread, "举报");
        sheet(thread, "内容不当");
        until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("内容不当", StubServer.find("report", "PostUUID", "reply-green").get("Content"));
    }

    @Test
    public void aCommentsPicturesPageFullScreenFromTheOneTapped() throws Exception {
        RecipeCommentOneActivity thread = openThread();
        // Tapping the second of three pictures opens the gallery showing 2/3. Moving the pager to
        // item 2 must change the label to 3/3, so the label follows page changes.
        click(thread.imgContainer.getChildAt(1));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next(thread)).setup().get();
        TextView index = (TextView) gallery.findViewById(R.id.text_index);
        assertEquals("2/3", index.getText().toString());
        ((ViewPager) gallery.findViewById(R.id.pager_gallery)).setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
    }
}
