/*
 * Lists shopping-cart goods, one row per entry. Each row shows its price and count at once, then
 * fills image, unit, title and check state from a per-goods query when the goods UUID is
 * non-empty. The subtract, add and image controls call the cart services and post EventUpdateCount
 * on the default EventBus: flag 0 for a decrease, 1 for an increase, 2 for an image tap, and 3 for
 * a decrease at a count of one or less. The checkbox posts flag 1 or 0 carrying the row's whole
 * value. Selection is kept in a static position-to-Boolean map that setItems rebuilds for each new
 * list.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventAddLimitGoodsNotok;
import com.drarevia.vegan.event.EventUpdateCount;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.GoodsOneBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.LimitGoodsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.ShopCarReduce;
import com.drarevia.vegan.model.bean.jsonbean.ShopcarBean;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ShopcarAdapter extends VeganBaseAdapter<ShopcarBean.PostlistEntity> {
    /**
     * Static, so every ShopcarAdapter instance and every caller of getIsSelected shares one map.
     * Its keys are row positions and its values record whether the row's box was checked.
     */
    private static HashMap<Integer, Boolean> isSelected;
    /**
     * Set to the count of the row most recently bound and raised by one after each successful add,
     * so it does not hold a per-row value.
     */
    private int goodsCount = 0;
    private Context context;
    public ShopcarAdapter(Context context) {
        super(context);
        this.context = context;
        // Each new adapter replaces the shared map, so selections stored by an earlier instance
        // are dropped here.
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }
    /**
     * One object for all rows. Each row's goods query overwrites it with its first result, and the
     * listeners below only check that it is non-null before posting.
     */
    private  GoodsOneBean.PostlistEntity entity = new GoodsOneBean.PostlistEntity();
    // 初始化isSelected的数据
    private void initDate(){
        // Only adds keys from the current map size up to getCount(). For example, with 3 entries
        // and 5 items, positions 3 and 4 are added as false.
        if (itemList !=null) {
            for(int i=isSelected.size(); i<getCount();i++) {
                getIsSelected().put(i,false);
            }
        }
    }
      @Override
    public void setItems(List<ShopcarBean.PostlistEntity> itemList) {
        // super.setItems must run first so getCount() already reflects the new list when initDate
        // fills the map, which is emptied so no selection stays at a position of the old list.
        super.setItems(itemList);
        isSelected.clear();
        initDate();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;

        // A recycled row view already carries its holder in its tag, so views are bound only when
        // a new row is inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_recipe_shopcar, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final ShopcarBean.PostlistEntity base = getItem(position);
        // One-element arrays let the anonymous listeners below, which may capture only effectively
        // final locals, read and change this row's count and unit price after getView returns.
        final int[] strCount = {base.getBaseinfo().getLotusGoodsCount()};
        final float[] strPriceUnit = {base.getBaseinfo().getLotusGoodsPrice()};
        float num  = base.getBaseinfo().getLotusGoodsPrice();
        // The float is appended with Java's default formatting, so 2.5 shows as ￥2.5 and 3 as
        // ￥3.0.
        holder.txt_price.setText("￥"+num);
        goodsCount = strCount[0];
        holder.txt_count.setText(""+strCount[0]);
        // The goods query and the subtract, add and image listeners are set up only for rows with
        // a non-empty goods UUID. The checkbox listener below is set for every row.
        if(!TextUtils.isEmpty(base.getBaseinfo().getLotusGoodsUUID())){
            final ViewHolder holderRef = holder;
            // The reply arrives after getView has returned, so image, unit, title and check state
            // are written through the captured holder when it comes. The count and price shown
            // above come from the cart entry itself.
            RecipeNetApi.RecipeQueryOnegoods(base.getBaseinfo().getLotusGoodsUUID() , new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    // Only a successful reply with at least one goods entry updates the row, and
                    // only its first entry is used.
                    if(result.isSucc()){
                        GoodsOneBean bean = (GoodsOneBean)result;
                        if (bean.getPostlist().size()>0) {
                            GoodsOneBean.PostlistEntity baseInfo = bean.getPostlist().get(0);
                            entity = bean.getPostlist().get(0);
                            if (baseInfo.getBaseinfo().getImageCount()>0) {
                                String strHolder = baseInfo.getBaseinfo().getImagelist().get(0);
                                if(!TextUtils.isEmpty(strHolder)) {
                                    FrescoUtils.showImage(holderRef.img_content, strHolder);
                                }
                            }
                            String strHolder = baseInfo.getBaseinfo().getUnit();
                            if(!TextUtils.isEmpty(strHolder)) {
                                holderRef.txt_weight.setText("/"+strHolder);
                            }
                            strHolder = baseInfo.getBaseinfo().getTitle();
                            if(!TextUtils.isEmpty(strHolder)) {
                                holderRef.txt_name.setText(strHolder);
                            }
                            // The box is checked when the goods has a positive topFlag or the cart
                            // entry's status is the string "true". This runs after getView has set
                            // the box from the selection map, so it can override that state.
                            if(baseInfo.getBaseinfo().getTopFlag() > 0 ||  base.getBaseinfo().getStatus().equals("true") ){
                                holderRef.check_select.setChecked(true);
                            }else{
                                holderRef.check_select.setChecked(false);
                            }

                        }
                    }
                }
            });

            holder.txt_subtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current local time, formatted as year-month-day hours:minutes:seconds,
                    // is sent with the reduce request.
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = sDateFormat.format(new java.util.Date());
                    // Only counts above one are reduced on the server. At one or below nothing is
                    // sent, and flag 3 is posted with the current count instead.
                    if(strCount[0] > 1){
                        RecipeNetApi.RecipeReduceOnegoods(UserUtil.getUser().getShoppingCartUUID(),base.getBaseinfo().getLotusGoodsUUID(),date,"selected", new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                if(result.isSucc()){
                                    ShopCarReduce reduce = (ShopCarReduce)result;
                                    // When the reply carries a cart entry, its count becomes the
                                    // new count. Otherwise the local count is lowered by one, for
                                    // example from 3 to 2.
                                    if(reduce.getPostlist() !=null && reduce.getPostlist().size() > 0){
                                        strCount[0] =  reduce.getPostlist().get(0).getBaseinfo().getLotusGoodsCount();
                                        holderRef.txt_count.setText("" + strCount[0]);
                                        if(entity != null){
                                            EventUpdateCount event = new EventUpdateCount();
                                            event.flag = 0;
                                            // An unchecked row reports a price change of 0, so a
                                            // decrease moves the total of selected goods by one
                                            // unit price only for checked rows.
                                            if(holderRef.check_select.isChecked()){
                                                event.subPrice = strPriceUnit[0];
                                            }else{
                                                event.subPrice = 0;
                                            }
                                            event.GoodsNum = strCount[0];
                                            event.GoodsUUID = base.getBaseinfo().getLotusGoodsUUID();
                                            event.position = position;
                                            EventBus.getDefault().post(event);
                                        }
                                    }else {
                                        strCount[0] -- ;
                                        holderRef.txt_count.setText("" + strCount[0]);
                                        if(entity != null){
                                            EventUpdateCount event = new EventUpdateCount();
                                            event.flag = 0;
                                            if(holderRef.check_select.isChecked()){
                                                event.subPrice = strPriceUnit[0];
                                            }else{
                                                event.subPrice = 0;
                                            }
                                            event.GoodsNum = strCount[0];
                                            event.GoodsUUID = base.getBaseinfo().getLotusGoodsUUID();
                                            event.position = position;
                                            EventBus.getDefault().post(event);
                                        }
                                    }

                                }
                            }
                        });
                    }else{
                        EventUpdateCount event = new EventUpdateCount();
                        event.flag = 3;
                        event.position = position;
                        event.GoodsNum = strCount[0];
                        EventBus.getDefault().post(event);
                    }
                }
            });
            holder.txt_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Adding first asks for the goods' purchase limit. A failed or empty reply
                    // skips the check, and the else branch below adds straight away.
                    CommonNetApi.limitShopgoodsQuery(base.getBaseinfo().getLotusGoodsUUID(), new INetApi() {
                        @Override
                        public void onFinished(JsonBeanBase result) {
                            LimitGoodsJsonbean one = (LimitGoodsJsonbean) result;
                            if (one.isSucc() && one.getPostlist()!=null&& one.getPostlist().size()>0 ) {
                                // The limit applies only when topFlag is 0. For any other value
                                // neither an add nor a refusal follows.
                                if(one.getPostlist().get(0).getBaseinfo().getTopFlag() == 0) {
                                    int duration = one.getPostlist().get(0).getBaseinfo().getLeftSecond();
                                    // Units still allowed = limit − sold − already in this cart.
                                    // For example, limit 10, sold 6 and 3 in the cart leave 1, so
                                    // the add proceeds. With 4 in the cart the result is 0, and
                                    // EventAddLimitGoodsNotok is posted.
                                    int count = one.getPostlist().get(0).getBaseinfo().getLimitCount() - one.getPostlist().get(0).getBaseinfo().getSoldCount() - strCount[0];
                                    Date currentTime = new Date(System.currentTimeMillis());
                                    long[] diff = {duration};
                                    diff[0] = duration;
                                    diff[0] = diff[0] - 1;
                                    // Both the seconds left and the units left must be positive,
                                    // so a limit whose time has run out also refuses the add.
                                    if (duration > 0 && count > 0) {
                                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        String date = sDateFormat.format(new java.util.Date());
                                        RecipeNetApi.recipeAddshoppingcar(UserUtil.getUser().getShoppingCartUUID(), base.getBaseinfo().getLotusGoodsUUID(), date, date, "selected", new INetApi() {
                                            @Override
                                            public void onFinished(JsonBeanBase result) {

                                                if (result.isSucc()) {
                                                    // The count changes only after the server accepts
                                                    // the add, so a failed request leaves the shown
                                                    // count as it was.
                                                    goodsCount++;
                                                    strCount[0]++;
                                                    holderRef.txt_count.setText("" + strCount[0]);
                                                    if (entity != null) {
                                                        EventUpdateCount event = new EventUpdateCount();
                                                        event.flag = 1;
                                                        // As for a decrease, only a checked row reports its
                                                        // unit price, here as addPrice.
                                                        if(holderRef.check_select.isChecked()){
                                                            event.addPrice = strPriceUnit[0];
                                                        }else{
                                                            event.addPrice = 0;
                                                        }
                                                        event.GoodsNum = strCount[0];
                                                        event.GoodsUUID = base.getBaseinfo().getLotusGoodsUUID();
                                                        event.position = position;
                                                        EventBus.getDefault().post(event);
                                                    }

                                                }
                                            }
                                        });
                                    } else {
                                        EventBus.getDefault().post(new EventAddLimitGoodsNotok());
                                    }
                                }
                            } else {
                                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String date = sDateFormat.format(new java.util.Date());
                                RecipeNetApi.recipeAddshoppingcar(UserUtil.getUser().getShoppingCartUUID(), base.getBaseinfo().getLotusGoodsUUID(),date, date, "selected", new INetApi() {
                                    @Override
                                    public void onFinished(JsonBeanBase result) {

                                        if (result.isSucc()) {
                                            goodsCount++;
                                            strCount[0]++;
                                            holderRef.txt_count.setText("" + strCount[0]);
                                            if (entity != null) {
                                                EventUpdateCount event = new EventUpdateCount();
                                                event.flag = 1;
                                                if(holderRef.check_select.isChecked()){
                                                    event.addPrice = strPriceUnit[0];
                                                }else{
                                                    event.addPrice = 0;
                                                }
                                                event.GoodsNum = strCount[0];
                                                event.GoodsUUID = base.getBaseinfo().getLotusGoodsUUID();
                                                event.position = position;
                                                EventBus.getDefault().post(event);
                                            }

                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });
            holder.img_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the image changes nothing locally. It posts flag 2 with the goods
                    // UUID, count and position for a subscriber to act on.
                    EventUpdateCount event = new EventUpdateCount();
                    event.flag = 2;
                    event.GoodsUUID = base.getBaseinfo().getLotusGoodsUUID();
                    event.GoodsNum = strCount[0];
                    event.position = position;
                    EventBus.getDefault().post(event);
                }
            });
        }
        holder.check_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled itself, so its state is the row's new selection,
                // even where the server's status checked it apart from isSelected.
                if (holder.check_select.isChecked()) {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);

                    // A checked row posts flag 1 with checked = true, adding unit price × count.
                    // For example, 2.5 × 4 posts 10.0.
                    if (entity != null) {
                        EventUpdateCount event = new EventUpdateCount();
                        event.flag = 1;
                        event.addPrice = strPriceUnit[0] * strCount[0];
                        event.GoodsNum = strCount[0];
                        event.position = position;
                        event.GoodsUUID = base.getBaseinfo().getLotusGoodsUUID();
                        event.checked = true;
                        EventBus.getDefault().post(event);
                    }

                } else {
                    // An unchecked row posts flag 0 with checked = false, subtracting unit
                    // price × count.
                    isSelected.put(position, false);
                    setIsSelected(isSelected);

                    if (entity != null) {
                        EventUpdateCount event = new EventUpdateCount();
                        event.flag = 0;
                        event.position = position;
                        event.GoodsUUID = base.getBaseinfo().getLotusGoodsUUID();
                        // For example, unit price 2.5 and count 4 subtract 10.0.
                        event.subPrice = strPriceUnit[0] * strCount[0];
                        event.GoodsNum = strCount[0];
                        event.checked = false;
                        EventBus.getDefault().post(event);
                    }
                }

            }
        });
        // The box is set from the selection map on every bind, so a recycled view first shows this
        // position's stored state. A key must exist for every position, which setItems and the
        // constructor fill through initDate.
        holder.check_select.setChecked(getIsSelected().get(position));
        return convertView;
    }
    /**
     * Returns the shared map itself, so any change a caller makes is seen by every row of the
     * adapter.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        ShopcarAdapter.isSelected = isSelected;
    }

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
        @Bind(R.id.txt_subtract)
        TextView txt_subtract;
        @Bind(R.id.txt_add)
        TextView txt_add;
        @Bind(R.id.check_select)
        CheckBox check_select;

        /**
         * ButterKnife fills each field from the ID in its Bind annotation when the holder is built
         * for an inflated row.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
