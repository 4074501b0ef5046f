/*
 * Robolectric tests drive the shop's cart, order, address, delivery-time, pay-method, my-orders,
 * return and comment screens against a stub server, checking both what the screens show and the
 * rows the stub server stores. Before each test the stub server is started and user 13800000001
 * logs in; after each, the static Alipay and WeChat stubs are set back to an unpaid result and
 * ShopTest.closeAll runs. The helpers open a screen, wait with until for its asynchronous data,
 * and pass results between screens: they take the intent the screen started, run the started
 * screen, and hand its result code and intent back. Fixture orders use ids starting with "order-"
 * (order-topay and others), which is how newOrders tells them apart from orders placed during a
 * test.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.awaitDialog;
import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static com.drarevia.vegan.view.activity.ShopTest.called;
import static com.drarevia.vegan.view.activity.ShopTest.calls;
import static com.drarevia.vegan.view.activity.ShopTest.cartCount;
import static com.drarevia.vegan.view.activity.ShopTest.inSeconds;
import static com.drarevia.vegan.view.activity.ShopTest.open;
import static com.drarevia.vegan.view.activity.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.alipay.sdk.app.PayTask;
import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void logIn() throws Exception {
        // The stub server is started before the login so the login request has a server to answer
        // it, and the assertion stops the test at once if the credentials are refused.
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    @After
    public void unpaidAndClosed() {
        // These are static fields and would otherwise carry over into later tests. Tests that set
        // a paid result ("9000", ERR_OK) depend on this reset to restore the unpaid values the
        // other tests expect.
        PayTask.resultStatus = "6001";
        WXAPIFactory.payErrCode = PayResp.ERR_USER_CANCEL;
        ShopTest.closeAll();
    }

    /**
     * Children exist only after the shadow populates the items, and list positions count headers
     * first. For example, with one header, index 0 returns child 1.
     */
    static View row(ListView list, int index) {
        shadowOf(list).populateItems();
        return list.getChildAt(index + list.getHeaderViewsCount());
    }

    /** Runs the screen the activity started for a result, lets tap do its choice there and hands the result back. */
    static <T extends Activity> void choose(Activity activity, Class<T> screen, Tapper<T> tap) throws Exception {
        Intent started = next(activity);
        // Fails here, before any tap, if the activity started a different screen than the one
        // expected.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T chooser = open(screen, started);
        tap.tap(chooser);
        // Waits until the chooser calls finish, so its result code and result intent are final
        // before they are handed back.
        until(chooser::isFinishing);
        // Delivers the chooser's result to the original activity's onActivityResult under the
        // intent it started, as the system would on return.
        shadowOf(activity).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * Lets the lambdas passed to choose throw checked exceptions, which a
     * java.util.function.Consumer would not allow.
     */
    interface Tapper<T> {
        void tap(T screen) throws Exception;
    }

    /** The order screen as the cart opens it for the given goods, once it shows them and the default address. */
    static ShopcarCommitActivity orderScreen(String... goods) throws Exception {
        // Builds the same extras the cart's settle sends, as checked in the settling test: type
        // RecipeShopcarActivity and the list of goods UUIDs.
        Intent intent = new Intent().putExtra("type", "RecipeShopcarActivity")
                .putCharSequenceArrayListExtra("GoodsUUIDs", new ArrayList<CharSequence>(Arrays.asList(goods)));
        ShopcarCommitActivity commit = open(ShopcarCommitActivity.class, intent);
        // The goods list and the default address load separately, so the wait requires both before
        // the screen is returned.
        until(() -> commit.adapter.getCount() > 0 && commit.selectedGoodsAddrUUID != null);
        return commit;
    }

    /** Chooses the delivery time and the pay method (its row on the pay screen). */
    static void timeAndPay(ShopcarCommitActivity commit, int payRow) throws Exception {
        // The delivery time is chosen before the pay method. Each row click starts a chooser
        // screen, which choose runs and returns. payRow is a view id on the pay screen, such as
        // R.id.rl_zhifubao or R.id.rl_weixin.
        click(commit.rl_time);
        choose(commit, ShopUpdatetimeAcitity.class, time -> click(time.txt_timework));
        click(commit.rl_pay);
        choose(commit, ShopUpdatepayActivity.class, pay -> click(pay.findViewById(payRow)));
    }

    /** The user's orders placed in this test. */
    static List<Map<String, Object>> newOrders() {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : StubServer.table("lotusorder")) {
            // Rows whose id starts with "order-" are fixture orders; all others were created
            // during the test. String.valueOf turns a missing id into "null", so such a row is
            // kept.
            if (!String.valueOf(order.get("LotusOrderUUID")).startsWith("order-")) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The cart once each row shows its goods. */
    static ShopCarSecondActivity cart() throws Exception {
        // A null intent opens the cart with no extras.
        ShopCarSecondActivity cart = open(ShopCarSecondActivity.class, null);
        LinearLayout rows = cart.layout_food_material;
        // Waits for exactly the two fixture cart rows and for both to show a goods name before the
        // cart is returned.
        until(() -> rows.getChildCount() == 2 && text(rows.getChildAt(0), R.id.txt_name).length() > 0
                && text(rows.getChildAt(1), R.id.txt_name).length() > 0);
        return cart;
    }

    @Test
    public void theCartTotalsTheSelectedRowsAddsReducesAndDeletes() throws Exception {
        ShopCarSecondActivity cart = cart();
        LinearLayout rows = cart.layout_food_material;
        View tofu = rows.getChildAt(0);
        View rice = rows.getChildAt(1);
        assertEquals("有机嫩豆腐", text(tofu, R.id.txt_name));
        assertEquals("2", text(tofu, R.id.txt_count));
        assertEquals("12.5", text(tofu, R.id.txt_price));
        assertEquals("/盒", text(tofu, R.id.txt_weight));
        assertEquals("五常大米", text(rice, R.id.txt_name));

        // Selecting only tofu gives 2 x 12.5 = 25.0.
        click(tofu.findViewById(R.id.check_select));
        until(() -> cart.txt_allmoney.getText().toString().equals("25.0"));
        // Select-all adds the rice row: 64.9 - 25.0 = 39.9, which matches the rice-only total in
        // the next test.
        click(cart.check_select_all);
        until(() -> cart.txt_allmoney.getText().toString().equals("64.9"));
        // One more tofu gives 3 x 12.5 = 37.5, and 37.5 + 39.9 = 77.4. The new count is also
        // written to the stub cart.
        click(tofu.findViewById(R.id.txt_add));
        until(() -> text(tofu, R.id.txt_count).equals("3"));
        assertEquals("77.4", cart.txt_allmoney.getText().toString());
        // The counts are compared as floating-point values with zero tolerance, so only the exact
        // count passes.
        assertEquals(3, cartCount("goods-tofu"), 0);
        click(tofu.findViewById(R.id.txt_subtract));
        until(() -> text(tofu, R.id.txt_count).equals("2"));
        assertEquals("64.9", cart.txt_allmoney.getText().toString());
        assertEquals(2, cartCount("goods-tofu"), 0);

        // Deleting needs a confirmation. Once confirmed, the rice row goes, the total falls back
        // to tofu's 25.0 and the stub cart holds no rice.
        click(rice.findViewById(R.id.txt_delete));
        TestApp.confirm();
        until(() -> rows.getChildCount() == 1);
        assertEquals("刪除成功", toast());
        assertEquals("25.0", cart.txt_allmoney.getText().toString());
        assertEquals(0, cartCount("goods-rice"), 0);
    }

    @Test
    public void settlingNothingIsRefusedASelectionOpensTheOrderScreenAndIsDroppedOnceOrdered() throws Exception {
        ShopCarSecondActivity cart = cart();
        // With nothing selected, settling only shows a toast and starts no screen.
        click(cart.txt_settle);
        assertEquals("请选择提交的商品", toast());

        // Selects only the rice row (child 1), whose total is 39.9.
        click(cart.layout_food_material.getChildAt(1).findViewById(R.id.check_select));
        until(() -> cart.txt_allmoney.getText().toString().equals("39.9"));
        click(cart.txt_settle);
        Intent order = next(cart);
        assertEquals(ShopcarCommitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("RecipeShopcarActivity", order.getStringExtra("type"));
        assertEquals(Arrays.asList("goods-rice"), order.getCharSequenceArrayListExtra("GoodsUUIDs"));

        ShopcarCommitActivity commit = open(ShopcarCommitActivity.class, order);
        until(() -> commit.adapter.getCount() > 0 && commit.selectedGoodsAddrUUID != null);
        timeAndPay(commit, R.id.rl_zhifubao);
        click(commit.txt_settle);
        // After the order is placed, the order screen finishes and the still-open cart drops the
        // ordered rice row, leaving one.
        until(() -> commit.isFinishing() && cart.layout_food_material.getChildCount() == 1);
        click(cart.txt_settle);
        // Nothing is selected any more, so settling again starts nothing.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** The address list as the order screen opens it. */
    static ShopAddressActivity addressList(ShopcarCommitActivity commit) throws Exception {
        // The started address list is opened here directly rather than through choose, so the
        // caller can keep working inside it.
        click(commit.rl_address);
        Intent started = next(commit);
        ShopAddressActivity list = open(ShopAddressActivity.class, started);
        until(() -> list.lv.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void addressesAreListedAddedEditedAndDeleted() throws Exception {
        ShopAddressActivity list = addressList(orderScreen("goods-tofu"));
        // The fixture gives this user two addresses.
        assertEquals(2, list.lv.getAdapter().getCount());
        View first = row(list.lv, 0);
        assertEquals("小绿", text(first, R.id.txt_name));
        assertEquals("13800000001", text(first, R.id.txt_phone));
        assertEquals("四川省成都市武侯区科华北路1号", text(first, R.id.txt_address));

        click(list.img_address);
        // The form is filled, the third area item is picked (shown as 四川省成都市锦江区), and the form is
        // saved. choose then returns the form's result, and the list reloads to three rows.
        choose(list, ShopAddadressActivity.class, form -> {
            form.edit_name.setText("小绿妈妈");
            form.edit_phone.setText("13800000007");
            form.edit_address.setText("人民南路3号");
            click(form.edit_area);
            shadowOf(form.lv_area).performItemClick(2);
            assertEquals("四川省成都市锦江区", form.edit_area.getText().toString());
            click(form.txt_save);
        });
        assertEquals("保存成功", toast());
        until(() -> list.lv.getAdapter().getCount() == 3);
        Map<String, Object> added = StubServer.find("useraddress", "ReceiverName", "小绿妈妈");
        assertEquals("13800000007", added.get("ReceiverPhone"));
        assertEquals("四川省成都市锦江区", added.get("AddressDistrict"));
        assertEquals("人民南路3号", added.get("Address"));

        // Tapping the second row (addr-2) opens the same form already filled with that address, so
        // saving edits the address instead of adding one.
        shadowOf(list.lv).performItemClick(1);
        choose(list, ShopAddadressActivity.class, form -> {
            assertEquals("小绿同事", form.edit_name.getText().toString());
            form.edit_address.setText("天府大道200号");
            click(form.txt_save);
        });
        assertEquals("修改成功", toast());
        assertEquals("天府大道200号", StubServer.find("useraddress", "UserAddressUUID", "addr-2").get("Address"));

        // The long-click listener is called directly with the row view at position 1. The deletion
        // only happens after the confirm dialog.
        list.lv.getOnItemLongClickListener().onItemLongClick(list.lv, row(list.lv, 1), 1, 0);
        TestApp.confirm();
        until(() -> "删除成功".equals(toast()));
        assertNull(StubServer.find("useraddress", "UserAddressUUID", "addr-2"));
    }

    @Test
    public void deletingEveryAddressLeavesNoneToHandBack() throws Exception {
        ShopAddressActivity list = addressList(orderScreen("goods-tofu"));
        // Deletes the top row twice, and after each delete the count must drop to left, first 1
        // and then 0. count copies left because a lambda needs an effectively final variable.
        for (int left = 1; left >= 0; left--) {
            list.lv.getOnItemLongClickListener().onItemLongClick(list.lv, row(list.lv, 0), 0, 0);
            TestApp.confirm();
            int count = left;
            until(() -> list.lv.getAdapter().getCount() == count);
        }
        // Once no address is left, the list prompts the user to create one and the stub table is
        // empty.
        assertEquals("请新建地址", toast());
        assertTrue(StubServer.table("useraddress").isEmpty());
    }

    @Test
    public void theAddressFormWantsAnElevenDigitPhoneAndEveryField() throws Exception {
        ShopAddadressActivity form = open(ShopAddadressActivity.class, new Intent().putExtra("type", "add"));
        form.edit_name.setText("小绿");
        form.edit_address.setText("科华北路2号");
        // A seven-digit phone fails the phone check even though the name and address are filled.
        form.edit_phone.setText("1380000");
        click(form.txt_save);
        assertEquals("请输入正确的手机号码", toast());
        form.edit_phone.setText("13800000001");
        // With a valid phone but an empty name, the completeness check fails. Neither attempt
        // sends useraddress/new.
        form.edit_name.setText("");
        click(form.txt_save);
        assertEquals("请完善您的收货地址信息", toast());
        assertFalse(called("useraddress/new"));
    }

    @Test
    public void aChosenAddressBecomesTheDefaultAndComesBackToTheOrder() throws Exception {
        ShopcarCommitActivity commit = orderScreen("goods-tofu");
        assertEquals("四川省成都市武侯区科华北路1号", commit.txt_address.getText().toString());
        click(commit.rl_address);
        choose(commit, ShopAddressActivity.class, list -> {
            until(() -> list.lv.getAdapter().getCount() == 2);
            // Ticking the default box on the second row makes addr-2 the default on the server and
            // clears addr-1. The list then returns that address to the order screen.
            click(row(list.lv, 1).findViewById(R.id.check_default));
        });
        assertEquals("已改为默认地址", toast());
        Map<String, Object> chosen = StubServer.find("useraddress", "UserAddressUUID", "addr-2");
        assertEquals("true", chosen.get("DefaultFlag"));
        assertEquals("四川省成都市高新区", chosen.get("AddressDistrict"));
        assertEquals("false", StubServer.find("useraddress", "UserAddressUUID", "addr-1").get("DefaultFlag"));

        // The order screen shows the returned address, with the district and the street joined
        // into one text.
        assertEquals("小绿同事", commit.txt_name.getText().toString());
        assertEquals("13800000009", commit.txt_phone.getText().toString());
        assertEquals("四川省成都市高新区天府大道100号", commit.txt_address.getText().toString());
    }

    @Test
    public void theChosenDeliveryTimeAndPayMethodShowOnTheOrder() throws Exception {
        ShopcarCommitActivity commit = orderScreen("goods-tofu");
        click(commit.rl_time);
        choose(commit, ShopUpdatetimeAcitity.class, time -> click(time.txt_timework));
        assertEquals("只有工作日送货（双休日、假日不送）", commit.txt_time.getText().toString());
        assertEquals("配送时间(已选)", commit.txt_time_.getText().toString());

        click(commit.rl_pay);
        choose(commit, ShopUpdatepayActivity.class, pay -> {
            // The pay screen receives the current method under type, and before any choice this is
            // WeChat pay.
            assertEquals("微信支付", pay.getIntent().getStringExtra("type"));
            click(pay.rl_zhifubao);
        });
        assertEquals("支付宝支付", commit.txt_paytype.getText().toString());
        assertEquals("支付方式（已选）", commit.txt_pay_.getText().toString());
    }

    static Map<String, Object> line(Map<String, Object> order) {
        // Returns the first item of the order's lotusorderitemlist. The cast is unchecked because
        // the stub stores the items as a list of maps.
        return ((List<Map<String, Object>>) order.get("lotusorderitemlist")).get(0);
    }

    @Test
    public void anOrderFromTheCartIsPlacedToPayAndAlipayUnpaidLeavesItSo() throws Exception {
        ShopcarCommitActivity commit = orderScreen("goods-tofu");
        // The shown total is 5.0 above the goods: 2 x 12.5 = 25.0 becomes ￥30.0, just as the sale
        // goods' 19.9 becomes ￥24.9.
        assertEquals("￥30.0", commit.txt_allmoney.getText().toString());
        timeAndPay(commit, R.id.rl_zhifubao);
        commit.edit_message.setText("请放门口");
        click(commit.txt_settle);
        // With Alipay stubbed as unpaid, the screen still finishes and the order stays topay.
        until(commit::isFinishing);

        Map<String, Object> order = newOrders().get(0);
        assertEquals("topay", order.get("Status"));
        assertEquals("addr-1", order.get("UserAddressUUID"));
        // workday is what is stored for the work-day delivery option chosen in timeAndPay.
        assertEquals("workday", order.get("DeliveryTime"));
        assertEquals("请放门口", order.get("Description"));
        assertEquals("goods-tofu", line(order).get("LotusGoodsUUID"));
        assertEquals(2, line(order).get("LotusGoodsCount"));
        assertEquals(12.5, line(order).get("LotusGoodsUnitPrice"));
        // The ordered tofu leaves the stub cart, while the rice, which was not ordered, keeps its
        // one unit.
        until(() -> cartCount("goods-tofu") == 0);
        assertEquals(1, cartCount("goods-rice"), 0);
    }

    /** The order screen that buy-now opens on the sale goods. */
    static Intent buySaleGoods() throws Exception {
        // Opens the detail of goods-mushroom with the timeLimit extras that ShopTest.goods builds,
        // and waits for its sale price.
        RecipeShopcardetailActivity detail = open(RecipeShopcardetailActivity.class, ShopTest.goods("goods-mushroom", "0", "timeLimit"));
        until(() -> detail.txt_price.getText().toString().equals("￥19.9"));
        click(detail.txt_now_buy);
        // Returns the started intent rather than an opened screen, so a caller can change the stub
        // data before opening the order screen.
        return next(detail);
    }

    @Test
    public void theSaleGoodsBoughtNowIsOrderedAtItsLimitPriceAndAWeChatCancelLeavesItToPay() throws Exception {
        ShopcarCommitActivity commit = open(ShopcarCommitActivity.class, buySaleGoods());
        // Buy-now passes exactly one goods item.
        until(() -> commit.adapter.getCount() == 1 && commit.selectedGoodsAddrUUID != null);
        assertEquals("￥24.9", commit.txt_allmoney.getText().toString());
        timeAndPay(commit, R.id.rl_weixin);
        click(commit.txt_settle);
        // the user cancels in WeChat: the order screen closes and the order stays to pay
        until(commit::isFinishing);

        Map<String, Object> order = newOrders().get(0);
        assertEquals("topay", order.get("Status"));
        // The order is flagged as time-limited, and its line keeps the sale price of 19.9.
        assertEquals("true", order.get("IsTimeLimit"));
        assertEquals(19.9, line(order).get("LotusGoodsUnitPrice"));
        // Cancelling the payment shows no dialog, unlike the paid case.
        assertNull(TestApp.dialog());
    }

    @Test
    public void paidByWeChatTheOrderAwaitsDelivery() throws Exception {
        // This test sets WeChat to succeed, and unpaidAndClosed resets it afterwards.
        WXAPIFactory.payErrCode = PayResp.ERR_OK;
        ShopcarCommitActivity commit = orderScreen("goods-rice");
        timeAndPay(commit, R.id.rl_weixin);
        click(commit.txt_settle);
        assertEquals("订单支付成功", awaitDialog());
        assertEquals("todelivery", newOrders().get(0).get("Status"));
        // After a successful payment, the screen stays open until its dialog is confirmed.
        assertFalse(commit.isFinishing());
        TestApp.confirm();
        assertTrue(commit.isFinishing());
    }

    @Test
    public void anOrderWantsATimeAPayMethodAndAnAddress() throws Exception {
        // Logs in as a second account that has no address; this login replaces the one from logIn.
        assertTrue(TestApp.login("13600000001", "beans123").isSucc());
        ShopcarCommitActivity commit = open(ShopcarCommitActivity.class, new Intent()
                .putExtra("type", "RecipeShopcarActivity").putCharSequenceArrayListExtra("GoodsUUIDs", new ArrayList<>()));
        // Waits for the address query to be sent rather than for an address, since this account
        // has none.
        until(() -> called("useraddress/queryuser"));
        assertEquals("您还没有收货地址，请前往填写", commit.txt_address.getText().toString());
        // The checks run in order: time, then pay method, then address. Each missing item shows a
        // dialog, and the next check is reached only after the previous item is chosen.
        click(commit.txt_settle);
        assertEquals("请选择配送时间", awaitDialog());
        TestApp.confirm();
        click(commit.rl_time);
        choose(commit, ShopUpdatetimeAcitity.class, time -> click(time.txt_timeall));
        click(commit.txt_settle);
        assertEquals("请选择支付方式", awaitDialog());
        TestApp.confirm();
        click(commit.rl_pay);
        choose(commit, ShopUpdatepayActivity.class, pay -> click(pay.rl_weixin));
        click(commit.txt_settle);
        assertEquals("请选择配送地址", awaitDialog());
        // None of the three attempts sent an order request.
        assertFalse(called("lotusorder/new"));
    }

    @Test
    public void anEndedOfferLeavesNoGoodsToOrderAndALongMessageIsFlaggedButSent() throws Exception {
        Intent buy = buySaleGoods();
        // Records the current queryone count, so the wait below can see a fresh query made after
        // the offer's EndTime is moved 60 seconds into the past.
        long queried = calls("timelimitgoods/queryone");
        StubServer.find("timelimitgoods", "PostUUID", "goods-mushroom").put("EndTime", inSeconds(-60));
        ShopcarCommitActivity ended = open(ShopcarCommitActivity.class, buy);
        until(() -> ended.selectedGoodsAddrUUID != null && calls("timelimitgoods/queryone") > queried);
        timeAndPay(ended, R.id.rl_zhifubao);
        click(ended.txt_settle);
        // The expired offer leaves no goods, and settling is refused with a dialog.
        assertEquals("商品信息为空", awaitDialog());
        TestApp.confirm();

        ShopcarCommitActivity commit = orderScreen("goods-tofu");
        timeAndPay(commit, R.id.rl_zhifubao);
        String message = "请在工作日上午送到小区东门的快递柜，如果快递柜已满请放在门卫室并电话通知我，谢谢，辛苦了，祝您工作顺利";
        // Checks the fixture itself: the message must be longer than the 50-character limit.
        assertTrue(message.length() > 50);
        commit.edit_message.setText(message);
        click(commit.txt_settle);
        // A message over 50 characters only triggers a warning toast; the order still goes through
        // and stores the full message.
        assertEquals("订单留言最好不要超过50字", toast());
        until(commit::isFinishing);
        assertEquals(message, newOrders().get(0).get("Description"));
    }

    static MeorderActivity myOrders() throws Exception {
        MeorderActivity orders = open(MeorderActivity.class, null);
        // The return-order label is used as the sign that the status counts have loaded.
        until(() -> orders.txt_return.getText().toString().startsWith("退货订单"));
        return orders;
    }

    static String toast() {
        // The text of the most recent toast, or null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myOrdersAreSplitByStatusWithTheirCounts() throws Exception {
        MeorderActivity orders = myOrders();
        // The fixture holds one order in each of to-pay, to-deliver and to-comment, plus one
        // return.
        assertEquals("待付款1", orders.textWaitPay.getText().toString());
        assertEquals("待发货1", orders.textWaitDeliver.getText().toString());
        assertEquals("待评价1", orders.textWaitComment.getText().toString());
        assertEquals("退货订单 1", orders.txt_return.getText().toString());
        View pay = row(orders.list, 0);
        assertEquals("订单编号:order-topay", text(pay, R.id.text_order_id));
        assertEquals("共2个商品(含运费) 实付金额:￥30.0", text(pay, R.id.text_order_price));
        assertEquals("去支付", text(pay, R.id.btn_action));
        assertEquals("取消订单", text(pay, R.id.btn_delete));
        assertEquals("有机嫩豆腐", text(pay, R.id.text_name));
        // The unit price is shown with two decimals (12.50), and the unit follows a slash.
        assertEquals("￥12.50/盒", text(pay, R.id.text_price));
        assertEquals("x2", text(pay, R.id.text_count));

        // Switching tab reloads the list with only the orders of that status.
        click(orders.textWaitDeliver);
        assertEquals(1, orders.list.getAdapter().getCount());
        assertEquals("订单编号:order-todelivery", text(row(orders.list, 0), R.id.text_order_id));
    }

    @Test
    public void anUnpaidOrderIsPaidFromMyOrders() throws Exception {
        // Alipay is stubbed to succeed for this test only.
        PayTask.resultStatus = "9000";
        MeorderActivity orders = myOrders();
        click(row(orders.list, 0).findViewById(R.id.btn_action));
        Intent pay = next(orders);
        // Paying from my orders opens the order screen with type MeorderActivity. The stored
        // delivery time and total are already shown, so only the pay method is chosen.
        assertEquals("MeorderActivity", pay.getStringExtra("type"));
        ShopcarCommitActivity commit = open(ShopcarCommitActivity.class, pay);
        until(() -> commit.selectedGoodsAddrUUID != null);
        assertEquals("只有工作日送货（双休日、假日不送）", commit.txt_time.getText().toString());
        assertEquals("￥30.0", commit.txt_allmoney.getText().toString());
        click(commit.rl_pay);
        choose(commit, ShopUpdatepayActivity.class, method -> click(method.rl_zhifubao));
        click(commit.txt_settle);

        assertEquals("订单支付成功", awaitDialog());
        Map<String, Object> order = StubServer.find("lotusorder", "LotusOrderUUID", "order-topay");
        assertEquals("todelivery", order.get("Status"));
        assertEquals("workday", order.get("DeliveryTime"));
        assertEquals(12.5, line(order).get("LotusGoodsUnitPrice"));
        // The my-orders screen, still open, updates its to-deliver count from 1 to 2.
        until(() -> orders.textWaitDeliver.getText().toString().equals("待发货2"));
    }

    @Test
    public void anUnpaidOrderIsCancelledAndStaysGoneAcrossTabs() throws Exception {
        MeorderActivity orders = myOrders();
        click(row(orders.list, 0).findViewById(R.id.btn_delete));
        TestApp.confirm();
        // Cancelling removes the order from the stub. Switching tabs away and back reloads the
        // list without it.
        until(() -> orders.textWaitPay.getText().toString().equals("待付款0"));
        assertEquals("取消成功", toast());
        assertNull(StubServer.find("lotusorder", "LotusOrderUUID", "order-topay"));
        click(orders.textWaitDeliver);
        click(orders.textWaitPay);
        assertEquals("待付款0", orders.textWaitPay.getText().toString());
        assertEquals(0, orders.list.getAdapter().getCount());
    }

    @Test
    public void aSentOrderShowsItsDeliveryPageAndIsConfirmedReceived() throws Exception {
        MeorderActivity orders = myOrders();
        click(orders.textWaitDeliver);
        View sent = row(orders.list, 0);
        // In the to-deliver tab, btn_delete opens the logistics web page for that order instead of
        // deleting it.
        click(sent.findViewById(R.id.btn_delete));
        Intent web = next(orders);
        assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("物流状况", web.getStringExtra("titleContent"));
        assertEquals("http://www.shop.example/webapp/logisticspost.html?LotusOrderUUID=order-todelivery",
                web.getStringExtra("WEB_RUL"));

        // btn_action confirms receipt, which moves the order to tocomment and raises the
        // to-comment count from 1 to 2.
        click(sent.findViewById(R.id.btn_action));
        until(() -> orders.textWaitComment.getText().toString().equals("待评价2"));
        assertEquals("修改状态成功", toast());
        assertEquals("tocomment", StubServer.find("lotusorder", "LotusOrderUUID", "order-todelivery").get("Status"));
    }

    @Test
    public void aReceivedOrderIsReturnedWithAReasonButNotAnEmptyOneNorTheLastOrdersOne() throws Exception {
        // Copies the to-comment order into a HashMap under a new id, so the fixture row itself is
        // unchanged. The copy is inserted first, giving two orders that can be returned.
        Map<String, Object> second = new HashMap<>(StubServer.find("lotusorder", "LotusOrderUUID", "order-tocomment"));
        second.put("LotusOrderUUID", "order-tocomment-2");
        StubServer.table("lotusorder").add(0, second);
        MeorderActivity orders = myOrders();
        click(orders.textWaitComment);
        click(row(orders.list, 0).findViewById(R.id.btn_action));
        // The return reasons open in a popup, which is reached through the application shadow's
        // latest popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picking rdo4 and confirming without typing a reason is refused, and nothing is sent.
        click(popup.findViewById(R.id.rdo4));
        click(popup.findViewById(R.id.btn_sure));
        assertEquals("请输入退货原因", awaitDialog());
        TestApp.confirm();
        assertFalse(called("returnorder/new"));

        RadioGroup reasons = (RadioGroup) popup.findViewById(R.id.group_cause);
        // The third radio button gives a fixed reason, which is stored as the CauseDescription
        // 不想要了 with status handling.
        click(reasons.getChildAt(2));
        click(popup.findViewById(R.id.btn_sure));
        until(() -> orders.txt_return.getText().toString().equals("退货订单 2"));
        assertEquals("退货成功", toast());
        Map<String, Object> returned = StubServer.find("returnorder", "LotusOrderUUID", "order-tocomment");
        assertEquals("不想要了", returned.get("CauseDescription"));
        assertEquals("handling", returned.get("Status"));

        click(orders.textWaitComment);
        click(row(orders.list, 0).findViewById(R.id.btn_action));
        // The second return's popup refuses to submit: it stays open, and returnorder/new has
        // still been called only once.
        PopupWindow next = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(next.getContentView().findViewById(R.id.btn_sure));
        assertTrue(next.isShowing());
        assertEquals(1, calls("returnorder/new"));
    }

    @Test
    public void aBoughtGoodsIsCommentedWithStarsTextAndAPictureAndTheCommentShows() throws Exception {
        MeorderActivity orders = myOrders();
        click(orders.textWaitComment);
        ViewGroup lines = (ViewGroup) row(orders.list, 0).findViewById(R.id.layout_order_item);
        // Taps the comment link of the first goods line in the first to-comment order.
        click(lines.getChildAt(0).findViewById(R.id.text_comment));
        MeorderCommentActivity comment = open(MeorderCommentActivity.class, next(orders));
        click(comment.txt_commit);
        // An empty comment is refused with a toast.
        assertEquals("请输入您的点评", toast());

        // Stars 4, 1 and then 3 are tapped before submitting; the stored Score is checked below.
        click(comment.findViewById(R.id.ln_start4));
        click(comment.findViewById(R.id.ln_start1));
        click(comment.findViewById(R.id.ln_start3));
        comment.edit_detail.setText("口感细腻");
        // Tapping the first grid cell starts the multi-image picker.
        shadowOf(comment.gridView).performItemClick(0);
        Intent picker = next(comment);
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A real 4x4 PNG is written, so the thumbnail has an actual file to point at.
        File picture = File.createTempFile("tofu", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result is fed back with the file path under select_result.
        shadowOf(comment).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        shadowOf(comment.gridView).populateItems();
        SimpleDraweeView thumbnail = (SimpleDraweeView) comment.gridView.getChildAt(0).findViewById(R.id.image_content);
        // The thumbnail asks the image pipeline for the picked file itself.
        ImageRequest picked = ImageRequest.fromUri(Uri.parse("file://" + picture.getPath()));
        assertTrue(thumbnail.getController().toString().contains("request=" + picked + "}"));

        click(comment.txt_commit);
        until(comment::isFinishing);
        assertEquals("评价提交成功", toast());
        Map<String, Object> stored = StubServer.find("lotusgoodsreply", "Content", "口感细腻");
        assertEquals("goods-tofu", stored.get("FatherPostUUID"));
        assertEquals(6, stored.get("Score"));
        assertEquals(1, stored.get("ImageCount"));

        ShopgoodsCommentsActivity list = open(ShopgoodsCommentsActivity.class, new Intent().putExtra("GoodsUUID", "goods-tofu"));
        // After this comment, the goods' comment list shows a count of 3.
        until(() -> list.txt_comment_count.getText().toString().equals("<评价3>"));
    }

    @Test
    public void myReturnsShowWithTheirState() throws Exception {
        MeorderActivity orders = myOrders();
        click(orders.txt_return);
        MeReturnOrderActivity returns = open(MeReturnOrderActivity.class, next(orders));
        // The fixture gives one return.
        until(() -> returns.list.getAdapter().getCount() == 1);
        View returned = row(returns.list, 0);
        assertEquals("订单编号:order-returned", text(returned, R.id.text_order_id));
        // The row shows the return's state and its latest message.
        assertEquals("处理中", text(returned, R.id.text_handle_return));
        assertEquals("2026-03-04 18:30 收到退货申请", text(returned, R.id.txt_message));
    }
}
