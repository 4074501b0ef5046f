/*
 * Shows a share preview and sends one piece of content to five social targets. onCreate reads
 * content, link, image URL and title from the launching intent, and initView fills the preview and
 * substitutes fallback values. Each icon handler then passes the same values plus the shared
 * UMSocialService to the matching MyShareYoumeng helper. onActivityResult forwards results to that
 * helper so share flows that come back as an activity result can complete.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.helper.share.MyShareYoumeng;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class ShareActivity extends BaseActivity {

    /**
     * Callers launching this screen put their extras under these keys; each is read once in
     * onCreate.
     */
    public static final String PARAM_SHARE_CONTENT = "mycontent";
    public static final String PARAM_SHARE_IMAGE_URL = "imgurl";
    public static final String PARAM_SHARE_URL = "PostUUID";
    public static final String PARAM_SHARE_TITLE_URL = "title";

    @Bind(R.id.image_qq_share)
    ImageView img_qq;
    @Bind(R.id.image_friends_share)
    ImageView img_friends;
    @Bind(R.id.image_zone_share)
    ImageView img_zone;
    @Bind(R.id.image_weibo_share)
    ImageView img_weibo;
    @Bind(R.id.image_weixin_share)
    ImageView img_weixin;
    @Bind(R.id.text_content_share)
    TextView txt_content;
    @Bind(R.id.image_content_share)
    SimpleDraweeView image_content_share;
    //友盟分享
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * These empty defaults are replaced in onCreate by getStringExtra, which yields null for any
     * extra the intent lacks, so initView tests for null.
     */
    private String mContent = "";
    private String mImgUrl = "";
    private String mContentUrl = "";
    private String mTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mContent = intent.getStringExtra(PARAM_SHARE_CONTENT);
        mContentUrl = intent.getStringExtra(PARAM_SHARE_URL);
        mImgUrl = intent.getStringExtra(PARAM_SHARE_IMAGE_URL);
        mTitle = intent.getStringExtra(PARAM_SHARE_TITLE_URL);
        // A null or empty title falls back to a fixed default, so each share carries a title.
        if (mTitle == null || mTitle.length() < 1)
            mTitle = "藕丁-分享";

        initView();
    }

    private void initView() {
        // The title view is optional here; the share title string is set only when that view
        // exists.
        if (text_title != null) text_title.setText(R.string.title_share);

        if (mContent != null && !TextUtils.isEmpty(mContent))
            txt_content.setText(mContent);
        // A value containing "http" is loaded into the preview. A non-empty value without it, or a
        // null, is replaced by a fixed default image URL for sharing, and the preview is hidden.
        if (mImgUrl != null && !TextUtils.isEmpty(mImgUrl) && mImgUrl.contains("http")) {
            FrescoUtils.showLongImage(image_content_share,mImgUrl);
        } else if (mImgUrl != null && !TextUtils.isEmpty(mImgUrl) && !mImgUrl.contains("http")) {
            mImgUrl = "http://www.umeng.com/images/pic/banner_module_social.png";
            image_content_share.setVisibility(View.GONE);
        } else if (mImgUrl == null) {
            mImgUrl = "http://www.umeng.com/images/pic/banner_module_social.png";
            image_content_share.setVisibility(View.GONE);
        }

        // A missing link, or one without "http", is swapped for a fixed default, so the share
        // always carries a link.
        if (mContentUrl == null || !mContentUrl.contains("http"))
            mContentUrl = "http://share.example";

    }

    /**
     * Each share handler reads the fields as initView left them, so the fallbacks above apply to
     * all five targets.
     */
    @OnClick(R.id.image_qq_share)
    void onShareQq() {
        MyShareYoumeng.shareQq(mController, this,
                mTitle, mContent, mImgUrl, mContentUrl);
    }


    @OnClick(R.id.image_zone_share)
    void onShareZone() {
        MyShareYoumeng.shareZone(mController, this,
                mTitle, mContent, mImgUrl, mContentUrl);
    }


    @OnClick(R.id.image_weixin_share)
    void onShareWeixin() {
        MyShareYoumeng.shareWeixin(mController, this,
                mTitle, mContent, mImgUrl, mContentUrl);
    }

    @OnClick(R.id.image_weibo_share)
    void onShareWeibo() {
        MyShareYoumeng.shareWeibo(mController, this,
                mTitle, mContent, mImgUrl, mContentUrl);
    }


    @OnClick(R.id.image_friends_share)
    void onShareFriends() {
        MyShareYoumeng.shareFriends(mController, this,
                mTitle, mContent, mImgUrl, mContentUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the share helper can finish flows that come back as an activity
        // result.
        MyShareYoumeng.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding in onDestroy releases the bound views; after this the fields are null.
        ButterKnife.unbind(this);
    }
}
