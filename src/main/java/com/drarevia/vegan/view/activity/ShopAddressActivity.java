/*
 * Shows the user's shop delivery addresses in a list and lets them add, edit, delete or set a
 * default address. onCreate binds the views, registers on the EventBus and builds the adapter in
 * initview, then loads the list. After a successful delete, or when the add or edit screen returns
 * RESULT_OK, getAddressData runs again to reload the list. The name, address, phone, addrId and
 * addressDistrict fields hold the current default or chosen address, and onBack returns them to
 * the caller as the result. EventUpdateAddress events arrive in onEvent, which either sets a row
 * as the default and returns it, or opens that row for editing.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventUpdateAddress;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.ShopAddressBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.ShopAddressAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShopAddressActivity extends BaseActivity{

    private UserBean user;
    private ShopAddressBean shopAddressBean;
    private List<ShopAddressBean.UseraddresslistEntity> useraddresslist;
    private ShopAddressAdapter adapter;
    /**
     * Index of the row named by the last EventUpdateAddress; it is used only to fetch that row
     * from the adapter.
     */
    private int position = 0;
    /**
     * Request codes for the edit screen (100) and the add screen (200); onActivityResult matches
     * them by these same values.
     */
    private static int addressUpdate = 100;
    private static int addressAdd = 200;

    /**
     * Receiver details of the default entry found by the last load, or of the row chosen in
     * onEvent; all of them are null when neither has happened.
     */
    private String name,address,phone,addrId,addressDistrict;

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.img_address)
    ImageView img_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);

        ButterKnife.bind(this);
        // Registration lets onEvent receive EventUpdateAddress posts while the screen exists;
        // onDestroy unregisters so the bus no longer holds this activity.
        EventBus.getDefault().register(this);

        // initview must run before the load, because the load callback only fills the list when
        // the adapter already exists.
        initview();
        getAddressData();
    }

    private void getAddressData() {
        //获取地址列表，并记录其中的默认地址
        showWait();
        // The callback hides the wait indicator first, so the indicator is cleared on both the
        // success path and the failure path.
        RecipeNetApi.shopGetAddress(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {

                hideWait();
                if(result.isSucc()){
                    // The cast assumes that a successful shopGetAddress result is always a
                    // ShopAddressBean.
                    ShopAddressBean bean = (ShopAddressBean)result;
                    // Nothing changes unless both cause and a list are present. An empty list
                    // clears the previous rows and default fields.
                    if(bean!=null&&null!=bean.getCause()&&null!=bean.getUseraddresslist()){
                        name = address = phone = addrId = addressDistrict = null;
                        // When several entries are flagged, the last one wins: flags [true, false,
                        // true] leave the fields on the third entry. The comparison is exact, so
                        // "True" does not count as a default.
                        for(int i =0;i<bean.getUseraddresslist().size();i++){
                            ShopAddressBean.UseraddresslistEntity entity = bean.getUseraddresslist().get(i);
                            if(!TextUtils.isEmpty(entity.getDefaultFlag())&&entity.getDefaultFlag().equals("true")){
                                 name = entity.getReceiverName();
                                 address = entity.getAddress();
                                 phone = entity.getReceiverPhone();
                                 addrId = entity.getUserAddressUUID();
                                 addressDistrict = entity.getAddressDistrict();
                            }
                        }

                        useraddresslist = bean.getUseraddresslist();
                        if(useraddresslist!=null&&null != adapter){
                            adapter.setItems(useraddresslist);
                        }
                    }
                }else{
                    // Any unsuccessful result shows this prompt, whatever the reason, and clears
                    // the previous rows and default fields.
                    Toast.makeText(ShopAddressActivity.this, "请新建地址",Toast.LENGTH_SHORT).show();
                    name = address = phone = addrId = addressDistrict = null;
                    useraddresslist = new ArrayList<>();
                    if(null != adapter){
                        adapter.setItems(useraddresslist);
                    }
                }
            }
        });
    }

    /**
     * Sets the title, hides the more icon and creates an empty list and adapter before the first
     * load; the null checks skip any view that is absent.
     */
    private void initview(){

        if(null!=text_title){
            text_title.setText("收货地址");
        }
        if(null!=img_more){
            img_more.setVisibility(View.GONE);
        }
        user = UserUtil.getUser();
        shopAddressBean = new ShopAddressBean();
        useraddresslist = new ArrayList<>();
        adapter = new ShopAddressAdapter(this);

        if(null!=lv&&null!=adapter){
            lv.setAdapter(adapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                //点击更改
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // The click position is used directly as the adapter index.
                    ShopAddressBean.UseraddresslistEntity entity = adapter.getItem(i);
                    //跳转到修改地址页面
                    Intent mIntent = new Intent(ShopAddressActivity.this,ShopAddadressActivity.class);
                    mIntent.putExtra("type","update");
                    mIntent.putExtra("name",entity.getReceiverName());
                    mIntent.putExtra("address",entity.getAddress());
                    mIntent.putExtra("addressDistrict",entity.getAddressDistrict());
                    mIntent.putExtra("phone",entity.getReceiverPhone());
                    mIntent.putExtra("flag",entity.getDefaultFlag());
                    mIntent.putExtra("UserAddressUUID",entity.getUserAddressUUID());
                    startActivityForResult(mIntent,addressUpdate);
                }
            });
            //长按删除
            lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Declared final so the dialog's button listener can still read the row after
                    // this method has returned.
                    final ShopAddressBean.UseraddresslistEntity selected= adapter.getItem(i);
                    AlertDialog.Builder builder = new AlertDialog.Builder((ShopAddressActivity.this));
                    builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //删除该地址，成功后刷新列表
                            RecipeNetApi.shopDeleteAddress(selected.getUserAddressUUID(), new INetApi() {
                                @Override
                                public void onFinished(JsonBeanBase result) {
                                    hideWait();
                                    if (result.isSucc()) {

                                        Toast.makeText(ShopAddressActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                        getAddressData();
                                    } else {
                                        Toast.makeText(ShopAddressActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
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
                    // Returning true consumes the long press, so the item-click listener does not
                    // also open the edit screen.
                    return true;
                }
            });
        }

    }

    /**
     * Opens the address screen in "add" mode with no prefilled values; a RESULT_OK return reloads
     * the list.
     */
    @OnClick(R.id.img_address)
    protected void onAddAddress(){
        Intent intent = new Intent(ShopAddressActivity.this,ShopAddadressActivity.class);
        intent.putExtra("type","add");
        startActivityForResult(intent,addressAdd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either the add screen or the edit screen reloads the whole list; any
        // other result code leaves the list as it is.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    getAddressData();
                }
                break;
            case 200:
                if (resultCode == RESULT_OK) {
                    getAddressData();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Returns the current address to the caller under the keys name, phone, address, uuid and
     * addressDistrict, then closes; any of these values can be null if no default was found.
     */
    private void onBack(){
        Intent intent = new Intent(ShopAddressActivity.this,ShopcarCommitActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("phone",phone);
        intent.putExtra("address",address);
        intent.putExtra("uuid",addrId);
        intent.putExtra("addressDistrict",addressDistrict);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Flag 1 makes the row at event.position the default and returns it to the caller; flag 2
     * opens that row for editing; any other flag does nothing.
     */
    public void onEvent(EventUpdateAddress event) {
        if (event.flag == 1) {
            position  = event.position;
            // The fields are copied from the row before the request is sent, so onBack returns
            // this row whether the update succeeds or fails.
            ShopAddressBean.UseraddresslistEntity entity = adapter.getItem(position);
            name = entity.getReceiverName();
            address = entity.getAddress();
            phone = entity.getReceiverPhone();
            addrId = entity.getUserAddressUUID();
            addressDistrict = entity.getAddressDistrict();

            showWait();
            // The entry is sent with "true" as its default flag.
            RecipeNetApi.shopUpdateAddress(address, addressDistrict, name, phone, "true", entity.getUserAddressUUID(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        Util.toastShort(ShopAddressActivity.this, "已改为默认地址");
                        // Both outcomes close the screen with RESULT_OK; only the toast message
                        // differs between them.
                        ShopAddressActivity.this.onBack();
                    } else {
                        Util.toastShort(ShopAddressActivity.this, "未修改默认地址");
                        ShopAddressActivity.this.onBack();
                    }
                }
            });
        } else if (event.flag == 2) {
            // Does the same as tapping the row: the edit screen opens under addressUpdate, and a
            // RESULT_OK return reloads the list.
            position  = event.position;
            ShopAddressBean.UseraddresslistEntity entity = adapter.getItem(position);
            //跳转到修改地址页面
            Intent mIntent = new Intent(ShopAddressActivity.this,ShopAddadressActivity.class);
            mIntent.putExtra("type","update");
            mIntent.putExtra("name",entity.getReceiverName());
            mIntent.putExtra("address",entity.getAddress());
            mIntent.putExtra("addressDistrict",entity.getAddressDistrict());
            mIntent.putExtra("phone",entity.getReceiverPhone());
            mIntent.putExtra("flag",entity.getDefaultFlag());
            mIntent.putExtra("UserAddressUUID",entity.getUserAddressUUID());
            startActivityForResult(mIntent,addressUpdate);
        }


    }
}
