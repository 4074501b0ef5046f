/*
 * Shows a share screen with a text message and an image, and sends both to the platform the user
 * taps. onCreate reads the message from the intent. initView then takes the image from
 * GlobalCache.screenShot, or decodes a default image when there is none, and keeps it in bitmap.
 * The preview and the full image view swap visibility on tap. Each share handler passes
 * mController, the message and bitmap to MySharedevoteYoumeng and then clears the cached
 * screenshot.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.helper.share.MyShareYoumeng;
import com.drarevia.vegan.helper.share.MySharedevoteYoumeng;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMQQSsoHandler;

public class SharedevoteActivity extends BaseActivity {
    /**
     * Intent extra keys; only PARAM_SHARE_CONTENT is read in this class.
     */
    public static final String PARAM_SHARE_URL = "PostUUID";
    public static final String PARAM_SHARE_CONTENT = "mycontent";
    public static final String PARAM_SHARE_IMAGE_URL = "imgurl";
    /**
     * One social service instance, created with the activity, is passed to every share call.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    private String mContent;
    private byte[] mImgUrl;
    /**
     * Image both displayed and shared; assigned only in initView.
     */
    private Bitmap bitmap;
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
    @Bind(R.id.img_show)
    ImageView img_show;
    @Bind(R.id.image_content_share)
    ImageView image_content_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedevote);
        // bind must come after setContentView, because the views are looked up in the layout that
        // call inflated.
        ButterKnife.bind(this);
        mContent = getIntent().getStringExtra(PARAM_SHARE_CONTENT);

        initView();
    }

    private void initView() {
        // 标题
        if (text_title != null) {
            text_title.setText(R.string.title_share);
        }
        // When the extra is missing or empty, the text view keeps whatever text the layout gives
        // it.
        if (mContent != null && !TextUtils.isEmpty(mContent)) {
            txt_content.setText(mContent);
        }
        // Use the cached screenshot if there is one, otherwise fall back to the default image
        if (GlobalCache.screenShot != null) {
            // Copying the screenshot into bitmap keeps it available to the handlers after a share
            // clears GlobalCache.screenShot.
            bitmap = GlobalCache.screenShot;
            if (bitmap != null && image_content_share != null)
                image_content_share.setImageBitmap(bitmap);


        }else {

            // Without a screenshot the default image is still decoded, so share calls have an
            // image to send, but the preview is hidden.
            bitmap = BitmapFactory.decodeResource( getResources(), R.mipmap.default_loading_bg );
            if (image_content_share != null)
                image_content_share.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.image_content_share)
    void onShow() {
        // Tapping the preview hides it and shows img_show with the same bitmap; onShowback below
        // reverses this.
        if (image_content_share != null)
            image_content_share.setVisibility(View.GONE);
        if (img_show != null ) {
            img_show.setVisibility(View.VISIBLE);
            img_show.setImageBitmap(bitmap);
        }

    }

    @OnClick(R.id.img_show)
    void onShowback() {
        if (img_show != null)
            img_show.setVisibility(View.GONE);
        if (image_content_share != null) {
            image_content_share.setVisibility(View.VISIBLE);
            image_content_share.setImageBitmap(bitmap);
        }

    }

    @OnClick(R.id.image_qq_share)
    void onShareQq() {
        //这里是这个app的id和私钥
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
        // The QQ handler is created and registered with the SDK on every tap, before shareQq runs.
        qqSsoHandler.addToSocialSDK();
        MySharedevoteYoumeng.shareQq(mController, SharedevoteActivity.this, mContent, bitmap);
        // Clearing the cache here means the screen falls back to the default image the next time
        // it opens without a new screenshot; this activity's bitmap field is unaffected.
        GlobalCache.screenShot = null;
    }

    @OnClick(R.id.image_zone_share)
    void onShareZone() {
        MySharedevoteYoumeng.shareZone(mController, SharedevoteActivity.this, mContent, bitmap);
        GlobalCache.screenShot = null;
    }

    @OnClick(R.id.image_weixin_share)
    void onShareWeixin() {
        MySharedevoteYoumeng.shareWeixin(mController, SharedevoteActivity.this, mContent, bitmap);
        GlobalCache.screenShot = null;
    }

    @OnClick(R.id.image_weibo_share)
    void onShareWeibo() {
        MySharedevoteYoumeng.shareWeibo(mController, SharedevoteActivity.this, mContent, bitmap);
        GlobalCache.screenShot = null;

    }

    @OnClick(R.id.image_friends_share)
    void onShareFriends() {
        MySharedevoteYoumeng.shareFriends(mController, SharedevoteActivity.this, mContent, bitmap);
        GlobalCache.screenShot = null;
    }

    public Bitmap Bytes2Bimap(byte[] b) {
        // An empty array gives null without decoding; a null array throws NullPointerException on
        // b.length.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed on to MyShareYoumeng after the base
        // handling.
        MyShareYoumeng.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unbinding after the base teardown nulls the bound view fields.
        ButterKnife.unbind(this);

    }
}
