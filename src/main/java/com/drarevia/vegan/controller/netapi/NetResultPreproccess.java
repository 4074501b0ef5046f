/*
 * Adapts Volley's listener to INetApi, so callers get one onFinished call carrying a JsonBeanBase
 * whether the request succeeds or fails.
 */
package com.drarevia.vegan.controller.netapi;

import com.android.volley.VolleyError;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.net.volley.ResponseListener;

/**
 * @Description: 网络请求结果进行预处理
 */
public class NetResultPreproccess implements ResponseListener<JsonBeanBase> {
	INetApi callback;

	public NetResultPreproccess(INetApi callback) {
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A network error becomes a new bean with succ false; a null callback drops both outcomes.
		JsonBeanBase base = new JsonBeanBase();
		base.setSucc(false);
		if (callback != null) {
			callback.onFinished(base);
		}
	}

	@Override
	public void onResponse(JsonBeanBase response) {
		if (callback != null) {
			callback.onFinished(response);
		}
	}
}
