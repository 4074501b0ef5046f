/*
 * Shows the user agreement screen. onCreate inflates the layout, binds views, sets the title and
 * calls hideImageMore, then requests the agreement over the network. The first entry's text goes
 * into textContent. A wait indicator covers the request and is hidden as soon as the callback
 * arrives, whatever its outcome.
 */
package com.drarevia.vegan.view.adapter;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.model.bean.jsonbean.AgreementJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.view.activity.BaseActivity;

public class AgreementActivity extends BaseActivity {

	@Bind(R.id.text_content)
	TextView textContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		// Binding must come after setContentView, because views are looked up in the inflated
		// layout. It must also come before pullData, whose callback writes to textContent.
		ButterKnife.bind(this);
		initView();
		pullData();
	}

	private void initView()
	{
		setTitle("用户协议");
		hideImageMore();
	}

	private void pullData()
	{
		showWait();
		CommonNetApi.agreement(new INetApi() {
			@Override
			public void onFinished(JsonBeanBase result) {
				hideWait();
				// On failure the wait indicator is already hidden and the text keeps whatever the
				// layout gave it.
				if (result.isSucc())
				{
					AgreementJsonBean jsonBean = (AgreementJsonBean)result;
					textContent.setText(jsonBean.getAgreementlist().get(0).getAgreeString());
				}
			}
		});
	}
}
