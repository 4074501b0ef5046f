/*
 * Encodes the string body as UTF-8 under a text/xml content type and hands the reply text to the
 * ResponseListener unchanged. Through the super constructor that listener also receives Volley
 * errors. Caching is off and no headers are added, so unlike PostUploadRequest it sends no session
 * cookie.
 */
package com.drarevia.vegan.model.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * POSTs an XML body and delivers the answer as the string it is.
 */
public class XmlRequest extends Request<String> {
    private ResponseListener<String> mListener;
    private String mBody;

    public XmlRequest(String url, String body, ResponseListener<String> listener) {
        super(Method.POST, url, listener);
        mListener = listener;
        mBody = body;
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "text/xml; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return mBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String xml;
        try {
            // The reply is decoded as UTF-8 whatever charset the response headers declare; the
            // platform-default decode below runs only if UTF-8 is unsupported.
            xml = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            xml = new String(response.data);
        }
        return Response.success(xml, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
