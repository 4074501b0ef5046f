/*
 * Renders each order as one list row: the order id, one inflated sub-row per purchased item, a
 * price summary, and up to two buttons that depend on the order's status. getView reuses a row
 * through the ViewHolder stored as the view's tag and rebuilds the item sub-rows on every call.
 * Click listeners read the order or item back from the clicked view's tag. The status string picks
 * the button labels, and a click acts only when the current label matches the status. A click then
 * starts another activity, posts an EventBus event for a subscriber elsewhere, or calls a network
 * api to cancel the order. Every navigation path casts the adapter's context to Activity, so the
 * adapter must be built with an activity context.
 */
package com.drarevia.vegan.view.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PayNetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventReturnOrder;
import com.drarevia.vegan.event.EventSurereceiveOrder;
import com.drarevia.vegan.event.EventUpdateOrder;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.HintMsgHelper;
import com.drarevia.vegan.model.bean.OrderItemBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.util.LogUtil;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.MeorderCommentActivity;
import com.drarevia.vegan.view.activity.RecipeShopcardetailActivity;
import com.drarevia.vegan.view.activity.ShopcarCommitActivity;
import com.drarevia.vegan.view.activity.SimpleWebActivity;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderAdapterAdapter extends VeganBaseAdapter<OrderItemBean> {

    public OrderAdapterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // A recycled row already carries its holder as tag. A new row is inflated without
        // attaching it to the parent and gets a fresh holder stored as tag, so later calls can
        // reuse it.
        ViewHolder boundHolder;
        if (convertView != null) {
            boundHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_order, parent, false);
            boundHolder = new ViewHolder(convertView);
            convertView.setTag(boundHolder);
        }

        final ViewHolder holder = boundHolder;
        final OrderItemBean data = getItem(position);

        // The total must be a numeric string; parseFloat throws on anything else, including null.
        float price = Float.parseFloat(data.getTotalPriceStr());

        // Totals under 30 get 5 added and the "shipping included" wording, so "25.5" shows ￥30.5,
        // while "30" shows ￥30.0 with the "free shipping" wording. The item count and the amount
        // are wrapped in font tags that Html.fromHtml renders in colour.
        if (price < 30) {

            price = price + 5;
            StringBuilder builder = new StringBuilder();
            builder.append("共").append("<font color='#FA7A40'>");
            builder.append(data.getGoodsCount()).append("</font>").append("个商品(含运费) ");
            builder.append("实付金额").append(":");
            builder.append("<font color='#FA7A40'>");
            builder.append("￥").append(price).append("</font>");

            Util.setTextView(holder.textOrderPrice, Html.fromHtml(builder.toString()));
        } else {

            StringBuilder builder = new StringBuilder();
            builder.append("共").append("<font color='#FA7A40'>");
            builder.append(data.getGoodsCount()).append("</font>").append("个商品(免运费) ");
            builder.append("实付金额").append(":");
            builder.append("<font color='#FA7A40'>");
            builder.append("￥").append(price).append("</font>");

            Util.setTextView(holder.textOrderPrice, Html.fromHtml(builder.toString()));

        }

        Util.setTextView(holder.textOrderId, "订单编号:" + data.getLotusOrderUUID());

        String orderStatus = data.getStatus();

        // The row may be recycled from another order, so its old item sub-rows are removed first;
        // otherwise items from earlier orders would pile up in the container.
        holder.layoutOrderItem.removeAllViews();

        final List<OrderItemBean.LotusorderitemlistEntity> goodslist = data.getLotusorderitemlist();
        // A null item list leaves the item container empty.
        if (goodslist != null) {

            for (OrderItemBean.LotusorderitemlistEntity iter : goodslist) {

                // Each item gets its own newly inflated sub-row, inflated against the list parent
                // for its layout params but added to this row's item container.
                View itemView = inflater.inflate(R.layout.snippet_order_item, parent, false);
                SimpleDraweeView image = (SimpleDraweeView) itemView.findViewById(R.id.img_content);
                TextView text_name = (TextView) itemView.findViewById(R.id.text_name);
                TextView text_price = (TextView) itemView.findViewById(R.id.text_price);
                TextView text_count = (TextView) itemView.findViewById(R.id.text_count);
                TextView text_comment = (TextView) itemView.findViewById(R.id.text_comment);

                holder.layoutOrderItem.addView(itemView);

                // The image is loaded only when the item has an image address.
                if (!TextUtils.isEmpty(iter.getTitleImage())) {
                    FrescoUtils.showImage(image, iter.getTitleImage());
                }

                // A missing unit falls back to the piece unit "个".
                String unit = iter.getLotusOrderUnit();
                if (TextUtils.isEmpty(unit)) {
                    unit = "个";
                }

                Util.setTextView(text_name, iter.getTitle());
                // The unit price always shows two decimals; a price of 12.5 with no unit shows
                // "￥12.50/个".
                Util.setTextView(text_price,
                        "￥" + new DecimalFormat("0.00").format(iter.getLotusGoodsUnitPrice()) + "/" + unit);
                Util.setTextView(text_count, "x" + iter.getLotusGoodsCount());

                // The comment link is hidden, keeping its space, for "topay" and "todelivery"
                // orders and shown for any other non-empty status. With an empty status it keeps
                // the layout's default, since the sub-row was just inflated.
                if (!TextUtils.isEmpty(orderStatus)) {

                    //待付款/待收货
                    if (orderStatus.equals("topay")) {
                        text_comment.setVisibility(View.INVISIBLE);

                    } else if (orderStatus.equals("todelivery")) {
                        text_comment.setVisibility(View.INVISIBLE);
                    } else {
                        text_comment.setVisibility(View.VISIBLE);
                    }
                }

                // The item is stored as the view's tag so the listener can recover it at click
                // time. The comment screen opens only when the item has both a goods UUID and a
                // title image.
                text_comment.setTag(iter);
                text_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderItemBean.LotusorderitemlistEntity tag = (OrderItemBean.LotusorderitemlistEntity)
                                v.getTag();

                        if (tag != null && tag.getLotusGoodsUUID() != null && tag.getTitleImage() != null) {
                            comment(tag);
                        }
                    }
                });

                //对收货物品的逻辑处理
                image.setTag(iter);
                // Tapping the image opens goods detail only for items that have a goods UUID; the
                // detail screen opens after a lookup request succeeds.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderItemBean.LotusorderitemlistEntity tag = (OrderItemBean.LotusorderitemlistEntity)
                                v.getTag();
                        if (tag != null && tag.getLotusGoodsUUID() != null) {
                            viewGoodDetail(tag);
                        }
                    }
                });

            }

        }

        // "topay" shows pay and cancel-order, "todelivery" shows confirm-receipt and
        // view-logistics, and any other status shows only the return button. An empty status
        // leaves both buttons as the recycled row had them.
        if (!TextUtils.isEmpty(orderStatus)) {

            //待付款/待收货
            if (orderStatus.equals("topay")) {
                holder.btnAction.setText("去支付");
                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnDelete.setText("取消订单");
                holder.text_order_return.setVisibility(View.GONE);
            } else if (orderStatus.equals("todelivery")) {
                holder.btnAction.setText("确认收货");
                holder.btnAction.setVisibility(View.VISIBLE);
                holder.text_order_return.setVisibility(View.GONE);
                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnDelete.setText("查看物流");
            } else {
                holder.btnAction.setText("我要退货");
                holder.btnAction.setVisibility(View.VISIBLE);
                holder.btnDelete.setVisibility(View.GONE);
                holder.text_order_return.setVisibility(View.GONE);
            }
        }

        // Both buttons carry this order as tag, and the listeners below read the order from the
        // clicked view.
        holder.btnAction.setTag(data);
        holder.btnDelete.setTag(data);

        //待付款/待收货
        holder.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OrderItemBean b = (OrderItemBean) v.getTag();

                String status = b.getStatus();

                // Each branch also compares the button's label with the label set above for that
                // status, so an action runs only when label and status agree.
                if (status.equals("topay")) {
                    if (holder.btnAction.getText().equals("去支付")) {

                        // Paying collects the goods UUID of every item and reopens checkout with
                        // those UUIDs and the whole order. An order with no items does nothing
                        // here.
                        ArrayList<CharSequence> GoodsUUIDs = new ArrayList<>();
                        if (b.getLotusorderitemlist() != null && b.getLotusorderitemlist().size() > 0) {
                            for (int i = 0; i < b.getLotusorderitemlist().size(); i++) {
                                GoodsUUIDs.add(b.getLotusorderitemlist().get(i).getLotusGoodsUUID());
                            }
                            Activity activity = (Activity) context;
                            Intent intent = new Intent(activity, ShopcarCommitActivity.class);
                            intent.putCharSequenceArrayListExtra("GoodsUUIDs", GoodsUUIDs);
                            intent.putExtra("type", "MeorderActivity");
                            intent.putExtra("OrderItemBean", b);
                            activity.startActivity(intent);
                        }
                    }

                } else if (status.equals("todelivery")) {
                    if (holder.btnAction.getText().equals("确认收货")) {
                        // Confirm-receipt and return only post an event carrying the order UUID;
                        // whichever subscriber receives it does the actual work.
                        EventSurereceiveOrder event = new EventSurereceiveOrder();
                        event.orderUUID = b.getLotusOrderUUID();
                        EventBus.getDefault().post(event);
                    }

                } else {
                    if (holder.btnAction.getText().equals("我要退货")) {
                        EventReturnOrder event = new EventReturnOrder();
                        event.orderUUID = b.getLotusOrderUUID();
                        EventBus.getDefault().post(event);
                    }
                }

            }
        });


        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final OrderItemBean b = (OrderItemBean) v.getTag();
                String status = b.getStatus();

                if (status.equals("topay")) {
                    // Cancelling needs a non-empty order UUID and a confirmation from the dialog
                    // before any request is sent.
                    if (!TextUtils.isEmpty(b.getLotusOrderUUID()) && holder.btnDelete.getText().equals("取消订单")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);


                        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A one-element array lets the anonymous callback clear the dialog
                                // reference, since a captured local variable cannot be reassigned
                                // from inside it.
                                final ProgressDialog waitDialog[] = {null};
                                if (waitDialog[0] == null) {
                                    // The wait dialog is indeterminate and not cancelable, so it
                                    // stays up until the callback dismisses it.
                                    waitDialog[0] = ProgressDialog.show(
                                            context, "", HintMsgHelper.res2String(R.string.hint_dialog_wait), true, false);
                                }

                                PayNetApi.oderDeleteOne(b.getLotusOrderUUID(), new INetApi() {
                                    @Override
                                    public void onFinished(JsonBeanBase result) {
                                        // The dialog is dismissed before the result is examined,
                                        // so it closes whether cancelling worked or not.
                                        if (waitDialog[0] != null) {
                                            waitDialog[0].dismiss();
                                            waitDialog[0] = null;
                                        }
                                        // Cancellation counts as successful when isSucc is true
                                        // or, failing that, when the cause text equals "success".
                                        // Both paths post EventUpdateOrder with this row's
                                        // position, captured when getView ran, as flag.
                                        if (result.isSucc()) {
                                            Util.toastShort(context, "取消成功");
                                            EventUpdateOrder event = new EventUpdateOrder();
                                            event.flag = position;
                                            EventBus.getDefault().post(event);

                                        } else {
                                            if (result.getCause().equals("success")) {
                                                Util.toastShort(context, "取消成功");

                                                EventUpdateOrder event = new EventUpdateOrder();
                                                event.flag = position;
                                                EventBus.getDefault().post(event);

                                            } else {
                                                Util.toastShort(context, "取消失败");
                                            }
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("取消", null).show();

                        AlertDialog alertDialog = builder.create();
                        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                        params.width = 200;
                        params.height = 50;
                        alertDialog.getWindow().setAttributes(params);
                    }

                } else if (status.equals("todelivery")) {
                    // View-logistics opens the tracking page for this order.
                    if (holder.btnDelete.getText().equals("查看物流")) {
                        viewLogisticsStatus(b.getLotusOrderUUID());
                    }
                }
            }
        });

        return convertView;
    }

    // 查看物流状态
    private void viewLogisticsStatus(String orderUUID) {
        // The page address appends the order UUID as the LotusOrderUUID query parameter, so UUID
        // abc ends in "?LotusOrderUUID=abc". It is passed under the WEB_RUL key together with a
        // page title.
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, SimpleWebActivity.class);
        intent.putExtra("titleContent", "物流状况");
        String url = String.format("%s?LotusOrderUUID=%s",
                "http://www.shop.example/webapp/logisticspost.html"
                , orderUUID);
        LogUtil.v("url:" + url);
        intent.putExtra("WEB_RUL", url);
        activity.startActivity(intent);
    }

    private void reurnGood() {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, SimpleWebActivity.class);
        intent.putExtra("titleContent", "退货");
        intent.putExtra("WEB_RUL", "http://www.shop.example/webapp/returngood.html");
        activity.startActivity(intent);
    }

    //评论
    private void comment(OrderItemBean.LotusorderitemlistEntity orderItem) {
        // Passes the whole item entity to the comment screen under the INPUT_PARAM_ORDERITEN key.
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, MeorderCommentActivity.class);
        intent.putExtra("INPUT_PARAM_ORDERITEN", orderItem);
        activity.startActivity(intent);
    }

    //查看商品详情
    private void viewGoodDetail(final OrderItemBean.LotusorderitemlistEntity iter) {
        final Activity activity = (Activity) context;
        // Queries the goods by UUID first and opens the detail screen only if the query succeeds;
        // otherwise it shows a not-found toast. The query result itself is not passed on. The
        // detail screen gets the goods UUID twice, as GoodsUUID and PostUUID, with GoodsNum "0".
        RecipeNetApi.RecipeQueryOnegoods(iter.getLotusGoodsUUID(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    Intent intent = new Intent(activity, RecipeShopcardetailActivity.class);
                    intent.putExtra("GoodsUUID", "" + iter.getLotusGoodsUUID());
                    intent.putExtra("GoodsNum", "0");
                    intent.putExtra("PostUUID", "" + iter.getLotusGoodsUUID());
                    activity.startActivity(intent);

                } else {
                    Util.toastShort(activity, "抱歉，没有查询出相关信息");
                }
            }
        });
    }

    /**
     * Holds one row's views and lives as that row view's tag. The constructor binds the annotated
     * fields by id through ButterKnife.
     */
    static class ViewHolder {

        @Bind(R.id.text_order_id)
        TextView textOrderId;
        @Bind(R.id.layout_order_item)
        LinearLayout layoutOrderItem;
        @Bind(R.id.text_order_price)
        TextView textOrderPrice;
        @Bind(R.id.btn_action)
        Button btnAction;
        @Bind(R.id.btn_delete)
        Button btnDelete;
        @Bind(R.id.text_order_return)
        TextView text_order_return;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
