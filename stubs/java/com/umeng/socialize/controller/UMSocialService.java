// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): signs in with and shares to
// the social platforms. The platforms' services are not rebuilt here: a sign-in answers that it did not
// complete (so no profile can be fetched either), and a share with something to send answers that it was
// sent. Answers come on the main thread, after the call returns.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    /**
     * Signs the user in with the platform. Answers onError: the sign-in does not complete.
     */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SocializeException("授权未完成"), platform);
            }
        });
    }

    /**
     * Fetches the signed-in user's profile. No sign-in completes, so it answers ST_CODE_ERROR with no info.
     */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final UMDataListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(StatusCode.ST_CODE_ERROR, null);
            }
        });
    }

    /**
     * Shares the content to the platform: ST_CODE_SUCCESSED when there is text or an image to send,
     * ST_CODE_ERROR when there is nothing.
     */
    public void postShare(Context context, final SHARE_MEDIA platform, BaseShareContent content,
                          final SnsPostListener listener) {
        final int code = content != null && content.hasContent()
                ? StatusCode.ST_CODE_SUCCESSED : StatusCode.ST_CODE_ERROR;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, code);
            }
        });
    }
}
