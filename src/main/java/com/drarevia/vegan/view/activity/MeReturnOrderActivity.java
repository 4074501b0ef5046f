/*
 * Lists the user's return orders. On creation it binds views, sets the title, hides the more icon,
 * attaches an OrderReturnAdapter and requests all return orders. The callback fills the adapter,
 * or shows a toast when there are none.
 */
package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PayNetApi;
import com.drarevia.vegan.model.bean.OrderItemBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.ReturnOrderJsonBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.OrderReturnAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MeReturnOrderActivity extends BaseActivity {

    OrderReturnAdapter adapter;
    @Bind(R.id.list)
    ListView list;
    List<OrderItemBean> originOrderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_return_order);

        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        if (text_title != null) {
            text_title.setText("退货订单");
        }

        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }

        adapter = new OrderReturnAdapter(this);
        if (list != null && adapter != null) {
            list.setAdapter(adapter);
        }
        // The request is made after the adapter is attached, so the callback can fill it.
        queryReturnOrder();
    }

    private void queryReturnOrder(){
        showWait();
        PayNetApi.returnOrderQueryAll(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if(result.isSucc()){
                    ReturnOrderJsonBean one = (ReturnOrderJsonBean)result;
                    // A missing or empty list shows a toast, while a failed request shows nothing.
                    if(one != null && one.getPostlist() != null && one.getPostlist().size() > 0){
                        if(adapter != null){
                            adapter.setItems(one.getPostlist());
                        }
                    }else{
                        Util.toastShort(MeReturnOrderActivity.this,"目前没有退货订单");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references when the activity is destroyed.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
