/*
 * Adds a raw string data callback to the combined Volley listener.
 */
package com.drarevia.vegan.model.net.volley;

public interface DataResponseListener<T> extends ResponseListener<T> {
	void postData(String data);
}
