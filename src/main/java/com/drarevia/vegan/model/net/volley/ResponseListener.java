/*
 * Joins Volley's success and error callbacks into one listener type, so each request takes one
 * object for both.
 */
package com.drarevia.vegan.model.net.volley;

import com.android.volley.Response;

public interface ResponseListener<T> extends Response.ErrorListener, Response.Listener<T> {

}
