package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.awaitDialog;
import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static com.drarevia.vegan.view.activity.ShopTest.cartCount;
import static com.drarevia.vegan.view.activity.ShopTest.inSeconds;
import static com.drarevia.vegan.view.activity.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void logIn() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
        WXAPIFactory.payErrCode = PayResp.ERR_USER_CANCEL;
    }

    static View row(ListView list, int index) {
        shadowOf(list).populateItems();
        return list.getChildAt(index + list.getHeaderViewsCount());
    }

    /** Runs the screen the activity started for a result, lets tap do its choice there and hands the result back. */
    static <T extends Activity> void choose(Activity activity, Class<T> screen, Tapper<T> tap) throws Exception {
        Intent started = next(activity);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T chooser = Robolectric.buildActivity(screen, started).setup().get();
        tap.tap(chooser);
        until(chooser::isFinishing);
        shadowOf(activity).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    interface Tapper<T> {
        void tap(T screen) throws Exception;
    }

    /** The order screen as its starter opens it for the given goods, once it shows them and the default address. */
    static ShopcarCommitActivity orderScreen(String type, String... goods) throws Exception {
        Intent intent = new Intent().putExtra("type", type)
                .putCharSequenceArrayListExtra("GoodsUUIDs", new ArrayList<CharSequence>(Arrays.asList(goods)));
        ShopcarCommitActivity commit = Robolectric.buildActivity(ShopcarCommitActivity.class, intent).setup().get();
        until(() -> commit.adapter.getCount() > 0 && commit.selectedGoodsAddrUUID != null);
        return commit;
    }

    static boolean called(String entityAction) {
        return ShopTest.called(entityAction);
    }

    /** Chooses the delivery time and the pay method (its row on the pay screen). */
    static void timeAndPay(ShopcarCommitActivity commit, int payRow) throws Exception {
        click(commit.rl_time);
        choose(commit, ShopUpdatetimeAcitity.class, time -> click(time.txt_timework));
        click(commit.rl_pay);
        choose(commit, ShopUpdatepayActivity.class, pay -> click(pay.findViewById(payRow)));
    }

    /** The user's orders placed in this test. */
    static List<Map<String, Object>> newOrders() {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : StubServer.table("lotusorder")) {
            if (!String.valueOf(order.get("LotusOrderUUID")).startsWith("order-")) {
                orders.add(order);
            }
        }
        return orders;
    }

    @Test
    public void theCartTotalsTheSelectedRowsAddsReducesAndDeletes() throws Exception {
        ShopCarSecondActivity cart = Robolectric.buildActivity(ShopCarSecondActivity.class).setup().get();
        LinearLayout rows = cart.layout_food_material;
        until(() -> rows.getChildCount() == 2 && text(rows.getChildAt(1), R.id.txt_name).length() > 0);
        View tofu = rows.getChildAt(0);
        View rice = rows.getChildAt(1);
        assertEquals("有机嫩豆腐", text(tofu, R.id.txt_name));
        assertEquals("2", text(tofu, R.id.txt_count));
        assertEquals("12.5", text(tofu, R.id.txt_price));
        assertEquals("/盒", text(tofu, R.id.txt_weight));
        assertEquals("五常大米", text(rice, R.id.txt_name));

        click(tofu.findViewById(R.id.check_select));
        until(() -> cart.txt_allmoney.getText().toString().equals("25.0"));
        click(cart.check_select_all);
        until(() -> cart.txt_allmoney.getText().toString().equals("64.9"));
        click(tofu.findViewById(R.id.txt_add));
        until(() -> text(tofu, R.id.txt_count).equals("3"));
        assertEquals("77.4", cart.txt_allmoney.getText().toString());
        assertEquals(3, cartCount("goods-tofu"), 0);
        click(tofu.findViewById(R.id.txt_subtract));
        until(() -> text(tofu, R.id.txt_count).equals("2"));
        assertEquals("64.9", cart.txt_allmoney.getText().toString());
        assertEquals(2, cartCount("goods-tofu"), 0);

        click(rice.findViewById(R.id.txt_delete));
        TestApp.confirm();
        until(() -> rows.getChildCount() == 1);
        assertEquals("刪除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("25.0", cart.txt_allmoney.getText().toString());
        assertEquals(0, cartCount("goods-rice"), 0);
    }

    @Test
    public void settlingNothingIsRefusedAndASelectionOpensTheOrderScreen() throws Exception {
        ShopCarSecondActivity cart = Robolectric.buildActivity(ShopCarSecondActivity.class).setup().get();
        until(() -> cart.layout_food_material.getChildCount() == 2);
        click(cart.txt_settle);
        assertEquals("请选择提交的商品", ShadowToast.getTextOfLatestToast());

        click(cart.layout_food_material.getChildAt(1).findViewById(R.id.check_select));
        until(() -> cart.txt_allmoney.getText().toString().equals("39.9"));
        click(cart.txt_settle);
        Intent order = next(cart);
        assertEquals(ShopcarCommitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("RecipeShopcarActivity", order.getStringExtra("type"));
        assertEquals(Arrays.asList("goods-rice"), order.getCharSequenceArrayListExtra("GoodsUUIDs"));
    }

    /** The address list as the order screen opens it. */
    static ShopAddressActivity addressList(ShopcarCommitActivity commit) throws Exception {
        click(commit.rl_address);
        Intent started = next(commit);
        ShopAddressActivity list = Robolectric.buildActivity(ShopAddressActivity.class, started).setup().get();
        until(() -> list.lv.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void addressesAreListedAddedEditedAndDeleted() throws Exception {
        ShopAddressActivity list = addressList(orderScreen("RecipeShopcarActivity", "goods-tofu"));
        assertEquals(2, list.lv.getAdapter().getCount());
        View first = row(list.lv, 0);
        assertEquals("小绿", text(first, R.id.txt_name));
        assertEquals("13800000001", text(first, R.id.txt_phone));
        assertEquals("四川省成都市武侯区科华北路1号", text(first, R.id.txt_address));

        click(list.img_address);
        choose(list, ShopAddadressActivity.class, form -> {
            form.edit_name.setText("小绿妈妈");
            form.edit_phone.setText("13800000007");
            form.edit_address.setText("人民南路3号");
            click(form.edit_area);
            shadowOf(form.lv_area).performItemClick(2);
            assertEquals("四川省成都市锦江区", form.edit_area.getText().toString());
            click(form.txt_save);
        });
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        until(() -> list.lv.getAdapter().getCount() == 3);
        Map<String, Object> added = StubServer.find("useraddress", "ReceiverName", "小绿妈妈");
        assertEquals("13800000007", added.get("ReceiverPhone"));
        assertEquals("四川省成都市锦江区", added.get("AddressDistrict"));
        assertEquals("人民南路3号", added.get("Address"));

        shadowOf(list.lv).performItemClick(1);
        choose(list, ShopAddadressActivity.class, form -> {
            assertEquals("小绿同事", form.edit_name.getText().toString());
            form.edit_address.setText("天府大道200号");
            click(form.txt_save);
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("天府大道200号", StubServer.find("useraddress", "UserAddressUUID", "addr-2").get("Address"));

        list.lv.getOnItemLongClickListener().onItemLongClick(list.lv, row(list.lv, 1), 1, 0);
        TestApp.confirm();
        until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StubServer.find("useraddress", "UserAddressUUID", "addr-2"));
    }

    @Test
    public void theAddressFormWantsAnElevenDigitPhoneAndEveryField() throws Exception {
        ShopAddadressActivity form = Robolectric.buildActivity(ShopAddadressActivity.class,
                new Intent().putExtra("type", "add")).setup().get();
        form.edit_name.setText("小绿");
        form.edit_address.setText("科华北路2号");
        form.edit_phone.setText("1380000");
        click(form.txt_save);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        form.edit_phone.setText("13800000001");
        form.edit_name.setText("");
        click(form.txt_save);
        assertEquals("请完善您的收货地址信息", ShadowToast.getTextOfLatestToast());
        assertFalse(called("useraddress/new"));
    }

    @Test
    public void aChosenAddressBecomesTheDefaultAndComesBackToTheOrder() throws Exception {
        ShopcarCommitActivity commit = orderScreen("RecipeShopcarActivity", "goods-tofu");
        assertEquals("四川省成都市武侯区科华北路1号", commit.txt_address.getText().toString());
        click(commit.rl_address);
        choose(commit, ShopAddressActivity.class, list -> {
            until(() -> list.lv.getAdapter().getCount() == 2);
            click(row(list.lv, 1).findViewById(R.id.check_default));
        });
        assertEquals("已改为默认地址", ShadowToast.getTextOfLatestToast());
        Map<String, Object> chosen = StubServer.find("useraddress", "UserAddressUUID", "addr-2");
        assertEquals("true", chosen.get("DefaultFlag"));
        assertEquals("四川省成都市高新区", chosen.get("AddressDistrict"));
        assertEquals("false", StubServer.find("useraddress", "UserAddressUUID", "addr-1").get("DefaultFlag"));

        assertEquals("小绿同事", commit.txt_name.getText().toString());
        assertEquals("13800000009", commit.txt_phone.getText().toString());
        assertEquals("四川省成都市高新区天府大道100号", commit.txt_address.getText().toString());
    }

    @Test
    public void theChosenDeliveryTimeAndPayMethodShowOnTheOrder() throws Exception {
        ShopcarCommitActivity commit = orderScreen("RecipeShopcarActivity", "goods-tofu");
        click(commit.rl_time);
        choose(commit, ShopUpdatetimeAcitity.class, time -> click(time.txt_timework));
        assertEquals("只有工作日送货（双休日、假日不送）", commit.txt_time.getText().toString());
        assertEquals("配送时间(已选)", commit.txt_time_.getText().toString());

        click(commit.rl_pay);
        choose(commit, ShopUpdatepayActivity.class, pay -> {
            assertEquals("微信支付", pay.getIntent().getStringExtra("type"));
            click(pay.rl_zhifubao);
        });
        assertEquals("支付宝支付", commit.txt_paytype.getText().toString());
        assertEquals("支付方式（已选）", commit.txt_pay_.getText().toString());
    }

    static Map<String, Object> line(Map<String, Object> order) {
        return ((List<Map<String, Object>>) order.get("lotusorderitemlist")).get(0);
    }

    @Test
    public void anOrderFromTheCartIsPlacedToPayAndAlipayUnpaidLeavesItSo() throws Exception {
        ShopcarCommitActivity commit = orderScreen("RecipeShopcarActivity", "goods-tofu");
        assertEquals("￥30.0", commit.txt_allmoney.getText().toString());
        timeAndPay(commit, R.id.rl_zhifubao);
        commit.edit_message.setText("请放门口");
        click(commit.txt_settle);
        until(commit::isFinishing);

        Map<String, Object> order = newOrders().get(0);
        assertEquals("topay", order.get("Status"));
        assertEquals("addr-1", order.get("UserAddressUUID"));
        assertEquals("workday", order.get("DeliveryTime"));
        assertEquals("请放门口", order.get("Description"));
        assertEquals("goods-tofu", line(order).get("LotusGoodsUUID"));
        assertEquals(2, line(order).get("LotusGoodsCount"));
        assertEquals(12.5, line(order).get("LotusGoodsUnitPrice"));
        until(() -> cartCount("goods-tofu") == 0);
        assertEquals(1, cartCount("goods-rice"), 0);
    }

    /** The order screen that buy-now opens on the sale goods. */
    static Intent buySaleGoods() throws Exception {
        RecipeShopcardetailActivity detail = Robolectric.buildActivity(RecipeShopcardetailActivity.class,
                ShopTest.goods("goods-mushroom", "0", "timeLimit")).setup().get();
        until(() -> detail.txt_price.getText().toString().equals("￥19.9"));
        click(detail.txt_now_buy);
        return next(detail);
    }

    @Test
    public void theSaleGoodsBoughtNowIsOrderedAtItsLimitPriceAndWeChatUnpaidLeavesItToPay() throws Exception {
        ShopcarCommitActivity commit = Robolectric.buildActivity(ShopcarCommitActivity.class, buySaleGoods()).setup().get();
        until(() -> commit.adapter.getCount() == 1 && commit.selectedGoodsAddrUUID != null);
        assertEquals("￥24.9", commit.txt_allmoney.getText().toString());
        timeAndPay(commit, R.id.rl_weixin);
        click(commit.txt_settle);
        until(() -> called("shoppingcart/querydelete"));

        Map<String, Object> order = newOrders().get(0);
        assertEquals("topay", order.get("Status"));
        assertEquals("true", order.get("IsTimeLimit"));
        assertEquals(19.9, line(order).get("LotusGoodsUnitPrice"));
        assertFalse(commit.isFinishing());
        assertNull(TestApp.dialog());
    }

    @Test
    public void paidByWeChatTheOrderAwaitsDelivery() throws Exception {
        WXAPIFactory.payErrCode = PayResp.ERR_OK;
        ShopcarCommitActivity commit = orderScreen("RecipeShopcarActivity", "goods-rice");
        timeAndPay(commit, R.id.rl_weixin);
        click(commit.txt_settle);
        assertEquals("订单支付成功", awaitDialog());
        assertEquals("todelivery", newOrders().get(0).get("Status"));
        assertTrue(commit.isFinishing());
    }

    @Test
    public void anOrderWantsATimeAPayMethodAndAnAddress() throws Exception {
        assertTrue(TestApp.login("13600000001", "beans123").isSucc());
        ShopcarCommitActivity commit = Robolectric.buildActivity(ShopcarCommitActivity.class, new Intent()
                .putExtra("type", "RecipeShopcarActivity").putCharSequenceArrayListExtra("GoodsUUIDs", new ArrayList<>()))
                .setup().get();
        until(() -> called("useraddress/queryuser"));
        assertEquals("您还没有收货地址，请前往填写", commit.txt_address.getText().toString());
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
        assertFalse(called("lotusorder/new"));
    }

    @Test
    public void anEndedOfferLeavesNoGoodsToOrderAndALongMessageIsFlaggedButSent() throws Exception {
        Intent buy = buySaleGoods();
        long queried = StubServer.log.stream().filter(c -> c[0].equals("timelimitgoods/queryone")).count();
        StubServer.find("timelimitgoods", "PostUUID", "goods-mushroom").put("EndTime", inSeconds(-60));
        ShopcarCommitActivity ended = Robolectric.buildActivity(ShopcarCommitActivity.class, buy).setup().get();
        until(() -> ended.selectedGoodsAddrUUID != null
                && StubServer.log.stream().filter(c -> c[0].equals("timelimitgoods/queryone")).count() > queried);
        timeAndPay(ended, R.id.rl_zhifubao);
        click(ended.txt_settle);
        assertEquals("商品信息为空", awaitDialog());
        TestApp.confirm();

        ShopcarCommitActivity commit = orderScreen("RecipeShopcarActivity", "goods-tofu");
        timeAndPay(commit, R.id.rl_zhifubao);
        String message = "请在工作日上午送到小区东门的快递柜，如果快递柜已满请放在门卫室并电话通知我，谢谢，辛苦了，祝您工作顺利";
        assertTrue(message.length() > 50);
        commit.edit_message.setText(message);
        click(commit.txt_settle);
        assertEquals("订单留言最好不要超过50字", ShadowToast.getTextOfLatestToast());
        until(commit::isFinishing);
        assertEquals(message, newOrders().get(0).get("Description"));
    }
}
