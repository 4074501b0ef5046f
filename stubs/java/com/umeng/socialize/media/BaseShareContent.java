// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): what is shared: text, title,
// the link it opens and an image.
package com.umeng.socialize.media;

public class BaseShareContent {

    private String shareContent;
    private String title;
    private String targetUrl;
    private UMImage shareImage;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    /** true when there is something to send: some text or a valid image. */
    public boolean hasContent() {
        return (shareContent != null && shareContent.trim().length() > 0)
                || (shareImage != null && shareImage.isValid());
    }
}
