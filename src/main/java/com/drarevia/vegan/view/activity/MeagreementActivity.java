/*
 * Shows the user agreement text. onCreate inflates the layout, binds the views, sets the title and
 * hides the more icon, then requests the agreement from the network. The callback stops the wait
 * indicator and shows the first agreement entry's text, or a failure toast when the call fails or
 * returns no entries. onDestroy unbinds the views.
 */
package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MeagreementBean;

public class MeagreementActivity extends BaseActivity {
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.txt_agreement)
    TextView txt_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meagreement);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        iniview();
        getAgreement();
    }

    private void getAgreement() {
        showWait();
        MeNetApi.getAgreenment(new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    MeagreementBean bean= (MeagreementBean) result;
                    // Only the first entry is shown, and a null or empty list gets the same toast
                    // as a failed call.
                    if(bean.getAgreementlist()!=null && bean.getAgreementlist().size()>0){
                        // The callback can arrive after onDestroy has unbound the views and set
                        // this field to null, so the text is set only when the view is still
                        // bound.
                        if(txt_agreement!=null)
                        txt_agreement.setText(bean.getAgreementlist().get(0).getAgreeString().toString());
                    }else{
                        Toast.makeText(MeagreementActivity.this, "获得协议信息失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MeagreementActivity.this, "获得协议信息失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void iniview() {
        if (text_title != null) {
            text_title.setText("“藕丁用户协议”");
        }
        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
