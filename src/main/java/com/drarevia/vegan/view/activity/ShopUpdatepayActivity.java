/*
 * Lets the user choose one of two payment options and returns the chosen label to the caller.
 * initview shows the check mark for the option named by the incoming "type" extra; tapping a row
 * copies that row's text into pay, moves the check mark there and calls onBack. onBack puts pay
 * under "pay", sets RESULT_OK and finishes.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;

public class ShopUpdatepayActivity extends BaseActivity{

    /**
     * pay is the label sent back to the caller; type is the current choice passed in.
     */
    private String pay,type;

    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.rl_weixin)
    RelativeLayout rl_weixin;
    @Bind(R.id.txt_weixin)
    TextView txt_weixin;
    @Bind(R.id.img_weixin)
    ImageView img_weixin;
    @Bind(R.id.rl_zhifubao)
    RelativeLayout rl_zhifubao;
    @Bind(R.id.txt_zhifubao)
    TextView txt_zhifubao;
    @Bind(R.id.img_zhifubao)
    ImageView img_zhifubao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_updatepay);
        ButterKnife.bind(this);

        initview();
    }

    private void initview(){
        img_more.setVisibility(View.GONE);
        text_title.setText("支付方式");
        // pay starts as the first row's text; a missing or unmatched type leaves both check marks
        // as the layout defines them.
        pay = txt_weixin.getText().toString();
        type = getIntent().getStringExtra("type");
        // type must equal one of the two labels exactly for its row's check mark to be shown; any
        // other value falls through both branches.
        if(type!=null&&type.length()>0&&type.equals("微信支付")){
            pay="微信支付";
            img_weixin.setVisibility(View.VISIBLE);
            img_zhifubao.setVisibility(View.GONE);
        }else if(type!=null&&type.length()>0&&type.equals("支付宝支付")){
            pay = "支付宝支付";
            img_zhifubao.setVisibility(View.VISIBLE);
            img_weixin.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_weixin)
    protected void ontimeall(){
        pay = txt_weixin.getText().toString();
        img_weixin.setVisibility(View.VISIBLE);
        img_zhifubao.setVisibility(View.GONE);
        onBack();
    }

    @OnClick(R.id.rl_zhifubao)
    protected void ontimework(){

        // A tap reads the label from the row's text view, so the value returned is whatever that
        // view shows at the time.
        pay = txt_zhifubao.getText().toString();
        img_weixin.setVisibility(View.GONE);
        img_zhifubao.setVisibility(View.VISIBLE);
        onBack();
    }

    private void onBack(){
        Intent intent = new Intent(ShopUpdatepayActivity.this,ShopcarCommitActivity.class);
        intent.putExtra("pay",pay);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
