/*
 * Fills list rows for return orders: each row shows the order id, a status label and message
 * chosen from the order's status, one inflated sub-view per ordered item, and a totals line that
 * adds a flat shipping fee below a threshold. getView recycles rows through a ViewHolder stored in
 * the row tag, so each bind must overwrite or clear every field it touches. Three private helpers
 * start web or comment screens and require the adapter's context to be an Activity.
 */
package com.drarevia.vegan.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.OrderItemBean;
import com.drarevia.vegan.model.bean.jsonbean.ReturnOrderJsonBean;
import com.drarevia.vegan.util.LogUtil;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.MeorderCommentActivity;
import com.drarevia.vegan.view.activity.SimpleWebActivity;

import java.text.DecimalFormat;
import java.util.List;

public class OrderReturnAdapter extends VeganBaseAdapter<ReturnOrderJsonBean.PostlistEntity> {

    public OrderReturnAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A non-null convertView already carries its holder in the tag; otherwise the row layout
        // is inflated once and its holder attached for later reuse.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_return_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ReturnOrderJsonBean.PostlistEntity bean = getItem(position);

        // Running total of unit price times count over the item list, before any shipping fee.
        float amount_price = 0;
        final int OrderItem_num;
        /** 订单编号 */
        Util.setTextView(holder.textOrderId,"订单编号:"+bean.getBaseinfo().getLotusOrderUUID());

        // A non-empty status resets the label to the colors captured when the holder was built,
        // undoing the black set for completed orders on a recycled row.
        if (!TextUtils.isEmpty(bean.getBaseinfo().getStatus())){
            holder.text_handle_return.setTextColor(holder.defaultStatusColors);
            if (bean.getBaseinfo().getStatus().equals("handling")){
                Util.setTextView(holder.text_handle_return,"处理中");

                String time =bean.getBaseinfo().getCreateTime();
                // Keeps the creation time up to its last colon, so a value ending in hh:mm:ss is
                // shown without the seconds.
                time=time.substring(0,time.lastIndexOf(":"));
                Util.setTextView(holder.txt_message, Html.fromHtml("<font color='#FA7A40'>"
                        +time+ " 收到退货申请"+"</font>"));
            }else{
                Util.setTextView(holder.text_handle_return,"");
                Util.setTextView(holder.txt_message,bean.getBaseinfo().getCreateTime()+"完成退款");
            }
        }else {
            // An empty status is treated as completed: black label and an empty message.
            Util.setTextView(holder.text_handle_return,"已完成");
            holder.text_handle_return.setTextColor(Color.BLACK);
            Util.setTextView(holder.txt_message,"");
        }

        //设置数据
        holder.layoutOrderItem.removeAllViews();
        // The item container was emptied just above because a recycled row still holds the
        // previous order's item sub-views.
        List<ReturnOrderJsonBean.PostlistEntity.BaseinfoEntity.LotusorderitemlistEntity> items = bean.getBaseinfo().getLotusorderitemlist();
        if (items != null) {
            for (ReturnOrderJsonBean.PostlistEntity.BaseinfoEntity.LotusorderitemlistEntity item : items) {
                // Every item gets a freshly inflated sub-view on every bind; none are reused.
                View orderItem = inflater.inflate(R.layout.snippet_order_item, parent, false);
                SimpleDraweeView img_content = (SimpleDraweeView) orderItem.findViewById(R.id.img_content);
                /** 商品名称*/
                TextView text_name = (TextView) orderItem.findViewById(R.id.text_name);
                /** 商品价格*/
                TextView text_price = (TextView) orderItem.findViewById(R.id.text_price);
                /** 商品数量 */
                TextView text_count = (TextView) orderItem.findViewById(R.id.text_count);
                /** 评论按钮 */
                TextView text_comment = (TextView) orderItem.findViewById(R.id.text_comment);

                holder.layoutOrderItem.addView(orderItem);

                if (!TextUtils.isEmpty(item.getTitleImage())) {
                    FrescoUtils.showImage(img_content, item.getTitleImage());
                }
                String units = item.getLotusOrderUnit();
                if (TextUtils.isEmpty(units)) units = "个";
                Util.setTextView(text_name, item.getTitle());
                // The price has two decimals, so 12.5 shows as 12.50, followed by a slash and the
                // unit.
                Util.setTextView(text_price, "￥" + new DecimalFormat("0.00").format(item.getLotusGoodsUnitPrice()) + "/" + units);
                Util.setTextView(text_count, "x" + item.getLotusGoodsCount());
                // Example: items at 4.50 x 3 and 10.00 x 1 give 13.50 + 10.00 = 23.50.
                amount_price += item.getLotusGoodsUnitPrice() * item.getLotusGoodsCount();

                text_comment.setVisibility(View.GONE);

               // Each item is stored as the tag of its comment and image views, tying those views
               // back to their item.
               text_comment.setTag(item);
               img_content.setTag(item);
            }
             // Counts entries in the list iterated above, not summed quantities: three units of
             // one item count as 1.
             OrderItem_num = bean.getBaseinfo().getLotusorderitemlist().size();
            // 不满30元加收5元运费
            if(amount_price<30.0){
                amount_price=amount_price+5;
                Util.setTextView(holder.textOrderPrice, Html.fromHtml("共<font color='#FA7A40'>" +
                        OrderItem_num + "</font>个商品(含运费) 实付金额:"+
                        "<font color='#FA7A40'>" + "￥" + new DecimalFormat("0.00").format(amount_price)  + "</font>"));
            }else {
                Util.setTextView(holder.textOrderPrice, Html.fromHtml("共<font color='#FA7A40'>" +
                        OrderItem_num + "</font>个商品(免运费) 实付金额:"+
                        "<font color='#FA7A40'>" + "￥" + new DecimalFormat("0.00").format(amount_price)  + "</font>"));
            }

        } else {
            // With no item list, the totals line is emptied so a recycled row shows no stale
            // total.
            Util.setTextView(holder.textOrderPrice, "");
        }

        return convertView;
    }

    static class ViewHolder {
        /**
         * 订单编号
         */
        @Bind(R.id.text_order_id)
        TextView textOrderId;
        /**
         * 订单项布局
         */
        @Bind(R.id.layout_order_item)
        LinearLayout layoutOrderItem;
        /**
         * 价格
         */
        @Bind(R.id.text_order_price)
        TextView textOrderPrice;

        /**
         * 处理退货
         */
        @Bind(R.id.text_handle_return)
        TextView text_handle_return;
        /**
         * 文本描述
         */
        @Bind(R.id.txt_message)
        TextView txt_message;

        /**
         * Text colors of the status label as inflated, kept so a row turned black can get its
         * original colors back.
         */
        ColorStateList defaultStatusColors;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must run after bind, since text_handle_return is assigned by it.
            defaultStatusColors = text_handle_return.getTextColors();
        }
    }

    /**
     * 打开物流状况
     *
     * @param orderUUID 订单号
     */
    private void viewLogisticsStatus(String orderUUID) {
        // The adapter's context must be an Activity, or this cast fails with ClassCastException.
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, SimpleWebActivity.class);
        intent.putExtra("titleContent", "物流状况");
        // The order id is appended to a fixed page address as the LotusOrderUUID query parameter
        // and passed under the WEB_RUL extra key.
        String url = String.format("%s?LotusOrderUUID=%s", "http://www.shop.example/app/webapp/lotuslogisticspost.html", orderUUID);
        LogUtil.v("url:" + url);
        intent.putExtra("WEB_RUL", url);
        activity.startActivity(intent);
    }

    /**
     * 退货界面
     */
    private void reurnGood() {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, SimpleWebActivity.class);
        intent.putExtra("titleContent", "退货");
        // Opens a fixed return-goods page with no order-specific parameter.
        intent.putExtra("WEB_RUL", "http://www.shop.example/app/webapp/returngood.html");
        activity.startActivity(intent);
    }

    /**
     * 发表评论
     *
     * @param orderItem 订单项
     */
    private void comment(OrderItemBean.LotusorderitemlistEntity orderItem) {
        // Also requires an Activity context; the item travels under the INPUT_PARAM_ORDERITEN
        // extra key.
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, MeorderCommentActivity.class);
        intent.putExtra("INPUT_PARAM_ORDERITEN", orderItem);
        activity.startActivity(intent);
    }

    /**
     * 商品详情页
     *
     * @param orderItem 订单项
     */
    private void viewGoodDetail(OrderItemBean.LotusorderitemlistEntity orderItem) {
    }
}
