/*
 * Shows the user's shopping cart as a column of inflated rows and keeps a running total of the
 * selected goods. getShopDatas fetches the cart and keeps only entries that have a goods UUID in
 * GoodsUUids, and initFoodMaterial inflates one row per entry; each row queries its goods to fill
 * in image, unit, title and starting check state. Row buttons ask the server to delete, decrease
 * or increase a goods count, and their callbacks adjust the count text and totalPrice. Row check
 * boxes add or remove the goods UUID in GoodsUUIDs, the select-all box and the checkAll flag keep
 * the rows and the box in step, and onSettle hands GoodsUUIDs to the commit screen.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventMsgOrderBadge;
import com.drarevia.vegan.event.EventOrderOkToCar;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.GoodsBean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsOneBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.LimitGoodsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.ShopCarReduce;
import com.drarevia.vegan.model.bean.jsonbean.ShopcarBean;
import com.drarevia.vegan.util.Util;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/*
* 购物车
* */

public class ShopCarSecondActivity extends BaseActivity {


    //保存所有goodsuuid
    private List<ShopcarBean.PostlistEntity> GoodsUUids;

    //保存选中的商品的GoodsUUIDs
    private ArrayList<CharSequence> GoodsUUIDs;

    //商品列表(数量)
    private ArrayList<GoodsBean> GoodsBeanList;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.check_select_all)
    CheckBox check_select_all;
    @Bind(R.id.txt_allmoney)
    TextView txt_allmoney;
    @Bind(R.id.txt_settle)
    TextView txt_settle;
    @Bind(R.id.layout_food_material)
    LinearLayout layout_food_material;
    private List<GoodsOneBean> Goods;
    /**
     * Sum of rounded price times count over the checked rows. It is never recomputed from scratch:
     * each check, uncheck, add, subtract or delete callback moves it by its own amount, and only a
     * reload or a cleared select-all sets it back to 0.
     */
    private float totalPrice = 0;

    Boolean flag = false;
    private int count = 0;
    private int checkCount = 0;
    /**
     * Guard for the select-all listener: while it is false that listener does nothing. Row
     * listeners set it false around their own setChecked on check_select_all, so showing the
     * all-selected state does not check or uncheck every row.
     */
    private boolean checkAll = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_second);
        // The views must be bound before initview, which reads img_more, check_select_all and
        // layout_food_material straight away.
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy. Until then, any
        // EventOrderOkToCar reloads the cart.
        EventBus.getDefault().register(this);
        initview();


    }


    /**
     * //初始化控件
     */
    private void initview() {
        // text_title is not declared in this class, so the check allows for a layout where it is
        // not set.
        if (text_title != null) text_title.setText("购物车");
        if (img_more != null) img_more.setVisibility(View.GONE);

        // The lists have to exist before getShopDatas, which returns without any request while
        // GoodsBeanList or GoodsUUids is null.
        GoodsUUIDs = new ArrayList<CharSequence>();
        GoodsBeanList = new ArrayList<GoodsBean>();
        GoodsUUids = new ArrayList<ShopcarBean.PostlistEntity>();
        Goods = new ArrayList<GoodsOneBean>();
        //一进来就获取数据
        getShopDatas();

        // Checking select-all while checkAll is true checks every row that has a goods UUID, and
        // each row's own listener then adds its amount and UUID. Unchecking it while checkAll is
        // true turns every row off and forces the total and the selection to zero and empty.
        check_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked && checkAll) {

                    //children:类似listview的adapter里面的item，即里面的每个组件，以便于对其遍历。
                    for (int i = 0; i < layout_food_material.getChildCount(); i++) {
                        View vTag = layout_food_material.getChildAt(i);
                        final CheckBox checkBox = (CheckBox) vTag.findViewById(R.id.check_select);
                        // Each box is turned off first so the setChecked(true) that follows is a
                        // real change and fires the row listener. A row that was already on
                        // therefore has its amount taken off and then added again.
                        if (checkBox != null) checkBox.setChecked(false);
                        // Index i is used for both the row and GoodsUUids because the rows are
                        // added in GoodsUUids order, and delete removes the entry and the row at
                        // the same index.
                        if (checkBox != null && !TextUtils.isEmpty(GoodsUUids.get(i).getBaseinfo().getLotusGoodsUUID()))
                            checkBox.setChecked(true);
                    }

                } else {
                    // With checkAll false, a row listener is changing this box only to show the
                    // combined state, so the rows are left as they are.
                    if (checkAll) {

                        //children:类似listview的adapter里面的item，即里面的每个组件，以便于对其遍历。
                        for (int i = 0; i < layout_food_material.getChildCount(); i++) {
                            View vTag = layout_food_material.getChildAt(i);
                            final CheckBox checkBox = (CheckBox) vTag.findViewById(R.id.check_select);
                            if (checkBox != null) checkBox.setChecked(false);
                        }
                        totalPrice = 0;
                        GoodsUUIDs.clear();
                        // The row listeners have already subtracted as each box went off, and the
                        // reset here makes the end state exact. Math.round(x * 100) / 100.0F keeps
                        // two decimals for display, e.g. 3.456 gives 345.6, rounds to 346 and
                        // shows 3.46.
                        txt_allmoney.setText(Math.round(totalPrice * 100) / 100.0F + "");

                    }


                }
            }
        });


    }


    /**
     * //获取数据
     */
    private void getShopDatas() {
        // Resets the display, both lists and GoodsUUIDs (the selection) before the request.
        txt_allmoney.setText("0.0");
        // clearDisappearingChildren also drops rows still playing a removal animation, so no old
        // row stays on screen behind the reload.
        if (layout_food_material != null) {
            layout_food_material.removeAllViews();
            layout_food_material.clearDisappearingChildren();
            if (txt_allmoney != null) txt_allmoney.setText("0.0");
            // Returns before any network call if the lists have not been created yet.
            if (GoodsBeanList == null || GoodsUUids == null) return;
            // The selection is cleared before the request, so after a reload the rows only come
            // back checked through their own goods queries.
            GoodsUUIDs.clear();
            GoodsUUids.clear();
            GoodsBeanList.clear();

            // The callback calls hideWait before it looks at the result, so the indicator is taken
            // down whether the call succeeded or not.
            showWait();
            RecipeNetApi.RecipeQueryshopcar(new INetApi() {


                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        // The cast assumes a successful cart query delivers a ShopcarBean.
                        ShopcarBean bean = (ShopcarBean) result;//购物车
                        // Goods are shown only when both the list and getCause are non-null; in
                        // every other case select-all is disabled and the cart stays empty.
                        if (bean.getPostlist() != null && bean.getCause() != null) {
                            // The server list, less entries with an empty goods UUID, replaces
                            // GoodsUUids, and from here the row order follows it.
                            GoodsUUids = bean.getPostlist();
                            // Walking backwards keeps the indexes still to be visited valid while
                            // removing. With entries A, empty, B it checks index 2, removes index
                            // 1 and then checks index 0.
                            for (int j = GoodsUUids.size() - 1; j >= 0; j--) {
                                if (TextUtils.isEmpty(GoodsUUids.get(j).getBaseinfo().getLotusGoodsUUID()))
                                    GoodsUUids.remove(j);
                            }

                            if (bean.getPostlist().size() == 0) check_select_all.setEnabled(false);

                            // GoodsBeanList gets the count and UUID of each entry, read through
                            // bean.getPostlist().
                            for (int i = 0; i < bean.getPostlist().size(); i++) {

                                GoodsBean one = new GoodsBean();
                                one.setLotusGoodsCount(bean.getPostlist().get(i).getBaseinfo().getLotusGoodsCount());
                                one.setLotusGoodsUUID(bean.getPostlist().get(i).getBaseinfo().getLotusGoodsUUID());
                                GoodsBeanList.add(one);
                            }
                            // The total starts at 0 here and is built up afterwards, as each row's
                            // goods query sets its box and the row listener adds that row's
                            // amount.
                            totalPrice = 0;
                            txt_allmoney.setText(totalPrice + "");
                            initFoodMaterial();

                        } else {
                            check_select_all.setEnabled(false);
                        }
                    } else {
                        check_select_all.setEnabled(false);
                    }


                }
            });
        }
    }


    /**
     * //初始化配料表
     */

    private void initFoodMaterial() {
        if (layout_food_material != null) {
            // Rows are always rebuilt from scratch from GoodsUUids, with no reuse of the previous
            // row views.
            layout_food_material.removeAllViews();
            if (GoodsUUids == null) return;
            // This local count hides the field of the same name; it is the number of rows to
            // build.
            int count = GoodsUUids.size();
            if (count == 0) {

                layout_food_material.setVisibility(View.GONE);
                check_select_all.setEnabled(false);
            } else {
                layout_food_material.setVisibility(View.VISIBLE);
                check_select_all.setEnabled(true);
                // Row i is built from entry i and added as child i, and the select-all loop and
                // the delete handler depend on that matching order.
                for (int i = 0; i < count; i++) {
                    //拿到对应position的item
                    final ShopcarBean.PostlistEntity item = GoodsUUids.get(i);
                    //进行控件查找

                    View v = getLayoutInflater().inflate(R.layout.adapter_recipe_shopcar, null);


                    final TextView txt_weight = (TextView) v.findViewById(R.id.txt_weight);
                    final TextView txt_delete = (TextView) v.findViewById(R.id.txt_delete);
                    final SimpleDraweeView img_content = (SimpleDraweeView) v.findViewById(R.id.img_content);
                    final TextView txt_name = (TextView) v.findViewById(R.id.txt_name);
                    final TextView txt_price = (TextView) v.findViewById(R.id.txt_price);


                    final TextView txt_count = (TextView) v.findViewById(R.id.txt_count);
                    final TextView txt_subtract = (TextView) v.findViewById(R.id.txt_subtract);
                    final TextView txt_add = (TextView) v.findViewById(R.id.txt_add);

                    //选中
                    final CheckBox check_select = (CheckBox) v.findViewById(R.id.check_select);


                    txt_delete.setVisibility(View.VISIBLE);
                    // Price and count come from the cart entry, while name, unit and image are
                    // filled later by the per-row goods query.
                    txt_price.setText(item.getBaseinfo().getLotusGoodsPrice() + "");
                    txt_count.setText(item.getBaseinfo().getLotusGoodsCount() + "");

                    // uuidGood is kept for the delete callback, which finds the entry by this
                    // value rather than by i, because earlier deletions shift the indexes.
                    final String uuidGood = GoodsUUids.get(i).getBaseinfo().getLotusGoodsUUID();
                    // Restores the checked state for goods already selected. The row listener is
                    // attached further down, so this does not add to the total.
                    if (GoodsUUIDs != null && GoodsUUIDs.size() > 0)
                        if (GoodsUUIDs.contains(GoodsUUids.get(i).getBaseinfo().getLotusGoodsUUID()))
                            check_select.setChecked(true);

                    //删除
                    txt_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ShopCarSecondActivity.this);
                            // The request is sent only from the confirm button; cancel just closes
                            // the dialog.
                            builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The delete is sent only while entries and rows are equal in
                                    // number, so index k means the same goods in both.
                                    if (GoodsUUids.size() == layout_food_material.getChildCount()) {

                                        showWait();
                                        RecipeNetApi.RecipeSubstratOnegoods(UserUtil.getUser().getShoppingCartUUID(),
                                                uuidGood, new INetApi() {
                                                    @Override
                                                    public void onFinished(JsonBeanBase result) {
                                                        hideWait();
                                                        if (result.isSucc()) {
                                                            Util.toastShort(ShopCarSecondActivity.this, "刪除成功");
                                                            /**
                                                             * 已勾选状态删除商品后更新价格
                                                             */

                                                            if (check_select.isChecked()) {
                                                                // A checked row loses its whole line amount, the
                                                                // rounded price times the count shown, e.g. 2.50 × 3
                                                                // takes 7.50 off.
                                                                totalPrice -= Math.round(item.getBaseinfo().getLotusGoodsPrice() * 100) / 100.0F * Integer.parseInt(txt_count.getText().toString());
                                                                txt_allmoney.setText(Math.round(totalPrice * 100) / 100.0F + "");
                                                                if (GoodsUUIDs.contains(uuidGood))
                                                                    GoodsUUIDs.remove(uuidGood);
                                                            }

                                                            for (int k = 0; k < GoodsUUids.size(); k++) {

                                                                // When only one entry is left, select-all is turned
                                                                // off and disabled. With checkAll true, turning it
                                                                // off also unchecks the remaining rows and zeroes
                                                                // the total.
                                                                if (GoodsUUids.size() == 1) {
                                                                    if (check_select_all != null) {
                                                                        check_select_all.setChecked(false);
                                                                        check_select_all.setEnabled(false);
                                                                    }
                                                                }
                                                                // Removes the entry with the matching UUID together
                                                                // with the row at the same index, which keeps the
                                                                // two in step for later deletes and for the
                                                                // select-all loop.
                                                                if (GoodsUUids.get(k).getBaseinfo().getLotusGoodsUUID().equals(uuidGood)) {
                                                                    GoodsUUids.remove(k);
                                                                    if (layout_food_material.getChildCount() > k)
                                                                        layout_food_material.removeViewAt(k);
                                                                }

                                                            }

                                                        }
                                                    }
                                                });

                                    }
                                }
                            }).setNegativeButton("取消", null).show();
                            AlertDialog dialog = builder.create();
                            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                            params.width = 200;
                            params.height = 50;
                            dialog.getWindow().setAttributes(params);

                        }
                    });

                    //查询单个信息
                    img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail screen only if the goods can still be queried;
                            // otherwise a toast is shown and the user stays here.
                            showWait();
                            RecipeNetApi.RecipeQueryOnegoods(item.getBaseinfo().getLotusGoodsUUID(), new INetApi() {
                                @Override
                                public void onFinished(JsonBeanBase result) {
                                    hideWait();
                                    if (result.isSucc()) {
                                        GoodsOneBean bean = (GoodsOneBean) result;

                                        Intent intent = new Intent(ShopCarSecondActivity.this, RecipeShopcardetailActivity.class);
                                        intent.putExtra("GoodsUUID", item.getBaseinfo().getLotusGoodsUUID());
                                        // The count passed on is the one currently shown in the
                                        // row, which add and subtract may have changed since the
                                        // cart was loaded.
                                        intent.putExtra("GoodsNum", Integer.parseInt(txt_count.getText().toString()) + "");
                                        // PostUUID is given the goods UUID as well.
                                        intent.putExtra("PostUUID", item.getBaseinfo().getLotusGoodsUUID() + "");
                                        startActivity(intent);
                                    } else {
                                        Util.toastShort(ShopCarSecondActivity.this, "抱歉，该商品已下架");
                                    }

                                }
                            });

                        }
                    });

                    //减
                    txt_subtract.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The request carries the current time as yyyy-MM-dd HH:mm:ss in the
                            // device's default time zone.
                            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String date = sDateFormat.format(new java.util.Date());
                            //小于为1的时候只能删除
                            if (Integer.parseInt(txt_count.getText().toString()) > 1) {
                                RecipeNetApi.RecipeReduceOnegoods(UserUtil.getUser().getShoppingCartUUID(), item.getBaseinfo().getLotusGoodsUUID(), date, "selected", new INetApi() {
                                    @Override
                                    public void onFinished(JsonBeanBase result) {
                                        if (result.isSucc()) {

                                            ShopCarReduce o = (ShopCarReduce) result;
                                            if (o.getPostlist()!=null&&o.getPostlist().size()>0){
                                                // The new count is taken from the server's reply,
                                                // not worked out on the device.
                                                txt_count.setText(o.getPostlist().get(0).getBaseinfo().getLotusGoodsCount() + "");
                                                if (check_select.isChecked()) {
                                                    // A checked row loses one unit's rounded price, e.g.
                                                    // a price of 2.499 rounds to 2.50 and that is what
                                                    // is subtracted.
                                                    totalPrice -= Math.round(item.getBaseinfo().getLotusGoodsPrice() * 100) / 100.0F;
                                                    txt_allmoney.setText(Math.round(totalPrice * 100) / 100.0F + "");
                                                }
                                            }

                                        }
                                    }
                                });

                            }
                        }
                    });


                    //加
                    txt_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            /**
                             * 购物车产品加减检测
                             */
                            CommonNetApi.limitShopgoodsQuery(item.getBaseinfo().getLotusGoodsUUID(), new INetApi() {
                                @Override
                                public void onFinished(JsonBeanBase result) {

                                    LimitGoodsJsonbean one = (LimitGoodsJsonbean) result;

                                    /**
                                     * 判断是不是限时限量商品
                                     *
                                     * 是限时限量 又到达限量或到达限时 则不给通过 否则给通过
                                     leftSecond //剩余秒数
                                     LimitCount //限购数量
                                     soldCount  //卖出数量
                                     *
                                     */
                                    if (one.isSucc() && one.getPostlist() != null && one.getPostlist().size() > 0) {
                                        if (one.getPostlist().get(0).getBaseinfo().getTopFlag() == 0) {
                                            int duration = one.getPostlist().get(0).getBaseinfo().getLeftSecond();
                                            // The remaining allowance is the limit minus the
                                            // amount sold minus the count already in this cart.
                                            // With limit 10 and 6 sold, a count of 3 leaves 1 and
                                            // the add goes ahead, while a count of 4 leaves 0 and
                                            // the add is skipped.
                                            int currentCount = one.getPostlist().get(0).getBaseinfo().getLimitCount() - one.getPostlist().get(0).getBaseinfo().getSoldCount() - Integer.parseInt(txt_count.getText().toString());
                                            java.util.Date now = new java.util.Date(System.currentTimeMillis());
                                            long[] diff = {duration};

                                            diff[0] = duration;
                                            diff[0] = diff[0] - 1;

                                            // Both the seconds left and the allowance must be
                                            // above zero; otherwise no request is sent and no
                                            // message is shown.
                                            if (duration > 0 && currentCount > 0) {
                                                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                String date = sDateFormat.format(new java.util.Date());

                                                RecipeNetApi.recipeAddshoppingcar(UserUtil.getUser().getShoppingCartUUID(), item.getBaseinfo().getLotusGoodsUUID(), date, date, "selected", new INetApi() {
                                                    @Override
                                                    public void onFinished(JsonBeanBase result) {
                                                        if (result.isSucc()) {
                                                            // Unlike subtract, the new count is the shown count
                                                            // plus one, not a value read from the reply.
                                                            txt_count.setText(Integer.parseInt(txt_count.getText().toString()) + 1 + "");
                                                            if (check_select.isChecked()) {
                                                                // A checked row gains one unit's rounded price, the
                                                                // mirror of the subtract branch.
                                                                totalPrice += Math.round(item.getBaseinfo().getLotusGoodsPrice() * 100) / 100.0F;
                                                                txt_allmoney.setText(Math.round(totalPrice * 100) / 100.0F + "");
                                                            }
                                                        }
                                                    }
                                                });

                                            }
                                        } else {
                                            Util.toastShort(ShopCarSecondActivity.this, "抱歉，抢购商品数量有限");

                                        }
                                    } else {


                                        // With no usable limit data the goods is added directly,
                                        // with the same request and total update as the checked
                                        // path above.
                                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        String date = sDateFormat.format(new java.util.Date());

                                        RecipeNetApi.recipeAddshoppingcar(UserUtil.getUser().getShoppingCartUUID(), item.getBaseinfo().getLotusGoodsUUID(), date, date, "selected", new INetApi() {
                                            @Override
                                            public void onFinished(JsonBeanBase result) {
                                                if (result.isSucc()) {
                                                    txt_count.setText(Integer.parseInt(txt_count.getText().toString()) + 1 + "");
                                                    if (check_select.isChecked()) {
                                                        totalPrice += Math.round(item.getBaseinfo().getLotusGoodsPrice() * 100) / 100.0F;
                                                        txt_allmoney.setText(Math.round(totalPrice * 100) / 100.0F + "");
                                                    }
                                                }
                                            }
                                        });


                                    }


                                }
                            });


                        }
                    });

                    //查询商品
                    GoodsOneBean.PostlistEntity[] entity = new GoodsOneBean.PostlistEntity[1];
                    entity[0] = new GoodsOneBean.PostlistEntity();
                    // A wait indicator is shown once per row, and each row's own goods query
                    // callback hides it.
                    showWait();


                    if (!TextUtils.isEmpty(GoodsUUids.get(i).getBaseinfo().getLotusGoodsUUID())) {

                        // Fills the row from the goods record: the first image when the image
                        // count is positive, then the unit, the title and the starting check
                        // state.
                        RecipeNetApi.RecipeQueryOnegoods(item.getBaseinfo().getLotusGoodsUUID(), new INetApi() {
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                hideWait();
                                if (result.isSucc()) {
                                    GoodsOneBean bean = (GoodsOneBean) result;
                                    if (bean.getPostlist().size() > 0) {
                                        GoodsOneBean.PostlistEntity baseInfo = bean.getPostlist().get(0);
                                        entity[0] = bean.getPostlist().get(0);

                                        String strHolder;
                                        if (baseInfo.getBaseinfo().getImageCount() > 0) {
                                            strHolder = baseInfo.getBaseinfo().getImagelist().get(0);
                                            if (!TextUtils.isEmpty(strHolder))
                                                FrescoUtils.showImage(img_content, strHolder);
                                        }


                                        strHolder = baseInfo.getBaseinfo().getUnit();
                                        //重量和单位
                                        if (!TextUtils.isEmpty(strHolder)) txt_weight.setText("/" + strHolder);
                                        //名字
                                        strHolder = baseInfo.getBaseinfo().getTitle();
                                        if (!TextUtils.isEmpty(strHolder)) txt_name.setText(strHolder);
                                        // A row starts checked when the goods has a positive
                                        // topFlag or the cart entry's status equals the string
                                        // true. Once the row listener set below is in place,
                                        // setting the box here goes through it, which is how the
                                        // total and the selection are built after a load.
                                        if (baseInfo.getBaseinfo().getTopFlag()>0||item.getBaseinfo().getStatus().equals("true"))
                                            check_select.setChecked(true);
                                        else check_select.setChecked(false);
                                    }


                                }
                            }
                        });
                        //选择
                        check_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                if (isChecked) {


                                    // A check counts only after a new goods query succeeds with
                                    // data; otherwise a toast is shown and the box is turned back
                                    // off.
                                    RecipeNetApi.RecipeQueryOnegoods(item.getBaseinfo().getLotusGoodsUUID(), new INetApi() {
                                        @Override
                                        public void onFinished(JsonBeanBase result) {
                                            hideWait();
                                            if (result.isSucc()) {
                                                GoodsOneBean bean = (GoodsOneBean) result;
                                                if (bean.getPostlist().size() > 0) {


                                                    // Adds the line amount, e.g. a price of 3.456 rounds
                                                    // to 3.46, and with a count of 2 that adds 6.92.
                                                    totalPrice += Math.round(item.getBaseinfo().getLotusGoodsPrice() * 100) / 100.0F * Integer.parseInt(txt_count.getText().toString());
                                                    txt_allmoney.setText(Math.round(totalPrice * 100) / 100.0F + "");

                                                    GoodsUUIDs.add(item.getBaseinfo().getLotusGoodsUUID());

                                                    // When every entry is selected, select-all is
                                                    // checked with checkAll false during the change, so
                                                    // its listener leaves the rows alone and only the
                                                    // box shows the state.
                                                    if (GoodsUUids.size() == GoodsUUIDs.size()) {
                                                        checkAll = false;
                                                        if (check_select_all != null) {
                                                            check_select_all.setChecked(true);
                                                            checkAll = true;
                                                        }
                                                    }
                                                } else {
                                                    Util.toastShort(ShopCarSecondActivity.this, "抱歉，该商品已下架");
                                                    check_select.setChecked(false);
                                                }

                                            } else {
                                                Util.toastShort(ShopCarSecondActivity.this, "抱歉，该商品已下架");
                                                check_select.setChecked(false);
                                            }
                                        }
                                    });

                                } else {
                                    // Subtracts the same line amount that checking added.
                                    // ArrayList.remove(Object) drops only the first equal UUID.
                                    totalPrice -= Math.round(item.getBaseinfo().getLotusGoodsPrice() * 100) / 100.0F * Integer.parseInt(txt_count.getText().toString());
                                    txt_allmoney.setText(Math.round(totalPrice * 100) / 100.0F + "");
                                    GoodsUUIDs.remove(item.getBaseinfo().getLotusGoodsUUID());
                                    // Turning select-all off with checkAll false clears only that
                                    // box; the other rows keep their state.
                                    if (check_select_all != null) {
                                        checkAll = false;
                                        check_select_all.setChecked(false);
                                        checkAll = true;
                                    }

                                    //检查其余条目是否仍有勾选，有则flag为true


                                    for (int i = 1; i < layout_food_material.getChildCount(); i++) {
                                        View vTag = layout_food_material.getChildAt(i);
                                        final CheckBox checkBox = (CheckBox) vTag.findViewById(R.id.check_select);
                                        if (checkBox != null && checkBox.isChecked() == true) {
                                            flag = true;
                                        } else {
                                            continue;
                                        }
                                    }


                                }
                            }
                        });


                        // The row view carries its cart entry as its tag.
                        v.setTag(item);
                        // The row is added only inside the UUID check, but the entries were
                        // filtered on load, so after getShopDatas each one gets a row.
                        layout_food_material.addView(v);
                    }

                }
            }
        }

    }


    /**
     * By EventBus naming, this is delivered on the main thread. It reloads the cart, which drops
     * the current selection and total.
     */
    public void onEventMainThread(EventOrderOkToCar event) {

        getShopDatas();
    }


    @OnClick({R.id.txt_settle})
    protected void onSettle() {

        //点击结算时发送订单角标事件
        EventMsgOrderBadge event = new EventMsgOrderBadge();
        event.setType("order_msg_count");
        EventBus.getDefault().post(event);
        if (GoodsUUIDs != null && GoodsUUIDs.size() > 0) {
            Intent intent = new Intent(ShopCarSecondActivity.this, ShopcarCommitActivity.class);
            // The selected goods UUIDs are passed in the order their boxes were checked.
            intent.putCharSequenceArrayListExtra("GoodsUUIDs", GoodsUUIDs);
            intent.putExtra("type", "RecipeShopcarActivity");
            startActivity(intent);

        } else {
            Util.toastShort(ShopCarSecondActivity.this, "请选择提交的商品");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering keeps later reload events from
        // reaching this finished activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }


}
