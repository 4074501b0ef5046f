/*
 * Sends a GET, decodes the reply as text and has Gson turn it into an object of the given Type,
 * then passes it to a single listener that, being a ResponseListener, also receives Volley errors.
 */
package com.drarevia.vegan.model.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * Volley GET request that parses the JSON response into the given type.
 *
 * @param <T> type of the parsed response
 */
public class GetObjectRequest<T> extends Request<T> {

	private ResponseListener mListener;
	private Type mClazz;

	public GetObjectRequest(String url, Type type, ResponseListener listener) {
		super(Method.GET, url, listener);
		this.mListener = listener;
		this.mClazz = type;
		setShouldCache(false);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response resp = null;
		try {
			// Decodes with the charset named in the Content-Type header; Volley falls back to
			// ISO-8859-1 when none is given.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			Gson gson = new Gson();
			// Malformed JSON makes Gson throw an unchecked JsonSyntaxException, which this catch
			// does not handle; only an unknown charset becomes a ParseError.
			T result = gson.fromJson(jsonString, mClazz);
			resp = Response.success(result,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			resp = Response.error(new ParseError(e));
		}
		return resp;
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}
}
