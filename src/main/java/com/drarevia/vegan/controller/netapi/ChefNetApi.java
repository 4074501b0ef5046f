/*
 * Queues the chef list query. It is a GsonRequest whose response is parsed as ChefJsonBean and
 * passed through NetResultPreproccess to the caller's INetApi.
 */
package com.drarevia.vegan.controller.netapi;

import com.drarevia.vegan.model.bean.jsonbean.ChefJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;

public class ChefNetApi{
    /**
     * 大厨列表请求
     */
	public static void getChefList(final INetApi mResult)
	{
		// Params are null, so no key-value pairs are sent, and the callback fires later when
		// Volley delivers the response.
		GsonRequest<JsonBeanBase> chefQuery = new GsonRequest<JsonBeanBase>("http://www.server.example/app/kitchenmaster/queryallmaster",
				null,  ChefJsonBean.class, new NetResultPreproccess(mResult));

		VolleyUtil.getInstance().addToRequestQueue(chefQuery);
	}
}
