/*
 * Five public methods each pick a Umeng platform and pass the post to share, which packs the
 * title, text, link and a URL-based image into one content object. postShare then sends it and
 * toasts the outcome; it is package-visible so MySharedevoteYoumeng reuses it. Callers supply the
 * controller used for posting, while onActivityResult looks up its SSO handler under its own fixed
 * descriptor.
 */
package com.drarevia.vegan.helper.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drarevia.vegan.util.Util;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Shares a post (title, text, image URL and link) through Umeng; the outcome is shown as a toast.
 */
public class MyShareYoumeng {

    public static void shareQq(UMSocialService controller, Activity activity, String title, String content,
                               String imageUrl, String targetUrl) {
        // Each wrapper differs only in the SHARE_MEDIA value it passes; the rest of the flow is
        // shared.
        share(controller, activity, SHARE_MEDIA.QQ, title, content, imageUrl, targetUrl);
    }

    /** QQ 空间 */
    public static void shareZone(UMSocialService controller, Activity activity, String title, String content,
                                 String imageUrl, String targetUrl) {
        share(controller, activity, SHARE_MEDIA.QZONE, title, content, imageUrl, targetUrl);
    }

    public static void shareWeixin(UMSocialService controller, Activity activity, String title, String content,
                                   String imageUrl, String targetUrl) {
        share(controller, activity, SHARE_MEDIA.WEIXIN, title, content, imageUrl, targetUrl);
    }

    public static void shareWeibo(UMSocialService controller, Activity activity, String title, String content,
                                  String imageUrl, String targetUrl) {
        share(controller, activity, SHARE_MEDIA.SINA, title, content, imageUrl, targetUrl);
    }

    /** 微信朋友圈 */
    public static void shareFriends(UMSocialService controller, Activity activity, String title, String content,
                                    String imageUrl, String targetUrl) {
        share(controller, activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, imageUrl, targetUrl);
    }

    /**
     * The platform client's answer comes back through the share screen's onActivityResult.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handler comes from the service named "com.umeng.share", not from a controller passed
        // in; a result with no matching handler is ignored.
        UMSsoHandler ssoHandler = UMServiceFactory.getUMSocialService("com.umeng.share").getConfig()
                .getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private static void share(UMSocialService controller, Activity activity, SHARE_MEDIA platform, String title,
                              String content, String imageUrl, String targetUrl) {
        // Title, text and link are set as passed, without checks, and the image is built from the
        // URL string.
        BaseShareContent shareContent = new BaseShareContent();
        shareContent.setTitle(title);
        shareContent.setShareContent(content);
        shareContent.setTargetUrl(targetUrl);
        shareContent.setShareImage(new UMImage(activity, imageUrl));
        postShare(controller, activity, platform, shareContent);
    }

    /**
     * Sends the content and toasts "分享成功" or "分享失败".
     */
    static void postShare(UMSocialService controller, Activity activity, SHARE_MEDIA platform,
                          BaseShareContent shareContent) {
        // The listener keeps the application context, so a late answer does not hold on to a
        // finished activity.
        final Context context = activity.getApplicationContext();
        controller.postShare(activity, platform, shareContent, new SnsPostListener() {
            @Override
            public void onComplete(SHARE_MEDIA p, int eCode) {
                // Only the success status shows "分享成功"; any other status code shows "分享失败".
                Util.toastShort(context, eCode == StatusCode.ST_CODE_SUCCESSED ? "分享成功" : "分享失败");
            }
        });
    }
}
