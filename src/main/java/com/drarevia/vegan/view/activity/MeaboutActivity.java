/*
 * Shows the about page: it sets the title, hides the more icon and opens MeagreementActivity when
 * the agreement text is tapped.
 */
package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.util.Util;

public class MeaboutActivity extends BaseActivity {
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.txt_agreen)
    TextView txt_agreen;  
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_meabout);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because before binding the view fields are null and the
        // null checks would skip both changes.
        iniview();
    }

    private void iniview() {
        if(text_title!=null)
        {
            text_title.setText("关于藕丁");
        }
        if(img_more!=null)
        {
            img_more.setVisibility(View.GONE);
        }
    }

    /**
     * 查看系统协议
     */
    @OnClick(R.id.txt_agreen)
    protected void onAgreenment() {
        Util.go2Activity(this, MeagreementActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound view fields.
        ButterKnife.unbind(this);
    }
}
