/*
 * Volley request, POST unless a method is given, whose JSON reply Gson turns into the requested
 * Type for one listener that also gets errors. Every request adds a session cookie through
 * VolleyUtil, and one built with the login flag hands response headers to
 * VolleyUtil.checkSessionCookie before parsing. The body is Volley's params encoding, or a
 * hand-built multipart form once setTextList has been called, which must happen before the request
 * is sent.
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
import com.drarevia.vegan.model.net.volley.form.FormText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
	private ResponseListener mListener;
	private Type mClazz;
	private Map<String, String> mParams;
	private boolean isLogin = false;
	private String destUrl;
	private List<FormText> textList = null;

	/**
	 * The boundary must not occur inside any form value, or the receiver would end the part there.
	 */
	private String BOUNDARY = "----------Ij5ei4KM7KM7ae0KM7cH2ae0Ij5Ef1"; // 数据分隔线
	private String MULTIPART_FORM_DATA = "multipart/form-data";

	public GsonRequest(int method, String url, Type type,
			ResponseListener listener) {
		this(method, url, null, type, listener);
	}

	public GsonRequest(int method, String url, Map<String, String> params,
			Type type, ResponseListener listener) {
		this(false, method, url, params, type, listener);
	}

	/**
	 * Every other constructor ends here: those without a method use POST, those without params
	 * pass null, and all but this one pass false for login.
	 */
	public GsonRequest(boolean login, int method, String url,
			Map<String, String> params, Type type, ResponseListener listener) {
		super(method, url, listener);
		this.mListener = listener;
		this.mClazz = type;
		setShouldCache(false);
		mParams = params;
		isLogin = login;
		destUrl = url;
		// A 10,000 ms timeout, 0 retries and a backoff multiplier of 1.0 mean the request is sent
		// once and fails if no reply comes within 10 seconds.
		DefaultRetryPolicy dp = new DefaultRetryPolicy(10 * 1000, 0, 1.0f);
		setRetryPolicy(dp);
		printParams();
	}

	public GsonRequest(String url, Type type, ResponseListener listener) {
		this(Method.POST, url, null, type, listener);
	}

	public GsonRequest(String url, Map<String, String> params, Type type,
			ResponseListener listener) {
		this(Method.POST, url, params, type, listener);
	}

	public void setTextList(List<FormText> l) {
		textList = l;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response resp = null;
		try {
			// Only login requests pass headers to VolleyUtil.checkSessionCookie, and they do so
			// before parsing, so it runs even when the body is not valid JSON.
			if (isLogin) {
				Map<String, String> responseHeaders = response.headers;
				VolleyUtil.checkSessionCookie(responseHeaders);
			}
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			Gson gson = new Gson();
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

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mParams == null ? super.getParams() : mParams;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// A new map on each call holding only what VolleyUtil.addSessionCookie puts in it, so no
		// other header is sent.
		Map<String, String> headers = new HashMap<String, String>();
		VolleyUtil.addSessionCookie(headers);
		return headers;
	}

	@Override
	public String getBodyContentType() {
		return textList == null ? super.getBodyContentType()
				: (MULTIPART_FORM_DATA + "; boundary=" + BOUNDARY);
	}

	private void printParams() {
		if (mParams == null)
			return;
		Map<String, String> parms = new HashMap<String, String>();
		for (Map.Entry<String, String> entry : mParams.entrySet()) {
		}
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		if (textList == null) {
			// Without form fields the body is Volley's default: the URL-encoded params, or null
			// when params are null or empty.
			return (super.getBody() == null) ? null : super.getBody();
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Each field becomes one part; a field named a with value 1 yields the dashed boundary,
		// CRLF, Content-Disposition: form-data; name="a", CRLF, CRLF, 1, CRLF.
		for (int i = 0; i < textList.size(); i++) {
			FormText item = textList.get(i);
			StringBuffer sb = new StringBuffer();
			sb.append("--" + BOUNDARY);
			sb.append("\r\n");
			sb.append("Content-Disposition: form-data;");
			sb.append(" name=\"");
			sb.append(item.getName());
			sb.append("\"");
			sb.append("\r\n");
			sb.append("\r\n");
			sb.append(item.getValue());
			sb.append("\r\n");
			try {
				bos.write(sb.toString().getBytes("utf-8"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// closing boundary
		String endLine = "--" + BOUNDARY + "--\r\n";
		// The closing boundary ends with two dashes; with an empty field list the body holds only
		// this line.
		if (endLine != null) {
			try {
				bos.write(endLine.toString().getBytes("utf-8"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bos.toByteArray();
	}
}
