/*
 * Five public methods map to Umeng platforms and share a text with an optional in-memory bitmap,
 * with no title, link or image URL. Sending and the result toast go through
 * MyShareYoumeng.postShare, so both share kinds behave alike once the content is built.
 */
package com.drarevia.vegan.helper.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a text with a picture (the contribution screenshot) through Umeng; the outcome is shown
 * as a toast. Activity results go through MyShareYoumeng.onActivityResult.
 */
public class MySharedevoteYoumeng {

    /**
     * As in MyShareYoumeng, each wrapper differs only in the SHARE_MEDIA value it passes.
     */
    public static void shareQq(UMSocialService controller, Activity activity, String content, Bitmap image) {
        share(controller, activity, SHARE_MEDIA.QQ, content, image);
    }

    /** QQ 空间 */
    public static void shareZone(UMSocialService controller, Activity activity, String content, Bitmap image) {
        share(controller, activity, SHARE_MEDIA.QZONE, content, image);
    }

    public static void shareWeixin(UMSocialService controller, Activity activity, String content, Bitmap image) {
        share(controller, activity, SHARE_MEDIA.WEIXIN, content, image);
    }

    public static void shareWeibo(UMSocialService controller, Activity activity, String content, Bitmap image) {
        share(controller, activity, SHARE_MEDIA.SINA, content, image);
    }

    /** 微信朋友圈 */
    public static void shareFriends(UMSocialService controller, Activity activity, String content, Bitmap image) {
        share(controller, activity, SHARE_MEDIA.WEIXIN_CIRCLE, content, image);
    }

    private static void share(UMSocialService controller, Activity activity, SHARE_MEDIA platform,
                              String content, Bitmap image) {
        // Only the text is set here; the title and link stay unset.
        BaseShareContent shareContent = new BaseShareContent();
        shareContent.setShareContent(content);
        // A null bitmap shares the text alone instead of building an image.
        if (image != null) {
            shareContent.setShareImage(new UMImage(activity, image));
        }
        // Reusing postShare gives both share kinds the same toast wording.
        MyShareYoumeng.postShare(controller, activity, platform, shareContent);
    }
}
