// Stand-in for the Baidu map SDK (not served by any registry): start-up of the map SDK, called once with the
// application context before any map object is made. The stand-in holds no native engine or key check, so
// it only checks its argument.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context may not be null");
        }
    }
}
