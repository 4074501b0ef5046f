// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): the answers of
// UMSocialService's sign-in, user-info and share requests. All are called on the main thread.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    /** Answer to UMSocialService.doOauthVerify. */
    public interface UMAuthListener {
        /** The sign-in completed; value holds the platform's "uid" (and its tokens). */
        void onComplete(Bundle value, SHARE_MEDIA platform);

        /** The sign-in did not complete. */
        void onError(SocializeException e, SHARE_MEDIA platform);
    }

    /** Answer to UMSocialService.getPlatformInfo. */
    public interface UMDataListener {
        /** status StatusCode.ST_CODE_SUCCESSED with the user's profile, otherwise info is null. */
        void onComplete(int status, Map<String, Object> info);
    }

    /** Answer to UMSocialService.postShare. */
    public interface SnsPostListener {
        /** eCode StatusCode.ST_CODE_SUCCESSED when the share was sent. */
        void onComplete(SHARE_MEDIA platform, int eCode);
    }
}
