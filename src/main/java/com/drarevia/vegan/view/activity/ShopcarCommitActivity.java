/*
 * Drives an order-confirmation screen. It builds a list whose header holds the recipient, delivery
 * time and payment type and whose footer holds the subtotal, shipping and message, then prices the
 * chosen goods. The intent extra "type" picks the goods source: cart rows filtered by UUID, cart
 * rows priced through flash-sale queries, or an existing order. Picker screens report back through
 * onActivityResult and set the fields that onSubmit checks before it creates an order if needed
 * and starts Alipay or WeChat Pay. Payment success ends in payOk, which marks the order for
 * delivery.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PayNetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventBadge;
import com.drarevia.vegan.event.EventGoodsDetialNot;
import com.drarevia.vegan.event.EventOrderOkToCar;
import com.drarevia.vegan.event.EventOrderPay;
import com.drarevia.vegan.event.EventOrderPayOK;
import com.drarevia.vegan.event.EventOudingPayResult;
import com.drarevia.vegan.event.EventPayOk;
import com.drarevia.vegan.helper.pay.alipay.AlipayHelper;
import com.drarevia.vegan.helper.pay.wxpay.WxPayHelper;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.OrderItemBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.LimitGoodsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.OrderNewJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.ShopAddressBean;
import com.drarevia.vegan.model.bean.jsonbean.ShopcarBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.ShopcarCommitAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopcarCommitActivity extends BaseActivity  {
    /**
     * Intent extra key for an existing order id; for the cart and flash-sale sources a non-empty
     * id makes onSubmit skip order creation and go straight to payment.
     */
    public static final String INPUT_PARAM_ORDER_ID = "INPUT_PARAM_ORDER_ID";

    @Bind(R.id.lv)
    ListView lv;
    ImageView img_paytype;
    TextView txt_paytype;
    TextView txt_pay_;
    TextView txt_name;
    TextView txt_time;
    TextView txt_time_ ;
    TextView txt_phone;
    TextView txt_address;
    TextView txt_footer_cost;
    TextView text_message;
    EditText edit_message;
    RelativeLayout rl_sum;
    RelativeLayout rl_sendsum;
    RelativeLayout rl_message;
    RelativeLayout rl_address;
    RelativeLayout rl_pay;
    RelativeLayout rl_time;
    TextView txt_sendcost;
    TextView txt_time_select; //[未选择]提示，选择了配送时间后隐藏（invisible）

    ShopcarCommitAdapter adapter ;
    /**
     * Request codes for the time, payment and address pickers; onActivityResult switches on the
     * literal values 100, 200 and 300, so changing one of these needs the matching case changed
     * too.
     */
    private static int timeFlag = 100;
    private static int payFlag = 200;
    private static int addressFlag = 300;
    View header;
    View footer;
    /**
     * Order total shown with a ￥ prefix: the goods sum, plus 5 when that sum is under 30. E.g. two
     * items at 12.5 give 25, shown as 30.00 with a 5.0 shipping line.
     */
    private float totalPrice =0;
    private String time;
    private String name;
    private String phone;
    private String address;
    private String addressDistrict;
    /**
     * Stays empty unless onSubmit reads the footer text box; updateOrderStatus sends whatever it
     * holds.
     */
    private String message  ="";
    private String pay;
    /**
     * Entities shown by the adapter and later removed from the cart; differs only in letter case
     * from GoodsUUIDs, which holds the UUIDs passed in the intent and acts as the filter.
     */
    private List<ShopcarBean.PostlistEntity> GoodsUUids ;
    private ArrayList<CharSequence> GoodsUUIDs;
    /**
     * Filled only by the cart branch of pullShopcarData; order requests build their lists from the
     * adapter rows instead.
     */
    private List<String> GoodsIdList;
    private List<String> GoodsCountList;
    private List<String> GoosUnitpriceList;
    /**
     * Replaced by the intent's serialized order for the existing-order source; stays an empty bean
     * for the other sources.
     */
    private OrderItemBean orderItemBean =new OrderItemBean();
    private String type   = "";
    private String limitGoodCause = "";
    /**
     * Latest flash-sale entry returned by getTimeLimitGoodsOne; onSubmit rechecks its remaining
     * time and stock before creating the order.
     */
    private LimitGoodsJsonbean.PostlistEntity limitEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcat_commit);
        // Binding must come before initview, which reads img_more, txt_settle and the list view
        // fields that ButterKnife fills.
        ButterKnife.bind(this);
        initview();
        // Pairs with the unregister in onDestroy; while registered, onEventMainThread receives
        // EventOudingPayResult.
        EventBus.getDefault().register(this);

    }
    /**
     * Deletes one order by UUID; the callback only hides the wait dialog and ignores the result.
     */
    private void deleteOrderOne(String OrderUUID){
        showWait();
        PayNetApi.oderDeleteOne(OrderUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
            }
        });

    }
    /**
     * Reads the intent extras, sets the settle button label for the source, then builds the views
     * and loads the data.
     */
    private void initview() {
        setTitle("确定订单");
        if(img_more !=null){
            img_more.setVisibility(View.GONE);
        }
        user = UserUtil.getUser();
        GoodsUUids = new ArrayList<>();
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra(INPUT_PARAM_ORDER_ID);
        // The caller's screen tag selects the goods source; the recognized values are compared
        // here and again in pullShopcarData and onSubmit.
        type = intent.getStringExtra("type");
        if(type.equals("RecipeShopcarActivity")){
            // UUIDs of the cart rows the user picked; pullShopcarData keeps only cart rows whose
            // goods UUID is in this list.
            GoodsUUIDs = intent.getCharSequenceArrayListExtra("GoodsUUIDs");
            if(txt_settle !=null){
                txt_settle.setText("提交订单");
            }
        }else if(type.equals("MeorderActivity")){
            if(txt_settle !=null){
                txt_settle.setText("支付订单");
            }
            if(intent!=null){
                // The existing order arrives as a Serializable extra and supplies goods, prices
                // and the stored delivery time.
                orderItemBean = (OrderItemBean) intent.getSerializableExtra("OrderItemBean");
            }

        }else if(type.equals("LimitGood")){
            if(intent!=null){
                GoodsUUIDs = intent.getCharSequenceArrayListExtra("GoodsUUIDs");
            }
            if(txt_settle !=null){
                txt_settle.setText("提交订单");
            }
        }

        // Order matters: header and footer must exist before initListView adds them,
        // bindHeaderView reads type and orderItemBean set above, and pullShopcarData needs the
        // adapter and the footer text views.
        initHeaderView();
        initListView();
        pullShopcarData();
    }


    private void initListView(){
        if(lv !=null){
            // Header and footer are added before setAdapter, so they scroll together with the
            // goods rows.
            lv.addHeaderView(header);
            lv.addFooterView(footer);
            adapter = new ShopcarCommitAdapter(this);
            lv.setAdapter(adapter);
        }

    }

    private void bindFootrView(){
        // Inflated with a null parent because the list adopts it as a footer; the text views found
        // here are written later by the pricing code.
        footer =getLayoutInflater().inflate(R.layout.listfooter_shopcommit_desc, null);
        txt_footer_cost = (TextView) footer.findViewById(R.id.txt_footer_cost);
        text_message = (TextView) footer.findViewById(R.id.text_message);
        edit_message = (EditText) footer.findViewById(R.id.edit_message);
        rl_sum =(RelativeLayout) footer.findViewById(R.id.rl_sum);
        txt_sendcost = (TextView) footer.findViewById(R.id.txt_sendcost);
        rl_sendsum =(RelativeLayout) footer.findViewById(R.id.rl_sendsum);
        rl_message =(RelativeLayout) footer.findViewById(R.id.rl_message);

        // Shipping text starts blank until pricing picks the free-shipping label or the 5.0 fee.
        txt_sendcost.setText("");
        rl_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rl_sendsum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Inflates the list header, fills placeholders and any stored delivery time, wires the three
     * picker rows, then starts the address load.
     */
    private void bindHeaderView(){

        header =getLayoutInflater().inflate(R.layout.listheader_shopcommit_desc, null);

        txt_time_select =(TextView) header.findViewById(R.id.txt_time_select);
        img_paytype =(ImageView) header.findViewById(R.id.img_paytype);
        txt_paytype = (TextView) header.findViewById(R.id.txt_paytype);
        txt_pay_ = (TextView) header.findViewById(R.id.txt_pay_);
        txt_name =(TextView) header.findViewById(R.id.txt_name);
        txt_time =(TextView)  header.findViewById(R.id.txt_time);
        txt_time_ =(TextView) header.findViewById(R.id.txt_time_);
        txt_phone =(TextView) header.findViewById(R.id.txt_phone);
        txt_address =(TextView) header.findViewById(R.id.txt_address);
        rl_address =(RelativeLayout) header.findViewById(R.id.rl_address);
        rl_time =(RelativeLayout) header.findViewById(R.id.rl_time);
        rl_pay =(RelativeLayout) header.findViewById(R.id.rl_pay);

        user = UserUtil.getUser();
        // Placeholder texts stay until getAddressData finds a default address or the address
        // picker returns.
        if(txt_name != null ){
            txt_name.setText("没有昵称");
        }
        if(txt_phone !=null){
            txt_phone.setText("没有设置电话号码");
        }
        if(txt_address !=null){
            txt_address.setText("您还没有收货地址，请前往填写");
        }

        // For an existing order, the stored delivery-time key is mapped to a readable label and
        // the not-selected hint is hidden; an unrecognized key leaves the header unchanged.
        if(type!=null && type.equals("MeorderActivity") ){
            if(orderItemBean !=null && !TextUtils.isEmpty(orderItemBean.getDeliveryTime())){
                if("everyday".equals(orderItemBean.getDeliveryTime())){
                    if(txt_time !=null){
                        txt_time.setText("工作日、双休日与假日均可送货");
                        txt_time_select.setVisibility(View.INVISIBLE);
                    }

                }else if("weekday".equals(orderItemBean.getDeliveryTime())){
                    if(txt_time !=null){
                        txt_time.setText("只有双休日、假日送货（工作日不送）");
                        txt_time_select.setVisibility(View.INVISIBLE);
                    }
                }else if("workday".equals(orderItemBean.getDeliveryTime())){
                    if(txt_time !=null){
                        txt_time.setText("只有工作日送货（双休日、假日不送）");
                        txt_time_select.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }

        if(rl_address !=null){
            rl_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopcarCommitActivity.this,ShopAddressActivity.class);
                    // The result arrives in onActivityResult under code 300 with name, phone,
                    // address, addressDistrict and uuid extras.
                    startActivityForResult(intent,addressFlag);
                }
            });
        }

        if(rl_time !=null){
            rl_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopcarCommitActivity.this,ShopUpdatetimeAcitity.class);
                    // Returns a time label and an index into deliverTime under code 100.
                    startActivityForResult(intent,timeFlag);
                }
            });
        }

        if(rl_pay !=null){
            rl_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopcarCommitActivity.this,ShopUpdatepayActivity.class);
                    if(txt_paytype !=null){
                        // Passes the currently shown payment label as the "type" extra.
                        intent.putExtra("type",txt_paytype.getText().toString());
                    }
                    startActivityForResult(intent,payFlag);
                }
            });
        }

        // Loads the addresses asynchronously; its callback overwrites the placeholders set above.
        getAddressData();
    }
    private void initHeaderView(){
        bindHeaderView();
        bindFootrView();
    }

    private void pullShopcarData(){
        // The lists are reset on every call; only the cart branch fills them.
        GoodsIdList =new ArrayList<>();
        GoodsCountList =new ArrayList<>();
        GoosUnitpriceList =new ArrayList<>();
        // Cart source: fetch the whole cart, keep the selected rows, sum unit price times count,
        // then add shipping. E.g. rows 8.0×2 and 6.5×1 sum to 22.5, which is under 30, so the
        // total becomes 27.5 and shipping reads ￥5.0.
        if(type !=null && type.equals("RecipeShopcarActivity")){
            showWait();
            RecipeNetApi.RecipeQueryshopcar(new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    // On a failed query, a null cause or a null row list, nothing is shown and the
                    // list and totals stay empty.
                    if(result.isSucc()){
                        ShopcarBean bean = (ShopcarBean) result;
                        if(bean.getCause() !=null){
                            if(bean.getPostlist()!=null){
                                for(int i = 0; i< bean.getPostlist().size();i++){
                                    if(GoodsUUIDs.contains(bean.getPostlist().get(i).getBaseinfo().getLotusGoodsUUID())){

                                        totalPrice = totalPrice+ bean.getPostlist().get(i).getBaseinfo().getLotusGoodsPrice()*bean.getPostlist().get(i).getBaseinfo().getLotusGoodsCount();

                                        if(GoodsUUids !=null){
                                            GoodsUUids.add(bean.getPostlist().get(i));

                                            GoodsIdList.add(bean.getPostlist().get(i).getBaseinfo().getLotusGoodsUUID());
                                            GoodsCountList.add(bean.getPostlist().get(i).getBaseinfo().getLotusGoodsCount()+"");
                                            GoosUnitpriceList.add(bean.getPostlist().get(i).getBaseinfo().getLotusGoodsPrice()+"");
                                        }
                                    }
                                }
                                if(txt_footer_cost !=null ){
                                    txt_footer_cost.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                                }
                                // Free-shipping threshold: a sum of exactly 30 ships free, and
                                // anything lower gets 5 added into totalPrice itself.
                                if(totalPrice>=30){
                                    if(txt_allmoney !=null){
                                        txt_allmoney.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                                    }
                                    if(txt_sendcost !=null){
                                        txt_sendcost.setText("免运费");
                                    }
                                }else{
                                    totalPrice = totalPrice+5;
                                    txt_allmoney.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                                    if(txt_sendcost !=null){
                                        txt_sendcost.setText("￥5.0");
                                    }
                                }


                                if(GoodsUUids !=null && adapter !=null ){
                                    adapter.setItems(GoodsUUids);
                                }

                            }

                        }
                    }

                }
            });
        }else if(type.equals("LimitGood")){
            showWait();
            RecipeNetApi.RecipeQueryshopcar(new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if(result.isSucc()){
                        ShopcarBean bean = (ShopcarBean) result;
                        if(bean.getCause() !=null){
                            if(bean.getPostlist()!=null){
                                for(int i = 0; i< bean.getPostlist().size();i++){
                                    if(GoodsUUIDs !=null && GoodsUUIDs.contains(bean.getPostlist().get(i).getBaseinfo().getLotusGoodsUUID())){
                                        getTimeLimitGoodsOne(bean.getPostlist().get(i),bean.getPostlist().get(i).getBaseinfo().getLotusGoodsUUID(),bean.getPostlist().get(i).getBaseinfo().getLotusGoodsCount());
                                    }
                                }

                            }

                        }
                    }

                }
            });

        }else if(type.equals("MeorderActivity")){
            if(txt_time_ !=null){
                txt_time_.setText("配送时间(已选)");
            }
            // indexOf gives the stored key's position in deliverTime (e.g. workday gives 1), or -1
            // if absent, which makes onSubmit ask for a time.
            deliverTimeSelected = Arrays.asList(deliverTime).indexOf(orderItemBean.getDeliveryTime());
            if(orderItemBean !=null && GoodsUUids !=null){
                for(int i =0; i<orderItemBean.getLotusorderitemlist().size();i++){
                    ShopcarBean.PostlistEntity entity = new ShopcarBean.PostlistEntity();
                    ShopcarBean.PostlistEntity.BaseinfoEntity baseinfoEntity = new ShopcarBean.PostlistEntity.BaseinfoEntity();
                    baseinfoEntity.setLotusGoodsUUID(orderItemBean.getLotusorderitemlist().get(i).getLotusGoodsUUID());
                    baseinfoEntity.setLotusGoodsCount(orderItemBean.getLotusorderitemlist().get(i).getLotusGoodsCount());
                    baseinfoEntity.setLotusGoodsPrice(orderItemBean.getLotusorderitemlist().get(i).getLotusGoodsUnitPrice());
                    entity.setBaseinfo(baseinfoEntity);
                    GoodsUUids.add(entity);
                    // Unit price times count as float, e.g. 3 × 9.9 adds about 29.7.
                    totalPrice = totalPrice+orderItemBean.getLotusorderitemlist().get(i).getLotusGoodsUnitPrice()*(float)orderItemBean.getLotusorderitemlist().get(i).getLotusGoodsCount();
                }
                // With no items the footer, totals and adapter are left untouched.
                if(GoodsUUids.size() >0){
                    if(txt_footer_cost !=null ){
                        txt_footer_cost.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                    }
                    if(totalPrice>=30){
                        if(txt_allmoney !=null){
                            txt_allmoney.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                        }
                        if(txt_sendcost !=null){
                            txt_sendcost.setText("免运费");
                        }
                    }else{
                        totalPrice = totalPrice+5;
                        if(txt_allmoney !=null){
                            txt_allmoney.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                        }
                        if(txt_sendcost !=null){
                            txt_sendcost.setText("￥5.0");
                        }
                    }


                    if(adapter !=null && GoodsUUids !=null ){
                        adapter.setItems(GoodsUUids);
                    }

                }

            }


        }


    }

    /**
     * Looks up one flash-sale item, adds its line price to totalPrice, applies the shipping rule
     * again and appends the cart row to GoodsUUids. The adapter is filled only once GoodsUUids
     * holds as many entries as GoodsUUIDs, i.e. after the last matching query returns.
     */
    private void getTimeLimitGoodsOne(final ShopcarBean.PostlistEntity postlistEntity, String GoodsUUID, final int LotusGoodsCount){
        CommonNetApi.limitShopgoodsQuery(GoodsUUID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if(result.isSucc()){
                    LimitGoodsJsonbean one = (LimitGoodsJsonbean) result;
                    if(one.getPostlist() !=null && one.getPostlist().size()>0){

                        // The sale price applies only while seconds remain and the limit count
                        // exceeds the sold count; e.g. limit 100 and sold 100 leave 0, so the
                        // regular unit price is used.
                        long duratio = one.getPostlist().get(0).getBaseinfo().getLeftSecond();
                        int currentCount = (one.getPostlist().get(0).getBaseinfo().getLimitCount()-one.getPostlist().get(0).getBaseinfo().getSoldCount());
                        if(duratio >0 && currentCount >0){//限时抢购活动未过期
                            // Line price is the price times LotusGoodsCount, e.g. 9.9 × 2 adds
                            // 19.8.
                            totalPrice = totalPrice + one.getPostlist().get(0).getBaseinfo().getLimitPrice()*LotusGoodsCount;
                        }else{
                            totalPrice = totalPrice + one.getPostlist().get(0).getBaseinfo().getUnitPrice()*LotusGoodsCount;
                        }
                        // Kept so onSubmit can recheck the sale window when the order is
                        // submitted.
                        limitEntity = one.getPostlist().get(0);

                        if(txt_footer_cost !=null ){
                            txt_footer_cost.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                        }
                        if(totalPrice>=30){
                            if(txt_allmoney !=null){
                                txt_allmoney.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                            }
                            if(txt_sendcost !=null){
                                txt_sendcost.setText("免运费");
                            }
                        }else{
                            totalPrice = totalPrice+5;
                            if(txt_allmoney !=null){
                                txt_allmoney.setText("￥"+Util.getPrecisionDouble(totalPrice,2));
                            }
                            if(txt_sendcost !=null){
                                txt_sendcost.setText("￥5.0");
                            }
                        }

                        // The row shown and sent with the order carries the sale price in both
                        // branches above.
                        postlistEntity.getBaseinfo().setLotusGoodsPrice(one.getPostlist().get(0).getBaseinfo().getLimitPrice());

                        if(GoodsUUids !=null){
                            GoodsUUids.add(postlistEntity);
                        }
                        // If any query fails or returns no entry, the sizes never match and the
                        // adapter is not filled.
                        if(GoodsUUids.size() ==GoodsUUIDs.size()){
                            adapter.setItems(GoodsUUids);
                        }


                    }
                }else {
                    // Two failure causes map to messages that the item was taken down or the sale
                    // has expired; other causes leave limitGoodCause unchanged.
                    if(result.getCause().equals("timelimitgoods_not_exist")){
                        limitGoodCause = "限时抢购商品已下架";
                    }else if(result.getCause().equals("limit_time_runout")){
                        limitGoodCause = "限时抢购商品已过时";
                    }
                }

            }
        });
    }
    /**
     * Address UUID sent with order create and update; set from the default address or the picker,
     * and onSubmit stops while it is empty.
     */
    String selectedGoodsAddrUUID;//选择的地址
    /**
     * Fetches the user's addresses and fills the header from each entry whose default flag is
     * "true"; if several are flagged, the last one wins.
     */
    private void getAddressData(){
        showWait();
        RecipeNetApi.shopGetAddress(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if(result.isSucc()){
                    ShopAddressBean bean = (ShopAddressBean) result;
                    if (bean !=null&&bean.getCause() != null  ){
                        if(bean.getUseraddresslist() !=null && bean.getUseraddresslist().size()>0){
                            for(int i =0;i<bean.getUseraddresslist().size();i++){
                                ShopAddressBean.UseraddresslistEntity entity =bean.getUseraddresslist().get(i);

                                if(!TextUtils.isEmpty(entity.getDefaultFlag()) && entity.getDefaultFlag().equals("true")){
                                    if(!TextUtils.isEmpty(entity.getReceiverName())){
                                        // Names longer than 5 characters are cut to 5 plus an
                                        // ellipsis, e.g. a 7-character name shows its first 5
                                        // followed by '...'.
                                        if(entity.getReceiverName().length()>5){
                                            txt_name.setText(entity.getReceiverName().substring(0,5)+"...");
                                        }else{
                                            txt_name.setText(entity.getReceiverName());
                                        }

                                    }else{
                                        txt_name.setText(user.getNickname());
                                    }

                                    if(!TextUtils.isEmpty(entity.getAddress())){
                                        String address = entity.getAddressDistrict()+entity.getAddress();
                                        // District and address are joined; above 35 characters the
                                        // first 30 are kept plus '...', so lengths 31 to 35 still
                                        // show in full.
                                        if(address.length()>35){
                                            txt_address.setText(address.substring(0,30)+"...");
                                        }else{
                                            txt_address.setText(entity.getAddressDistrict()+entity.getAddress());
                                        }

                                    }


                                    // The phone falls back to the account's mobile number; if both
                                    // are empty the placeholder stays.
                                    if(!TextUtils.isEmpty(entity.getReceiverPhone())){
                                        txt_phone.setText(entity.getReceiverPhone());
                                    }else if((!TextUtils.isEmpty(user.getMobile()))){
                                        txt_phone.setText(user.getMobile());
                                    }
                                    selectedGoodsAddrUUID =entity.getUserAddressUUID();
                                }
                            }
                        }


                    }
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cases use the literal codes that match timeFlag, payFlag and addressFlag.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK ) {
                    if(data!=null){
                        time = data.getStringExtra("time");
                        txt_time.setText(time);
                        txt_time_.setText("配送时间(已选)");
                        txt_time_select.setVisibility(View.INVISIBLE);
                        // Defaults to -1 when the picker omits the index, which keeps onSubmit
                        // asking for a delivery time.
                        deliverTimeSelected = data.getIntExtra("type",-1);
                    }
                }
                break;
            case 200:
                if(resultCode == RESULT_OK){
                    if(data!=null){
                        pay = data.getStringExtra("pay");
                        // Any returned choice clears the not-selected flag; only the exact Alipay
                        // label selects Alipay, and every other value selects WeChat Pay.
                        deliverPayTypeSelected = 0;
                        if(pay.equals("支付宝支付")){
                            img_paytype.setImageResource(R.mipmap.icon_pay_zhifubao);
                            txt_paytype.setText("支付宝支付");
                            payType = PAY_TYPE_ZHIFUBAO;
                        }else{
                            img_paytype.setImageResource(R.mipmap.icon_payweixin);
                            txt_paytype.setText("微信支付");
                            payType = PAY_TYPE_WEIXIN;
                        }
                    }
                }
                // The chosen-label text is set even when the picker returned without RESULT_OK.
                txt_pay_.setText("支付方式（已选）");
                break;
            case 300:
                if(resultCode == RESULT_OK){
                    if(data!=null){
                        name = data.getStringExtra("name");
                        phone = data.getStringExtra("phone");
                        address = data.getStringExtra("address");
                        addressDistrict = data.getStringExtra("addressDistrict");
                        // The picker's uuid replaces the default address UUID found by
                        // getAddressData.
                        selectedGoodsAddrUUID = data.getStringExtra("uuid");
                        txt_name.setText(name);
                        txt_phone.setText(phone);
                        txt_address.setText(addressDistrict + address);
                    }
                }
                break;
            default:
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Unregistering stops EventBus from delivering payment results to a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Values of payType; WeChat Pay stays selected until the payment picker returns the Alipay
     * label.
     */
    public static final int PAY_TYPE_WEIXIN = 1;
    public static final int PAY_TYPE_ZHIFUBAO= 2;


    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.txt_allmoney)
    TextView txt_allmoney;
    @Bind(R.id.txt_settle)
    TextView txt_settle;

    private UserBean user;
    int deliverTimeSelected = -1;//配送时间，-1代表未选择
    int deliverPayTypeSelected = -1;//配送方式，-1代表未选择
    /**
     * Server keys for delivery time; deliverTimeSelected indexes this array when an order is
     * created or updated.
     */
    String [] deliverTime = {"everyday","workday","weekday"};
    int payType =PAY_TYPE_WEIXIN;


    /**
     * Order being paid; while empty, the cart and flash-sale sources still need oderNew, after
     * which it holds the new order's UUID so a later tap goes straight to payment.
     */
    String mOrderId   = "";
    /**
     * Set when WeChat returns a prepay id.
     */
    String  mWxPreOrderId = "";
    /**
     * Checks delivery time, payment type, address and adapter rows in that order, showing a dialog
     * and stopping at the first one missing. It then pays an existing order, or first creates a
     * new order and pays once the server returns its UUID.
     */
    @OnClick(R.id.txt_settle)
    protected void onSubmit(){
        if (deliverTimeSelected == -1 ) {//时间没有选中
            Util.showInfoDlg(ShopcarCommitActivity.this,"请选择配送时间");
            return;
        }
        if (deliverPayTypeSelected == -1) {//支付方式没有选中
            Util.showInfoDlg(ShopcarCommitActivity.this,"请选择支付方式");
            return;
        }

        if (TextUtils.isEmpty(selectedGoodsAddrUUID) ) {
            Util.showInfoDlg(ShopcarCommitActivity.this,"请选择配送地址");
            return;
        }
        List<ShopcarBean.PostlistEntity> list = adapter.getItemList();
        if(list == null){
            Util.showInfoDlg(ShopcarCommitActivity.this,"商品信息为空");
            return;
        }
        // Snapshot of the total for the callbacks; the amount charged is what pricing had computed
        // when submit was tapped.
        final float finalTotalPrice = totalPrice;
        if(type.equals("MeorderActivity") && orderItemBean!=null){
            message = edit_message.getText().toString();
            // A message over 50 characters only triggers a toast; it is still kept and sent.
            if(message.length()>50){
                Util.toastShort(this,"订单留言最好不要超过50字");
            }else {
                text_message.setText(message);
            }
            String mes = "藕丁订单号:"+orderItemBean.getLotusOrderUUID();
            mOrderId = orderItemBean.getLotusOrderUUID();
            pay(mOrderId,mes,mes,finalTotalPrice);

        }else {
            if((type.equals("RecipeShopcarActivity") || type.equals("LimitGood")) && TextUtils.isEmpty(mOrderId)){
                message = edit_message.getText().toString();
                if( message.length()>50){
                    Util.toastShort(this,"订单留言最好不要超过50字");
                }else {
                    text_message.setText(message);
                }
                showWait();
                String isTimeLimit = "false";//是否使用限时抢购的价格
                // For flash-sale orders the window is rechecked from limitEntity; an expired
                // window or sold-out stock cancels the submit with a toast.
                if(limitEntity !=null && limitEntity.getBaseinfo() !=null && type.equals("LimitGood")){
                    int currentCount = (limitEntity.getBaseinfo().getLimitCount()-limitEntity.getBaseinfo().getSoldCount());
                    if(limitEntity.getBaseinfo().getLeftSecond()>0 && currentCount >0){//限时抢购活动未过期
                        isTimeLimit = "true";
                    }else {
                        hideWait();
                        Util.toastShort(this,"抱歉，该商品限时抢购活动结束");
                        return;
                    }

                }
                // deliverTimeSelected indexes deliverTime; item ids, counts and unit prices come
                // from the adapter rows.
                PayNetApi.oderNew(selectedGoodsAddrUUID,deliverTime[deliverTimeSelected],message,isTimeLimit,
                        ShopcarBean.getGoodsIdList(list),ShopcarBean.getGoodsCountList(list),ShopcarBean.getGoodsUnitPriceList(list),
                    new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();
                        if(result.isSucc()){
                            OrderNewJsonBean o = (OrderNewJsonBean) result;
                            // A success with no order UUID is reported and stops here, leaving
                            // mOrderId empty so the next tap creates an order again.
                            if(TextUtils.isEmpty(o.getLotusOrderUUID())){
                                Util.showInfoDlg(ShopcarCommitActivity.this,"生成订单号为空");
                            }else{
                                mOrderId = o.getLotusOrderUUID();
                                String mes = "藕丁订单号:"+mOrderId;
                                // Removes the ordered goods from the cart before payment starts.
                                clearShopCar();
                                if(type.equals("MeorderActivity")){
                                    deleteOrderOne(orderItemBean.getLotusOrderUUID());
                                    EventOrderPay event = new EventOrderPay();
                                    event.setLotusOrderUUID(orderItemBean.getLotusOrderUUID());
                                    EventBus.getDefault().post(event);
                                }
                                pay(mOrderId,mes,mes,finalTotalPrice);
                                // Asks listeners to refresh the order message badge.
                                EventBadge event = new EventBadge();
                                event.setType("order_msg_count");
                                EventBus.getDefault().post(event);

                            }

                        }else{
                            Util.showInfoDlg(ShopcarCommitActivity.this,"生成订单失败");
                        }
                    }
                });
            }else{
                // An order id already exists, so payment starts for it without creating another
                // order.
                String mes = "藕丁订单号:"+mOrderId;
                pay(mOrderId,mes,mes,finalTotalPrice);
            }

        }




    }
    /**
     * WeChat Pay handles any payType other than Alipay.
     */
    private void pay(String mOrderId ,String titile,String desc,float totalPrice){
        if(payType == PAY_TYPE_ZHIFUBAO){
            alipay(mOrderId,titile,desc,totalPrice);
        }else{
            weixinPay(mOrderId,titile,desc,totalPrice);
        }
    }


    /**
     * Sets the order to the given status and resends the address, delivery time, message and the
     * adapter's item lists. Both outcomes post EventOrderPayOK and show a dialog whose callback
     * finishes the activity.
     */
    private void updateOrderStatus(String orderId, String status,String UserAddressUUID){
        showWait();
        List<ShopcarBean.PostlistEntity> list = adapter.getItemList();

        PayNetApi.oderUpdate(orderId, status, UserAddressUUID,
                deliverTime[deliverTimeSelected], message, ShopcarBean.getGoodsIdList(list), ShopcarBean.getGoodsCountList(list), ShopcarBean.getGoodsUnitPriceList(list), new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        hideWait();

                        EventBus.getDefault().post(new EventOrderPayOK());
                        if (result.isSucc()) {
                            Util.showInfoDlgCancelNot(ShopcarCommitActivity.this, "订单支付成功", new Util.diagCallback() {
                                @Override
                                public void onCallback(boolean isOk) {
                                    finish();
                                }
                            });
                        } else {
                            // Payment has already succeeded at this point, so the dialog reports
                            // only the failed status update, with the server result appended when
                            // present.
                            String s = "订单支付成功, 但更新订单状态失败" + (result.getResult() == null ? "" : ",信息:" + result.getResult());
                            Util.showInfoDlgCancelNot(ShopcarCommitActivity.this, s, new Util.diagCallback() {
                                @Override
                                public void onCallback(boolean isOk) {
                                    finish();
                                }
                            });
                        }
                    }
                });

    }

    private void alipay(String orderId, String titile, String desc, float totalPrice) {
        //orderId 商户网站订单系统中唯一订单号
        AlipayHelper alipayHelper = new AlipayHelper(this);
        // The amount is formatted with two decimals, e.g. 27.5 becomes 27.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        String totalFriceStr = decimalFormat.format(totalPrice);
        alipayHelper.pay(titile, desc, totalFriceStr, orderId, new AlipayHelper.ICallback() {
            @Override
            public void onResult(final boolean isSuccessful, String mes) {
                // Result handling is posted to the UI thread because it shows dialogs or finishes
                // the activity.
                ShopcarCommitActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccessful) {
                            payOk();
                        } else {
                            finish();
                        }
                    }
                });
            }
        });
    }

    private void weixinPay(String orderId, String titile, String desc, float totalPrice) {

        // Converts to integer cents, rounding half up by adding 0.005 before truncating: 27.499
        // becomes 2750.4 and then 2750.
        int fee = (int)((totalPrice + 0.005) * 100);
        WxPayHelper.getPreOrderId(orderId, titile, desc, fee, new WxPayHelper.ICallback() {
            @Override
            public void onResult(boolean isSuccessful, String mes, String preOrderId) {
                if (isSuccessful) {
                    // The prepay id is stored, then handed to the WeChat request.
                    mWxPreOrderId = preOrderId;
                    sendReqToWeixin(preOrderId);
                } else {
                    Util.showInfoDlg(ShopcarCommitActivity.this, TextUtils.isEmpty(mes) ? "微信支付失败" : mes);
                }

            }
    });
    }


    private void sendReqToWeixin(String preOrderId) {
        // A non-empty return value is shown in a dialog; an empty one shows nothing.
        String r = WxPayHelper.pay(this, preOrderId);
        if (!TextUtils.isEmpty(r)) {
            Util.showInfoDlg(this, r);
        }
    }

    /**
     * Shared success path for both payment methods: posts EventPayOk, then sets the current
     * mOrderId to todelivery with the selected address.
     */
    private void payOk()
    {
        EventBus.getDefault().post(new EventPayOk());
        updateOrderStatus(mOrderId, "todelivery",selectedGoodsAddrUUID);
    }


    /**
     * EventBus calls this on the main thread by its method name. Success runs payOk, a failure
     * with no message counts as cancellation and closes the screen, and a failure with a message
     * does nothing.
     */
    public void onEventMainThread(EventOudingPayResult event){
       if(event.isResult()){
           payOk();
       }else if(!event.isResult() && event.getMsg() ==null){//取消支付
           finish();
       }
    }

    /**
     * Sends one remove request per ordered entity with the user's cart UUID. The wait dialog hides
     * when the request issued for the last index answers, not when all have answered. Both
     * cart-change events are posted right away, before any removal finishes.
     */
    private void clearShopCar(){
        if(GoodsUUids.size()>0){
            showWait();
            for(int i = 0; i< GoodsUUids.size();i++){
                final int finalI = i;
                RecipeNetApi.RecipeSubstratOnegoods(UserUtil.getUser().getShoppingCartUUID(), GoodsUUids.get(i).getBaseinfo().getLotusGoodsUUID(), new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {

                        if(finalI == (GoodsUUids.size()-1) ){
                            hideWait();
                            if(result.isSucc()){
                            }
                        }
                    }
                });
            }

        }
        EventBus.getDefault().post(new EventOrderOkToCar());
        EventBus.getDefault().post(new EventGoodsDetialNot());
    }


    @Override
    @Nullable
    protected void goBack() {
        super.goBack();
        if(type.equals("LimitGood")){
        }
    }
    private void getBack(){
        if(type.equals("LimitGood")){
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here and closes the screen through getBack; other keys get the default
        // handling.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                getBack();
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }

        return handled;
    }
}
