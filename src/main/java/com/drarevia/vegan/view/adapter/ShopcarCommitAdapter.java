/*
 * Fills each row of a list of shop-car items. The count comes straight from the list item, while
 * price, image, unit and title come from two network queries keyed by the goods UUID. getView
 * first asks CommonNetApi for limited-sale data. When that reply has entries, it picks the limited
 * or the original price and then asks RecipeNetApi for the goods details. Otherwise it asks
 * RecipeNetApi alone and takes the price from that reply. Before touching any view, every callback
 * checks the UUID the row's ViewHolder currently holds.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.GoodsOneBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.LimitGoodsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.ShopcarBean;

/**
 * Items are ShopcarBean.PostlistEntity. The inflater and getItem used below come from
 * VeganBaseAdapter.
 */
public class ShopcarCommitAdapter extends VeganBaseAdapter<ShopcarBean.PostlistEntity> {

    private Context context;

    public ShopcarCommitAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Overwritten with each row's count as that row is bound, so it holds the count of the last
     * row bound.
     */
    private int goodsCount = 0;
    //单价
    private float unitPrice;
    /**
     * Starts as an empty entity, so it is non-null before any reply. Each successful detail query
     * with entries replaces it with that reply's first goods entry, whichever row asked.
     */
    private GoodsOneBean.PostlistEntity entity=new GoodsOneBean.PostlistEntity();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its ViewHolder as its tag. A new row is inflated with
        // attachToRoot false, because the parent list attaches it, and its holder is stored as the
        // tag for later reuse.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_shopcar_commit, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ShopcarBean.PostlistEntity baseInfo = getItem(position);
        // The count is set at once from the list item, so it shows even if both queries fail.
        // Concatenating with an empty string turns, for example, 3 into "3".
        int strCount = baseInfo.getBaseinfo().getLotusGoodsCount();
        goodsCount = strCount;
        holder.txt_count.setText(strCount + "");
        final String GoodsUUID = baseInfo.getBaseinfo().getLotusGoodsUUID();
        // The UUID is stored in the holder before the empty check. A recycled row that now shows
        // an item with no UUID therefore still makes the older callbacks for that holder return
        // early.
        holder.goodsUUID = GoodsUUID;

        if (GoodsUUID == null || TextUtils.isEmpty(GoodsUUID)) return convertView;
        final ViewHolder finalHolder = holder;
        // The query runs on every getView call, so a row scrolled back into view is queried again.
        CommonNetApi.limitShopgoodsQuery(GoodsUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // A reply can arrive after the row was recycled for another item. Comparing with
                // the holder's current UUID drops replies meant for the earlier item.
                if (!GoodsUUID.equals(finalHolder.goodsUUID)) return;
                // The reply is cast to LimitGoodsJsonbean. Only a successful reply with at least
                // one entry takes the limited-sale path, and only its first entry is read.
                if (result.isSucc() && ((LimitGoodsJsonbean) result).getPostlist() != null
                        && ((LimitGoodsJsonbean) result).getPostlist().size() > 0) {
                    LimitGoodsJsonbean one = (LimitGoodsJsonbean) result;
                    if (one.isSucc() && one.getPostlist() != null && one.getPostlist().size() > 0) {
                        LimitGoodsJsonbean.PostlistEntity baseInfo = one.getPostlist().get(0);
                        int duration = baseInfo.getBaseinfo().getLeftSecond();
                        // Remaining stock is the limit count minus the sold count. For example,
                        // limit 20 and sold 20 give 0, which forces the original price even while
                        // seconds remain.
                        int currentCount = baseInfo.getBaseinfo().getLimitCount() - baseInfo.getBaseinfo().getSoldCount();

                        // This test and the next are exact opposites, so exactly one price and
                        // suffix is written: the unit price with the original-price suffix when
                        // time or stock has run out, and the limit price with the limited-purchase
                        // suffix otherwise.
                        if (duration <= 0||currentCount<=0) {
                            finalHolder.txt_price.setText("￥" + baseInfo.getBaseinfo().getUnitPrice() + "（原价）");
                            unitPrice = baseInfo.getBaseinfo().getUnitPrice();
                        }
                        if (duration > 0&&currentCount>0) {
                            unitPrice = baseInfo.getBaseinfo().getLimitPrice();
                            finalHolder.txt_price.setText("￥" + baseInfo.getBaseinfo().getLimitPrice() + "（限购价）");
                        }

                        // Details are fetched only after the price has been chosen. This reply
                        // fills image, unit and title but never the price.
                        RecipeNetApi.RecipeQueryOnegoods(GoodsUUID, new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                if (!GoodsUUID.equals(finalHolder.goodsUUID)) return;
                                if (result.isSucc()) {
                                    GoodsOneBean bean = (GoodsOneBean) result;
                                    // Only the first goods entry is used. An empty list leaves
                                    // image, unit and title unchanged.
                                    if (bean.getPostlist().size()>0) {
                                        GoodsOneBean.PostlistEntity baseInfo = bean.getPostlist().get(0);
                                        entity=bean.getPostlist().get(0);
                                        // The first image loads only when the image count is
                                        // positive and the first URL is non-empty. An empty unit
                                        // or title likewise leaves its view unchanged.
                                        if (baseInfo.getBaseinfo().getImageCount() > 0) {
                                            String strHolder = baseInfo.getBaseinfo().getImagelist().get(0);
                                            if (!TextUtils.isEmpty(strHolder)) {
                                                FrescoUtils.showImage(finalHolder.img_content, strHolder);
                                            }
                                        }
                                        String strHolder = baseInfo.getBaseinfo().getUnit();
                                        if (!TextUtils.isEmpty(strHolder)) {
                                            finalHolder.txt_weight.setText(strHolder);
                                        }
                                        strHolder = baseInfo.getBaseinfo().getTitle();
                                        if (!TextUtils.isEmpty(strHolder)) {
                                            finalHolder.txt_name.setText(strHolder);
                                        }

                                    }
                                }
                            }
                        });

                    }
                } else {
                    // When the limited-sale query fails or returns no goods, the plain goods query
                    // also supplies the price, shown with neither suffix.
                    RecipeNetApi.RecipeQueryOnegoods(GoodsUUID, new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            // This is the same guard against a recycled row as in the callbacks
                            // above.
                            if (!GoodsUUID.equals(finalHolder.goodsUUID)) return;
                            if (result.isSucc()) {
                                GoodsOneBean bean = (GoodsOneBean) result;
                                if (bean.getPostlist().size() > 0) {
                                    GoodsOneBean.PostlistEntity baseInfo = bean.getPostlist().get(0);
                                    entity=bean.getPostlist().get(0);
                                    if (baseInfo.getBaseinfo().getImageCount() > 0) {
                                        String strHolder = baseInfo.getBaseinfo().getImagelist().get(0);
                                        if (!TextUtils.isEmpty(strHolder)) {
                                            FrescoUtils.showImage(finalHolder.img_content, strHolder);
                                        }
                                    }
                                    String strHolder = baseInfo.getBaseinfo().getUnit();
                                    if (!TextUtils.isEmpty(strHolder)) {
                                        finalHolder.txt_weight.setText(strHolder);
                                    }
                                    strHolder = baseInfo.getBaseinfo().getTitle();
                                    if (!TextUtils.isEmpty(strHolder)) {
                                        finalHolder.txt_name.setText(strHolder);
                                    }

                                    // The float is appended to the yuan sign, so for example 12.5f
                                    // is shown as "￥12.5".
                                    float num = baseInfo.getBaseinfo().getUnitPrice();
                                    strHolder = "￥" + num;
                                    if (!TextUtils.isEmpty(strHolder)) {
                                        finalHolder.txt_price.setText(strHolder);
                                    }
                                    // unitPrice takes the same price as the price text.
                                    unitPrice=num;
                                }
                            }
                        }
                    });

                }

            }
        });


        return convertView;
    }

    /**
     * Holds the row's views, which ButterKnife binds in the constructor through the ViewBinder
     * class.
     */
    static class ViewHolder {
        @Bind(R.id.txt_weight)
        TextView txt_weight;
        @Bind(R.id.img_content)
        SimpleDraweeView img_content;
        @Bind(R.id.txt_name)
        TextView txt_name;
        @Bind(R.id.txt_price)
        TextView txt_price;
        @Bind(R.id.txt_count)
        TextView txt_count;

        /**
         * The UUID of the goods this row was last bound to. getView writes it and the network
         * callbacks compare against it.
         */
        String goodsUUID;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
