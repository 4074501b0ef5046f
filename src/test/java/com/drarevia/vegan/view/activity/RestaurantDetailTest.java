/*
 * Robolectric tests drive the restaurant detail screen and the screens it opens (map, phone call,
 * share, write-review and a review's thread) against StubServer, logged in as a seeded user.
 * Before each test, openTheRestaurant fetches one restaurant through DiscoveryNetApi, stores it in
 * GlobalCache before the activity is built, and waits until the two seeded reviews are listed.
 * Tests then check both the views and the rows StubServer keeps. TestApp.until polls for
 * asynchronous results, and TestApp.next takes the intent the screen started last. The helpers
 * writeReview and openThread chain the detail screen to a child screen by building a new activity
 * from that captured intent.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.RestaurantCommentBean;
import com.drarevia.vegan.model.bean.jsonbean.RestaurantByCityJsonBean;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RestaurantDetailTest {

    /**
     * The activity built in setup. Tests and helpers read its adapter, list and view fields
     * directly rather than looking them up.
     */
    private RestaurantDetailActivity detail;

    /** Opens 绿野素食 as an ad or a favourite does: fetched by its id and handed over through GlobalCache. */
    @Before
    public void openTheRestaurant() throws Exception {
        // The server is started before logging in and fetching, because both calls below go
        // through it.
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
        // A one-element array lets the callback lambda store its result, since a captured local
        // must be effectively final. until then polls until the slot is filled.
        RestaurantByCityJsonBean[] answer = new RestaurantByCityJsonBean[1];
        DiscoveryNetApi.getSingleRestaurant("rest-lvye", result -> answer[0] = (RestaurantByCityJsonBean) result);
        TestApp.until(() -> answer[0] != null);
        // This must come before buildActivity, because the restaurant is handed to the activity
        // through GlobalCache rather than through its intent.
        GlobalCache.setRestaurantForShow(answer[0].getList().get(0));
        detail = Robolectric.buildActivity(RestaurantDetailActivity.class).setup().get();
        // Every test starts with both seeded reviews listed. Later assertions count from this two,
        // up to three after a new review or down to one after a deletion.
        reviews(2);
    }

    private void reviews(int count) throws Exception {
        // Blocks until the review adapter holds exactly count rows, so a count that never arrives
        // keeps the test waiting.
        TestApp.until(() -> detail.adapter.getCount() == count);
    }

    private String review(int index) {
        // Indexes the review adapter, which has no header row. Adapter index i is list position i
        // + 1.
        return detail.adapter.getItem(index).getContent();
    }

    private static String text(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the button of the shown action sheet that reads the title. */
    private static void sheet(Activity activity, String title) {
        // Searches only the content view, so the sheet's buttons must be attached there.
        // ShopTest's version searches the whole decor view.
        click(find(activity.findViewById(android.R.id.content), title));
    }

    private static View find(View view, String title) {
        // Depth-first search in pre-order that returns the first Button whose text equals title
        // exactly, or null if there is none.
        if (view instanceof Button && title.equals(((Button) view).getText().toString())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain View runs zero iterations and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheRestaurantAndItsReviewsAndOpensTheMapTheCallAndTheShare() throws Exception {
        // The list's own adapter puts the header at position 0. Rows 1 and up are reviews, served
        // by detail.adapter.
        View header = detail.list.getAdapter().getView(0, null, detail.list);
        assertEquals("绿野素食", text(header, R.id.text_title));
        assertEquals("东城区东四北大街12号", text(header, R.id.text_addr));
        assertEquals("4.0", text(header, R.id.text_rating));
        // A 4.0 rating lights the stars up to index 3 (the fourth) and leaves index 4 (the fifth)
        // off.
        assertTrue(detail.layoutStar.getChildAt(3).isActivated());
        assertTrue(!detail.layoutStar.getChildAt(4).isActivated());
        assertEquals("1/2", detail.textpageindicator.getText().toString());
        // Adapter index 1 is the second review; review(0) below reads the first.
        View row = detail.adapter.getView(1, null, detail.list);
        assertEquals("阿青", text(row, R.id.text_nickname));
        assertEquals("菌菇汤很鲜，环境安静。", text(row, R.id.text_content));
        assertEquals("每周都来，素包子最好吃。", review(0));

        click(header.findViewById(R.id.text_addr));
        // Tapping the address starts the map with the destination latitude. The captured intent is
        // then used to build MapActivity and check the coordinates it prints.
        Intent map = next(detail);
        assertEquals(39.9087, map.getDoubleExtra("DEST_LAT", 0), 1e-9);
        MapActivity place = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        assertEquals("纬度: 39.9087    经度: 116.4074", text(place.getWindow().getDecorView(), R.id.text_coordinate));

        // CALL_PHONE is granted before the tap, so the phone icon leads to the confirm dialog and
        // then to an ACTION_CALL intent with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(header.findViewById(R.id.img_phone));
        assertEquals("010-64001234", TestApp.dialog());
        TestApp.confirm();
        Intent call = next(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-64001234", call.getDataString());

        click(detail.img_more);
        // The more button opens an action sheet. Its share entry builds a share-page URL from the
        // restaurant's id, and passes the title and the first picture.
        sheet(detail, "分享");
        Intent share = next(detail);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://www.share-host.example/app/webapp/lotusmappost.html?PostUUID=rest-lvye",
                share.getStringExtra("PostUUID"));
        assertEquals("绿野素食", share.getStringExtra("title"));
        assertEquals("http://www.server.example/files/lvye-1.jpg", share.getStringExtra("imgurl"));
    }

    @Test
    public void favouritesReportsAndDeletesOnesOwnReview() throws Exception {
        click(detail.img_more);
        sheet(detail, "收藏");
        TestApp.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The last row of the collection table is the favourite just added. It should hold the
        // user id, the restaurant id and the forum, joined with slashes for one comparison.
        Map<String, Object> favourite = StubServer.table("collection").get(StubServer.table("collection").size() - 1);
        assertEquals("13800000001/rest-lvye/lotusmap",
                favourite.get("Uid") + "/" + favourite.get("PostUUID") + "/" + favourite.get("PostForum"));

        click(detail.img_more);
        // Reporting takes two sheets: the first opens the list of reasons, the second picks one,
        // and that reason is stored as the report's Content.
        sheet(detail, "举报");
        sheet(detail, "虚假信息");
        TestApp.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("虚假信息", StubServer.table("report").get(StubServer.table("report").size() - 1).get("Content"));

        // The listener is invoked directly at list position 1, the first review after the header.
        // Confirming deletes it, so the other review moves to adapter index 0 and its server row
        // disappears.
        detail.list.getOnItemLongClickListener().onItemLongClick(detail.list, null, 1, 0);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        reviews(1);
        assertEquals("菌菇汤很鲜，环境安静。", review(0));
        assertNull(StubServer.find("lotusmapreply", "ReplyUUID", "review-xiaolv"));
    }

    /** Opens the review screen from the restaurant. */
    private ResturantcommentActivity writeReview() throws Exception {
        click(detail.img_comment);
        Intent intent = next(detail);
        // The review screen gets the restaurant's id and its first picture through intent extras.
        assertEquals("rest-lvye", intent.getStringExtra("PostUUID"));
        assertEquals("http://www.server.example/files/lvye-1.jpg", intent.getStringExtra("Image"));
        return Robolectric.buildActivity(ResturantcommentActivity.class, intent).setup().get();
    }

    @Test
    public void aReviewWithStarsTextAndAPictureIsStoredAndShown() throws Exception {
        ResturantcommentActivity review = writeReview();
        // The stars are tapped out of order before the final tap on the third. The Score the
        // server stored is checked after submitting.
        click(review.findViewById(R.id.ln_start4));
        click(review.findViewById(R.id.ln_start1));
        click(review.findViewById(R.id.ln_start3));
        review.edit_detail.setText("环境很好，菜量足。");

        // A real 40x30 JPEG is written to a temp file, so the path handed back from the picker
        // points at a decodable image.
        File picture = File.createTempFile("dish", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Item 0 of the grid starts a picker for a result. The test answers that request with a
        // select_result list holding the file's path, as a picker would.
        review.gridView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));
        SimpleDraweeView thumb = (SimpleDraweeView) review.gridView.getAdapter().getView(0, null, review.gridView)
                .findViewById(R.id.image_content);
        Method builder = SimpleDraweeView.class.getDeclaredMethod("getControllerBuilder");
        builder.setAccessible(true);
        ImageRequest shown = (ImageRequest) ((AbstractDraweeControllerBuilder<?, ?, ?, ?>) builder.invoke(thumb)).getImageRequest();
        assertEquals("file://" + picture.getPath(), shown.getSourceUri().toString());

        click(review.txt_commit);
        // Submitting uploads and stores asynchronously; the activity finishes once both have
        // succeeded.
        TestApp.until(review::isFinishing);
        assertEquals("评价提交成功", ShadowToast.getTextOfLatestToast());
        // The table starts with three reply rows, so index 3 is the review just added.
        Map<String, Object> stored = StubServer.table("lotusmapreply").get(3);
        assertEquals(6, stored.get("Score"));
        assertEquals(1, StubServer.files.size());
        // The detail list reloads to three rows, with the new review first.
        reviews(3);
        assertEquals("环境很好，菜量足。", review(0));
    }

    @Test
    public void anEmptyOrTooLongReviewIsNotSent() throws Exception {
        ResturantcommentActivity review = writeReview();
        click(review.txt_commit);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // A char array is zero-filled, and each zero is replaced, giving 2049 characters: one past
        // the 2048 limit, so it is refused with the length message.
        review.edit_detail.setText(new String(new char[2049]).replace('\0', '素'));
        click(review.txt_commit);
        assertEquals("内容最好不要超过2048字", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server: the reply table still holds its three seeded rows.
        assertEquals(3, StubServer.table("lotusmapreply").size());
    }

    /** Opens the thread of 阿青's review from the restaurant's list. */
    private ResturantCommentoneActivity openThread() throws Exception {
        // List position 2 is adapter index 1, the second review. Its thread is built from the
        // captured intent and awaited until its one reply loads.
        detail.list.performItemClick(null, 2, 0);
        ResturantCommentoneActivity thread = Robolectric.buildActivity(ResturantCommentoneActivity.class, next(detail))
                .setup().get();
        TestApp.until(() -> thread.adapter.getCount() == 1);
        return thread;
    }

    @Test
    public void aReviewsThreadPraisesRepliesDeletesOnesOwnReplySharesAndReports() throws Exception {
        ResturantCommentoneActivity thread = openThread();
        assertEquals("阿青", thread.textNickname.getText().toString());
        assertEquals("菌菇汤很鲜，环境安静。", thread.textContent.getText().toString());
        assertEquals("1", thread.textCommentCount.getText().toString());

        // The praise count goes from 1 to 2, both on screen and in the server's PraiseTimes.
        click(thread.ln_praise);
        TestApp.until(() -> "2".equals(thread.textPriaseCount.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StubServer.find("lotusmapreply", "ReplyUUID", "review-aqing").get("PraiseTimes"));

        thread.comment_content.setText("下次一起去");
        // The editor's DONE action submits the reply. It is stored as row 3, with FatherReplyID 1
        // linking it to the review.
        thread.comment_content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestApp.until(() -> thread.adapter.getCount() == 2);
        assertEquals("下次一起去", StubServer.table("lotusmapreply").get(3).get("Content"));
        assertEquals(1, StubServer.table("lotusmapreply").get(3).get("FatherReplyID"));

        // Tapping the new reply at position 1 opens a sheet whose delete entry removes it,
        // returning the table to three rows.
        thread.list_recipe.performItemClick(null, 1, 0);
        sheet(thread, "删除");
        TestApp.until(() -> thread.adapter.getCount() == 1);
        assertEquals(3, StubServer.table("lotusmapreply").size());

        click(thread.img_more);
        sheet(thread, "分享");
        Intent share = next(thread);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Sharing a thread passes the review's text as mycontent rather than a title.
        assertEquals("菌菇汤很鲜，环境安静。", share.getStringExtra("mycontent"));

        click(thread.img_more);
        sheet(thread, "举报");
        sheet(thread, "内容不当");
        TestApp.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // A report from the thread is filed under the review's own UUID, not the restaurant's.
        assertEquals("review-aqing", StubServer.table("report").get(StubServer.table("report").size() - 1).get("PostUUID"));
    }

    @Test
    public void aThreadRecreatedWithoutItsReviewSaysSo() throws Exception {
        detail.list.performItemClick(null, 2, 0);
        // recreate destroys and rebuilds the thread activity. The rebuilt instance lacks the
        // review it was opened with and shows an error dialog instead.
        Robolectric.buildActivity(ResturantCommentoneActivity.class, next(detail)).setup().recreate();
        assertEquals("传入的数据为空", TestApp.awaitDialog());
    }

    @Test
    public void anEmptyReplyIsRefused() throws Exception {
        ResturantCommentoneActivity thread = openThread();
        // DONE with an empty box shows a toast and sends nothing, leaving three rows.
        thread.comment_content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(3, StubServer.table("lotusmapreply").size());
    }
}
