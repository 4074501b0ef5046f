package com.drarevia.vegan.model.net.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * The app's one request queue, and the session cookie that the login answer sets and every later
 * request sends back.
 */
public class VolleyUtil {

    private static final String SET_COOKIE = "Set-Cookie";
    private static final String COOKIE = "Cookie";

    private static VolleyUtil instance;
    private static String sessionCookie;

    private RequestQueue requestQueue;

    private VolleyUtil(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static void initialize(Context context) {
        instance = new VolleyUtil(context);
    }

    public static VolleyUtil getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * Keeps the cookie of the login answer (its name=value part, without the attributes).
     */
    public static void checkSessionCookie(Map<String, String> headers) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (SET_COOKIE.equalsIgnoreCase(header.getKey()) && header.getValue() != null) {
                sessionCookie = header.getValue().split(";")[0];
            }
        }
    }

    public static void addSessionCookie(Map<String, String> headers) {
        if (sessionCookie != null) {
            headers.put(COOKIE, sessionCookie);
        }
    }
}
