// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): an image to share, given by
// URL or as a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    /** true when it holds an image: a non-empty URL or a bitmap that is not recycled. */
    public boolean isValid() {
        if (bitmap != null) {
            return !bitmap.isRecycled();
        }
        return url != null && url.length() > 0;
    }
}
