package com.drarevia.vegan.controller.netapi;

import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;

/**
 * 网络请求统一回调接口。
 *
 */
public interface INetApi {
	
	/**
	 * 请求返回
	 * 
	 * @param result 返回的JSONBean {@link JsonBeanBase}
	 */
	public void onFinished(JsonBeanBase result);	
}
