package com.drarevia.vegan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper, as the app's screen would, until an answer from the network shows. */
public class Await {

    public static void until(Callable<Boolean> shown) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shown.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the answer never showed");
    }
}
