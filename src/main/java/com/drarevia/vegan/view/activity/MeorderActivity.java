/*
 * Shows the user's orders in three tabs: awaiting payment, awaiting delivery and awaiting a
 * comment. A count of orders with any other status appears on the return label. queryOrder fetches
 * every order, updateAdapter splits them by status into three lists and refreshes the labels, and
 * showTab hands the chosen list to the adapter. EventBus events drive the actions: removing a pay
 * row, paying, confirming receipt and returning an order. Each action queries the orders again,
 * and tabAfterRefresh carries the tab to reopen across that asynchronous round trip.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PayNetApi;
import com.drarevia.vegan.event.EventClearPayorderEvent;
import com.drarevia.vegan.event.EventOrderPay;
import com.drarevia.vegan.event.EventOrderPayOK;
import com.drarevia.vegan.event.EventReturnOrder;
import com.drarevia.vegan.event.EventSurereceiveOrder;
import com.drarevia.vegan.event.EventUpdateOrder;
import com.drarevia.vegan.model.bean.OrderItemBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.OrderQueryJsonBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.OrderAdapterAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MeorderActivity extends BaseActivity {
    /**
     * Tab ids passed to showTab and stored in tabAfterRefresh; any other value makes showTab
     * deactivate all three labels and leave the adapter unchanged.
     */
    public static final int TYPE_PAY = 1;
    public static final int TYPE_DELIVER = 2;
    public static final int TYPE_COMMENT = 3;

    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.txt_return)
    TextView txt_return;
    @Bind(R.id.text_wait_pay)
    TextView textWaitPay;
    @Bind(R.id.text_wait_deliver)
    TextView textWaitDeliver;
    @Bind(R.id.text_wait_comment)
    TextView textWaitComment;
    @Bind(R.id.list)
    ListView list;

    OrderAdapterAdapter adapter;
    /**
     * Full order list from the last successful query; null until a query succeeds, and cleared in
     * place by the payment handlers before they query again.
     */
    List<OrderItemBean> originOrderList;
    /**
     * Rebuilt by updateAdapter from originOrderList, holding the orders whose status is exactly
     * "topay", "todelivery" or "tocomment" respectively.
     */
    List<OrderItemBean> payOrderList = new ArrayList<>();
    List<OrderItemBean> deliverOrderList = new ArrayList<>();
    List<OrderItemBean> commentOrderList = new ArrayList<>();
    private int payNum = 0;
    private int deliverNum = 0;
    private int commentNum = 0;
    /**
     * Number of orders whose status is non-empty but matches none of the three tab statuses.
     */
    private int returnNum = 0;
    /**
     * Reason picked or typed in the return popup; reset to empty each time the popup opens.
     */
    private String returnCause = "";
    /**
     * Tab to reopen after the next refresh: TYPE_PAY, TYPE_DELIVER or TYPE_COMMENT. Any other
     * value leaves the adapter as updateAdapter set it. It is set to TYPE_DELIVER on confirming
     * receipt and TYPE_COMMENT on a return.
     */
    private int tabAfterRefresh = TYPE_PAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meorder);
        ButterKnife.bind(this);
        // Registration lets the onEventMainThread handlers below receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initview();
    }

    /**
     * Each label is its caption followed by the list size, so two pay orders give the caption plus
     * "2".
     */
    private void initOrderNum() {
        payNum = payOrderList.size();
        textWaitPay.setText("待付款" + payNum);
        deliverNum = deliverOrderList.size();
        textWaitDeliver.setText("待发货" + deliverNum);
        commentNum = commentOrderList.size();
        textWaitComment.setText("待评价" + commentNum);
    }

    private void initview() {
        text_title.setText("我的订单");
        hideImageMore();
        initListView();
        // The query is asynchronous, so the initOrderNum and showTab calls just after it see empty
        // lists and show zero counts until updateAdapter runs in the callback.
        queryOrder();
        initOrderNum();
        showTab(TYPE_PAY);
    }

    private void initListView() {
        adapter = new OrderAdapterAdapter(MeorderActivity.this);
        list.setAdapter(adapter);
    }

    /**
     * All three labels are deactivated first so only the chosen tab ends up highlighted; the
     * adapter then gets a new list holding that tab's items, and that tab's count is refreshed.
     */
    private void showTab(int type) {
        textWaitPay.setActivated(false);
        textWaitDeliver.setActivated(false);
        textWaitComment.setActivated(false);
        switch (type) {
            case TYPE_PAY:
                textWaitPay.setActivated(true);
                List<OrderItemBean> payRows = new ArrayList<>();
                for (int i = 0; i < payOrderList.size(); i++) {
                    payRows.add(payOrderList.get(i));
                }
                adapter.setItems(payRows);
                payNum = 0;
                payNum = payOrderList.size();
                textWaitPay.setText("待付款" + payNum);
                break;
            case TYPE_DELIVER:
                textWaitDeliver.setActivated(true);
                List<OrderItemBean> deliverRows = new ArrayList<>();
                for (int i = 0; i < deliverOrderList.size(); i++) {
                    deliverRows.add(deliverOrderList.get(i));
                }
                adapter.setItems(deliverRows);
                deliverNum = deliverOrderList.size();
                textWaitDeliver.setText("待发货" + deliverNum);
                break;
            case TYPE_COMMENT:
                textWaitComment.setActivated(true);
                List<OrderItemBean> commentRows = new ArrayList<>();
                for (int i = 0; i < commentOrderList.size(); i++) {
                    commentRows.add(commentOrderList.get(i));
                }
                adapter.setItems(commentRows);
                commentNum = commentOrderList.size();
                textWaitComment.setText("待评价" + commentNum);
                break;
        }
    }

    @OnClick(R.id.text_wait_pay)
    protected void waitPay() {
        showTab(TYPE_PAY);
    }

    @OnClick(R.id.txt_return)
    protected void doReturn() {
        Util.go2Activity(this, MeReturnOrderActivity.class);
    }

    @OnClick(R.id.text_wait_deliver)
    protected void waitDeliver() {
        showTab(TYPE_DELIVER);
    }

    @OnClick(R.id.text_wait_comment)
    protected void waitComment() {
        showTab(TYPE_COMMENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which queryOrder's callback checks so it stops after
        // the activity is gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example: statuses topay, tocomment, returned and an empty one give one pay order, one
     * comment order and returnNum 1; the empty status is counted nowhere.
     */
    private void updateAdapter() {
        payOrderList.clear();
        deliverOrderList.clear();
        commentOrderList.clear();
        // Clearing the adapter here means an empty pay list leaves no stale rows behind.
        adapter.clearItems();
        if (originOrderList != null) {
            // The count resets only when a list exists; with originOrderList null the return label
            // keeps its previous text.
            returnNum = 0;
            for (OrderItemBean item : originOrderList) {
                String type = item.getStatus();
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("topay")) {
                        payOrderList.add(item);
                    } else if (type.equals("todelivery")) {
                        deliverOrderList.add(item);
                    } else if (type.equals("tocomment")) {
                        commentOrderList.add(item);
                    } else {
                        returnNum++;
                    }
                }
            }
            txt_return.setText("退货订单 " + returnNum);
        }
        // 没有待付款订单时，发送清除待付款订单事件
        if (payOrderList.size() == 0) {
            // A sticky post stays on the bus, so subscribers that register later still receive
            // this event.
            EventBus.getDefault().postSticky(new EventClearPayorderEvent());
        }
        // payOrderList.size()>0代表有待付款订单，才更新adapter
        if (payOrderList.size() > 0) {
            List<OrderItemBean> payRows = new ArrayList<>();
            for (int i = 0; i < payOrderList.size(); i++) {
                payRows.add(payOrderList.get(i));
            }
            adapter.setItems(payRows);
            payNum = payOrderList.size();
        }

        adapter.notifyDataSetChanged();

        // Counts come from the freshly split lists. The tabAfterRefresh switch below may then
        // replace the pay items just given to the adapter with another tab's items.
        initOrderNum();

        // 根据tabAfterRefresh的值判断分别停留在哪个订单TAB
        switch (tabAfterRefresh) {
            // Each case redraws the chosen tab; the default case keeps the pay rows set above.
            case TYPE_PAY:
                showTab(TYPE_PAY);
                break;
            case TYPE_DELIVER:
                showTab(TYPE_DELIVER);
                break;
            case TYPE_COMMENT:
                showTab(TYPE_COMMENT);
                break;
            default:
                break;
        }
    }

    /**
     * Splits originOrderList the same way as updateAdapter but leaves the return count, labels and
     * tab alone, and clears the adapter only when no pay orders remain.
     */
    private void clearAdapter() {
        payOrderList.clear();
        deliverOrderList.clear();
        commentOrderList.clear();
        if (originOrderList != null) {
            for (OrderItemBean item : originOrderList) {
                String type = item.getStatus();
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("topay")) {
                        payOrderList.add(item);
                    } else if (type.equals("todelivery")) {
                        deliverOrderList.add(item);
                    } else if (type.equals("tocomment")) {
                        commentOrderList.add(item);
                    }
                }
            }
        }
        if (payOrderList.size() == 0) {
            adapter.clearItems();
        }
    }

    /**
     * Shows a wait indicator and fetches all orders; on success it stores the list and calls
     * updateAdapter, on failure it only hides the indicator.
     */
    private void queryOrder() {
        showWait();
        PayNetApi.oderQueryAll(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // After onDestroy unbinds the views this field is null, so the callback returns
                // before touching any view.
                if (textWaitPay == null) {
                    return;
                }

                if (result.isSucc()) {
                    OrderQueryJsonBean o = (OrderQueryJsonBean) result;
                    originOrderList = o.getItemList();
                    updateAdapter();
                    return;
                }
            }
        });
    }

    // 从列表中移除一项并更新待付款数量
    public void onEventMainThread(EventUpdateOrder event) {
        // event.flag is an adapter position; the item there is taken out of payOrderList before
        // adapter.removeItem, because after the removal the same position would hold a different
        // item.
        payOrderList.remove(adapter.getItem(event.flag));
        adapter.removeItem(event.flag);
        // The pay count is taken from the rows the adapter still holds.
        payNum = adapter.getCount();
        textWaitPay.setText("待付款" + payNum);
    }

    // 支付订单
    public void onEventMainThread(EventOrderPay event) {
        payNum = 0;
        deliverNum = 0;
        commentNum = 0;
        // originOrderList is null until a query has succeeded, so a query must have succeeded
        // before this event arrives.
        originOrderList.clear();
        // The delete request and the new query start back to back; neither waits for the other to
        // finish.
        deleteOrderOne(event.getLotusOrderUUID());
        queryOrder();
    }

    // 支付成功，重新查询订单
    public void onEventMainThread(EventOrderPayOK event) {
        payNum = 0;
        deliverNum = 0;
        commentNum = 0;
        originOrderList.clear();
        queryOrder();
    }

    // 订单退货
    public void onEventMainThread(EventReturnOrder event) {
        String returnOrderUUID = event.orderUUID;

        showPopwindow(returnOrderUUID);
    }

    // 确认收货，订单修改为待评价
    public void onEventMainThread(EventSurereceiveOrder event) {
        // Set before the request so the refresh after a success reopens the deliver tab; the value
        // stays in force for later refreshes until a return changes it.
        tabAfterRefresh = TYPE_DELIVER;
        showWait();
        // Only the new status "tocomment" is sent; the other fields are empty strings or null.
        PayNetApi.oderUpdate(event.orderUUID, "tocomment", "", "", "", null,
                null, null, new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if (result.isSucc()) {
                            Util.toastShort(MeorderActivity.this, "修改状态成功");
                            queryOrder();
                        } else {
                            Util.toastShort(MeorderActivity.this, "抱歉，修改状态失败");
                        }
                    }
                });
    }

    // 删除订单
    private void deleteOrderOne(String OrderUUID) {
        showWait();
        PayNetApi.oderDeleteOne(OrderUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // The result is not checked; the indicator is hidden either way.
                hideWait();
            }
        });
    }

    // 订单退货
    private void returnOrderOne(String OrderUUID, String returnCause) {
        // Set even when the request then fails, so the next refresh from any cause reopens the
        // comment tab.
        tabAfterRefresh = TYPE_COMMENT;
        showWait();
        PayNetApi.returnOrderOne(OrderUUID, returnCause, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Util.toastShort(MeorderActivity.this, "退货成功");
                    queryOrder();
                } else {
                    Util.toastShort(MeorderActivity.this, "抱歉，退货失败");
                }
            }
        });
    }

    // 弹出退货原因popwindow框,并且选择之后退货
    private void showPopwindow(final String returnOrderUUID) {
        // Clearing the reason keeps a choice from an earlier popup from being submitted for this
        // order.
        returnCause = "";
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popwindow_returnorder_cause, null);
        final PopupWindow window = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus, which the reason text box needs for typing.
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);

        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) findViewById(R.id.view_pop_show),
                Gravity.BOTTOM, 0, 0);
        final RadioGroup group_cause = (RadioGroup) view
                .findViewById(R.id.group_cause);
        final EditText edit_cause = (EditText) view.findViewById(R.id.edit_cause);
        // The text box stays disabled until option rdo4 is chosen.
        edit_cause.setEnabled(false);
        group_cause.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group_cause
                        .findViewById(checkedId);
                returnCause = radioButton.getText().toString();
                // rdo4 is the free-text option: the box is enabled and returnCause cleared, so the
                // confirm button reads the typed text instead of the option label.
                if (R.id.rdo4 == checkedId) {
                    edit_cause.setEnabled(true);
                    returnCause = "";
                } else {
                    edit_cause.setEnabled(false);
                }
            }
        });
        Button btn_sure = (Button) view
                .findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a preset option the label text is submitted at once; with rdo4 the typed
                // text must be non-empty or a prompt is shown; with no option chosen both tests
                // fail and the tap does nothing.
                if (!TextUtils.isEmpty(returnCause) && !edit_cause.isEnabled()) {
                    window.dismiss();
                    returnOrderOne(returnOrderUUID, returnCause);
                }
                if (edit_cause.isEnabled()) {
                    returnCause = edit_cause.getText().toString();
                    if (!TextUtils.isEmpty(returnCause)) {
                        window.dismiss();
                        returnOrderOne(returnOrderUUID, returnCause);
                    } else {
                        Util.showInfoDlg(MeorderActivity.this, "请输入退货原因");
                    }
                }
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
