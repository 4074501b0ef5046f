/*
 * Robolectric tests of the shop screens against StubServer. They cover the food tab's time-limited
 * sale, the goods detail screen, the cart and buy-now, favouring, reporting and sharing, a goods
 * comment's thread, and a goods origin's page. Helpers are static and package-visible. open
 * records each ActivityController in a shared static list, and the @After hook tears them all
 * down. calls counts entries in StubServer.log under the StubServer class lock, and the until
 * conditions use it to wait for a given request. Row checks read StubServer's tables directly,
 * converting numbers through Number because stored values may be integers or doubles.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.model.bean.CommentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void logIn() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    /**
     * Static so the static open and closeAll can reach it. It grows with every open call until
     * closeAll clears it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen with its starter's intent (null: none); closeAll closes it after the test. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent is passed straight to buildActivity, giving the screen no starter intent.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void close() {
        closeAll();
    }

    /** Closes the test's screens, so that none of them hears the next test's events. */
    static void closeAll() {
        // Screens are closed newest first, each through pause, stop and destroy in lifecycle
        // order, and then the list is cleared for the next test.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** Taps the button of the shown ActionSheet (or any button of the screen) that reads text. */
    static void sheet(Activity activity, String text) {
        // Searches the whole decor view, a wider tree than the content view RestaurantDetailTest
        // searches.
        click(button(activity.getWindow().getDecorView(), text));
    }

    private static View button(View view, String text) {
        // Depth-first in pre-order. Returns the first Button whose text matches exactly, or null.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** How many times the app has made the call. */
    static long calls(String entityAction) {
        // Counts log entries whose first element is the entity/action string, for example
        // lotusgoods/queryone.
        synchronized (StubServer.class) {
            return StubServer.log.stream().filter(c -> c[0].equals(entityAction)).count();
        }
    }

    static boolean called(String entityAction) {
        return calls(entityAction) > 0;
    }

    /** The time the given seconds from now, as the server keeps it. */
    static String inSeconds(long seconds) {
        // Formats in the default time zone with second precision. For example, 2 * 3600 + 5 * 60 +
        // 30 puts the end 2 h 5 min 30 s ahead, which the food tab shows as 2 hours 5 minutes,
        // dropping the seconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    static Intent goods(String uuid, String num, String postUUID) {
        // The food tab opens sale goods with GoodsNum "0" and PostUUID "timeLimit". The other
        // tests pass the goods id itself as PostUUID.
        return new Intent().putExtra("GoodsUUID", uuid).putExtra("GoodsNum", num).putExtra("PostUUID", postUUID);
    }

    @Test
    public void theFoodTabShowsTheSaleAndItsBuyButtonOpensTheGoodsAsTimeLimited() throws Exception {
        // The sale's EndTime is moved before the tab opens, so the countdown text is predictable
        // at minute precision.
        StubServer.find("timelimitgoods", "PostUUID", "goods-mushroom").put("EndTime", inSeconds(2 * 3600 + 5 * 60 + 30));
        MainActivity main = open(MainActivity.class, null);
        View food = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        ViewPager pager = (ViewPager) food.findViewById(R.id.view_pager);
        // Waits for the pager's adapter and for at least one goods query, since the sale card is
        // filled from that response.
        until(() -> pager.getAdapter() != null && called("lotusgoods/queryone"));

        // The sale card sits on the pager's second page.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, food.findViewById(R.id.rl_limit_container).getVisibility());
        assertEquals("香菇礼盒", text(food, R.id.txt_limit_goodsname));
        assertEquals("最后：2小时5分", text(food, R.id.txt_limit_goodstime));

        click(food.findViewById(R.id.btn_limit));
        Intent detail = next(main);
        assertEquals(RecipeShopcardetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("goods-mushroom", detail.getStringExtra("GoodsUUID"));
        assertEquals("0", detail.getStringExtra("GoodsNum"));
        assertEquals("timeLimit", detail.getStringExtra("PostUUID"));
    }

    @Test
    public void theSaleGoodsShowsItsLimitPriceCountdownAndPictures() throws Exception {
        RecipeShopcardetailActivity detail = open(RecipeShopcardetailActivity.class, goods("goods-mushroom", "0", "timeLimit"));
        until(() -> detail.txt_limit_time_notice.length() > 0);
        assertEquals("香菇礼盒", detail.txt_name.getText().toString());
        assertEquals("￥19.9", detail.txt_price.getText().toString());
        // A regex, because the seconds of the countdown keep ticking.
        assertTrue(detail.txt_limit_time_notice.getText().toString().matches("抢购倒计时：\\d+:\\d+:\\d+  仅剩30份"));
        assertEquals(1, detail.viewpager.getAdapter().getCount());
    }

    @Test
    public void theSaleGoodsIsFavouredAsItselfAndItsCommentHeaderOpensNothing() throws Exception {
        RecipeShopcardetailActivity detail = open(RecipeShopcardetailActivity.class, goods("goods-mushroom", "0", "timeLimit"));
        until(() -> detail.txt_limit_time_notice.length() > 0);
        // Position 0 is the comment list's header. For sale goods, tapping it starts no activity.
        shadowOf(detail.lv).performItemClick(0);
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail.img_more);
        sheet(detail, "收藏");
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite is stored under the goods' own id, not the "timeLimit" marker it was
        // opened with.
        assertNull(StubServer.find("collection", "PostUUID", "timeLimit"));
        assertEquals("lotusgoods", StubServer.find("collection", "PostUUID", "goods-mushroom").get("PostForum"));
    }

    @Test
    public void aGoodsShowsItsCountOriginAndTheRatingOfItsCommentsWhichOpenTheirScreens() throws Exception {
        RecipeShopcardetailActivity detail = open(RecipeShopcardetailActivity.class, goods("goods-tofu", "2", "goods-tofu"));
        until(() -> detail.txt_footer_phone.length() > 0 && detail.textrating.length() > 0);
        assertEquals("有机嫩豆腐", detail.txt_name.getText().toString());
        assertEquals("￥12.5", detail.txt_price.getText().toString());
        // The count shown is the GoodsNum extra passed in.
        assertEquals("2", detail.txt_count.getText().toString());
        assertEquals(2, detail.viewpager.getAdapter().getCount());
        assertEquals("联系电话：028-88886666", detail.txt_footer_phone.getText().toString());
        assertEquals("川西豆制品基地", detail.txt_goodsplace.getText().toString());
        assertEquals("9.0", detail.textrating.getText().toString());
        assertEquals("好评度90.0%", detail.txt_comment_rate.getText().toString());
        assertEquals("2条评论", detail.txt_comment_count.getText().toString());

        click(detail.txt_goodsplace);
        assertEquals("origin-1", next(detail).getStringExtra("GoodsOriginUUID"));
        click(detail.btn_see_comment);
        Intent comments = next(detail);
        assertEquals(ShopgoodsCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("goods-tofu", comments.getStringExtra("GoodsUUID"));
    }

    @Test
    public void addsAGoodsToTheCartAndBuysItNow() throws Exception {
        RecipeShopcardetailActivity detail = open(RecipeShopcardetailActivity.class, goods("goods-rice", "0", "goods-rice"));
        // The count starts at 1 here even though GoodsNum was "0". Adding to the cart raises both
        // the count shown and the cart row to 2.
        until(() -> detail.txt_count.getText().toString().equals("1") && detail.txt_name.length() > 0);
        click(detail.txt_add_shopcar);
        until(() -> detail.txt_count.getText().toString().equals("2"));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2.0, cartCount("goods-rice"), 0);

        click(detail.txt_now_buy);
        Intent buy = next(detail);
        // Buy-now adds one more unit to the cart before the commit screen's intent is started, so
        // the row already reads 3.
        assertEquals(3.0, cartCount("goods-rice"), 0);
        ShopcarCommitActivity commit = open(ShopcarCommitActivity.class, buy);
        until(() -> commit.adapter.getCount() == 1);
        // The commit screen lists the single cart row and totals it.
        assertEquals("￥119.7", commit.txt_allmoney.getText().toString());
    }

    /**
     * Returns the count stored for the goods in the test user's cart, or 0 when no row matches.
     */
    static double cartCount(String goods) {
        for (Map<String, Object> row : StubServer.table("shoppingcart")) {
            // A row lacking ShoppingCartUUID or LotusGoodsUUID would throw here, since equals is
            // called on the stored value.
            if (row.get("ShoppingCartUUID").equals("cart-13800000001") && row.get("LotusGoodsUUID").equals(goods)) {
                return ((Number) row.get("LotusGoodsCount")).doubleValue();
            }
        }
        return 0;
    }

    @Test
    public void aGoodsIsFavouredReportedAndShared() throws Exception {
        RecipeShopcardetailActivity detail = open(RecipeShopcardetailActivity.class, goods("goods-tofu", "0", "goods-tofu"));
        until(() -> detail.txt_name.length() > 0);
        click(detail.img_more);
        sheet(detail, "收藏");
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> favourite = StubServer.find("collection", "PostUUID", "goods-tofu");
        assertEquals("lotusgoods", favourite.get("PostForum"));
        assertEquals("13800000001", favourite.get("Uid"));

        click(detail.img_more);
        sheet(detail, "举报");
        sheet(detail, "虚假信息");
        until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("虚假信息", StubServer.find("report", "PostUUID", "goods-tofu").get("Content"));

        click(detail.img_more);
        sheet(detail, "分享");
        Intent share = next(detail);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share URL carries the goods id; the name goes in mycontent and the first picture in
        // imgurl.
        assertEquals("http://www.shop.example/webapp/goodspost.html?PostUUID=goods-tofu", share.getStringExtra("PostUUID"));
        assertEquals("有机嫩豆腐", share.getStringExtra("mycontent"));
        assertEquals("http://www.api-host.example/files/tofu-1.jpg", share.getStringExtra("imgurl"));
    }

    /** The thread of 小豆's comment on the tofu, opened from the goods' comment list. */
    static ShopgoodCommentoneActivity thread() throws Exception {
        // The comment list is checked for both comments before position 1 is tapped. The thread is
        // then built from the captured intent and awaited until its replies load.
        ShopgoodsCommentsActivity comments = open(ShopgoodsCommentsActivity.class, new Intent().putExtra("GoodsUUID", "goods-tofu"));
        until(() -> comments.txt_comment_count.length() > 0);
        assertEquals("<评价2>", comments.txt_comment_count.getText().toString());
        assertEquals(2, comments.lv.getAdapter().getCount());
        shadowOf(comments.lv).performItemClick(1);
        Intent thread = next(comments);
        assertEquals(ShopgoodCommentoneActivity.class.getName(), thread.getComponent().getClassName());
        ShopgoodCommentoneActivity one = open(ShopgoodCommentoneActivity.class, thread);
        until(() -> one.adapter.getCount() > 0);
        return one;
    }

    @Test
    public void theCommentListOpensACommentWithItsReplies() throws Exception {
        ShopgoodCommentoneActivity one = thread();
        assertEquals("豆香浓郁", one.textContent.getText().toString());
        assertEquals("小豆", one.textNickname.getText().toString());
        assertEquals(1, one.adapter.getCount());
        assertEquals("同感", one.adapter.getItem(0).getContent());
        assertEquals("1", one.textCommentCount.getText().toString());
    }

    @Test
    public void aCommentIsPraisedRepliedToAndOnesOwnReplyDeleted() throws Exception {
        ShopgoodCommentoneActivity one = thread();
        click(one.ln_praise);
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The praise count goes from 0 to 1, on screen and in the server's PraiseTimes for
        // reply-1.
        assertEquals("1", one.textPriaseCount.getText().toString());
        assertEquals(1.0, ((Number) StubServer.find("lotusgoodsreply", "ReplyUUID", "reply-1").get("PraiseTimes")).doubleValue(), 0);

        // An empty DONE is refused first; the real reply then raises the count to 2 and is stored
        // with FatherReplyID 1.
        one.comment_content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        one.comment_content.setText("我也买了");
        one.comment_content.onEditorAction(EditorInfo.IME_ACTION_DONE);
        until(() -> one.adapter.getCount() == 2);
        assertEquals("2", one.textCommentCount.getText().toString());
        assertEquals(1.0, ((Number) StubServer.find("lotusgoodsreply", "Content", "我也买了").get("FatherReplyID")).doubleValue(), 0);

        // Tapping list position 2 opens the sheet for the new reply. Deleting it removes reply-3
        // from the server and the list.
        shadowOf(one.list_recipe).performItemClick(2);
        sheet(one, "删除");
        until(() -> one.adapter.getCount() == 1);
        assertNull(StubServer.find("lotusgoodsreply", "ReplyUUID", "reply-3"));
    }

    @Test
    public void anOriginShowsItsSectionsAndCommentsItsHeaderOpensNothingAndItsAddressTheMap() throws Exception {
        ShopgoodsPlaceActivity place = open(ShopgoodsPlaceActivity.class, new Intent().putExtra("GoodsOriginUUID", "origin-1"));
        // Origin sections are added as children of a layout inside the header view. The test waits
        // for both sections and for the comment count.
        ViewGroup sections = (ViewGroup) place.headerView.findViewById(R.id.layout_place_content);
        until(() -> sections.getChildCount() == 2 && place.txt_comment_count.length() > 0);
        assertEquals("川西豆制品基地", place.text_title.getText().toString());
        assertEquals("四川省成都市郫都区豆香路8号", place.text_addr.getText().toString());
        assertEquals("028-88886666", place.text_palce_phone.getText().toString());
        assertEquals("石磨工艺，古法点卤", text(sections.getChildAt(0), R.id.txt_tip));
        assertEquals("山泉水源，有机大豆", text(sections.getChildAt(1), R.id.txt_tip));
        assertEquals("4.0", place.textrating.getText().toString());
        assertEquals("好评度80.0%", place.txt_comment_rate.getText().toString());
        assertEquals("1条评论", place.txt_comment_count.getText().toString());
        // The list's count includes the header row, so subtracting one leaves the single comment.
        // Tapping the header at position 0 starts nothing.
        assertEquals(1, place.lv.getAdapter().getCount() - 1);
        shadowOf(place.lv).performItemClick(0);
        assertNull(shadowOf(place).getNextStartedActivity());

        click(place.text_addr);
        // Tapping the address opens the map with the origin's latitude and longitude as extras.
        Intent map = next(place);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(30.81, map.getDoubleExtra("DEST_LAT", 0), 1e-9);
        assertEquals(103.89, map.getDoubleExtra("DEST_LON", 0), 1e-9);
    }
}
