/*
 * Adapts a String response listener to INetApi: an error yields a JsonBeanBase with succ false, a
 * success yields succ true with the raw body stored as its cause, and either result is dropped
 * when no callback was given.
 */
package com.drarevia.vegan.controller.netapi;

import com.android.volley.VolleyError;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.net.volley.ResponseListener;

public class StringResultPreproccess implements ResponseListener<String> {
    INetApi callback;

    public StringResultPreproccess(INetApi callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        JsonBeanBase result = new JsonBeanBase();
        result.setSucc(false);
        if (callback != null) {
            callback.onFinished(result);
        }
    }

    @Override
    public void onResponse(String response) {
        JsonBeanBase result = new JsonBeanBase();
        result.setSucc(true);
        result.setCause(response);
        if (callback != null) {
            callback.onFinished(result);
        }

    }
}
