package com.drarevia.vegan.helper;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hint texts for the user: string resources read from anywhere (the NetApi classes are static),
 * and the server's cause codes turned into text.
 */
public class HintMsgHelper {

    private static Context context;

    /** Server causes that have a text of their own; any other cause is shown as it comes. */
    private static final Map<String, String> CAUSE_HINTS = new HashMap<String, String>();

    static {
        CAUSE_HINTS.put("user_exist", "该手机号已注册");
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static String res2String(int resId) {
        return context.getString(resId);
    }

    public static String cause2Hint(String cause) {
        String hint = CAUSE_HINTS.get(cause);
        return hint == null ? cause : hint;
    }
}
