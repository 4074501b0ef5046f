/*
 * Volley calls getHeaders, getBodyContentType and getBody while sending, then parseNetworkResponse
 * on a worker thread and deliverResponse on the main thread. Each getBody call builds the body
 * afresh from mParams and mImages: text parts first, then image parts, then the closing delimiter.
 * Through the super constructor the ResponseListener also serves as Volley's error listener.
 */
package com.drarevia.vegan.model.net.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.drarevia.vegan.model.net.volley.form.FormImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multipart POST: each param as a text part, each image as a file part. The JSON answer is
 * parsed into the given type, as GsonRequest does.
 */
public class PostUploadRequest<T> extends Request<T> {
	private ResponseListener mListener;
	private Type mClazz;
	private Map<String, String> mParams;
	private List<FormImage> mImages;

	/**
	 * getBodyContentType announces this value and getBody writes it into every delimiter, so both
	 * change together; it must not occur inside any part's bytes.
	 */
	private String BOUNDARY = "----------Ij5ei4KM7KM7ae0KM7cH2ae0Ij5Ef1";
	private String MULTIPART_FORM_DATA = "multipart/form-data";

	public PostUploadRequest(String url, Map<String, String> params, List<FormImage> images,
			Type type, ResponseListener listener) {
		super(Method.POST, url, listener);
		mListener = listener;
		mClazz = type;
		mParams = params;
		mImages = images;
		setShouldCache(false);
		// 30 000 ms timeout, zero retries and backoff multiplier 1.0: a slow upload fails once and
		// is not sent again.
		setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// mClazz is a reflect Type, so a generic target such as a TypeToken's type works as
			// well as a plain class.
			T result = new Gson().fromJson(jsonString, mClazz);
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<String, String>();
		// Carries the session cookie when VolleyUtil has one; otherwise the request goes out with
		// no extra headers.
		VolleyUtil.addSessionCookie(headers);
		return headers;
	}

	@Override
	public String getBodyContentType() {
		return MULTIPART_FORM_DATA + "; boundary=" + BOUNDARY;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			if (mParams != null) {
				for (Map.Entry<String, String> entry : mParams.entrySet()) {
					// Example: entry uid=7 writes --BOUNDARY, CRLF, Content-Disposition:
					// form-data; name="uid", a blank line, then 7 and CRLF; names and values go in
					// as UTF-8 without escaping.
					bos.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
							+ entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("utf-8"));
				}
			}
			if (mImages != null) {
				for (FormImage image : mImages) {
					byte[] value = image.getValue();
					// An image with no bytes is skipped whole, its part header included.
					if (value == null) {
						continue;
					}
					bos.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
							+ image.getName() + "\"; filename=\"" + image.getFileName()
							+ "\"\r\nContent-Type: " + image.getMime() + "\r\n\r\n").getBytes("utf-8"));
					bos.write(value);
					bos.write("\r\n".getBytes("utf-8"));
				}
			}
			bos.write(("--" + BOUNDARY + "--\r\n").getBytes("utf-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bos.toByteArray();
	}
}
