/*
 * Settings screen that shows the app version and the size of Fresco's main disk cache, with rows
 * to clear that cache, open the about screen and sign out. iniview fills the title and version
 * text, then calls updateCacheSizeView(0) to show the current size in megabytes. Clearing first
 * asks for confirmation through Util.showInfoDlgChoice, then clears Fresco's disk caches and shows
 * the size as zero. Signing out posts an EventLogout on the default EventBus and closes the
 * screen.
 */
package com.drarevia.vegan.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.drarevia.vegan.R;
import com.drarevia.vegan.event.EventLogout;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

/** 设置
 */
public class MesetupActivity extends BaseActivity {

    /**
     * Uid of the signed-in user; it stays null when no user is stored.
     */
    private String PosterID;

    private UserBean user;

    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.rl_cache)
    RelativeLayout rl_cache;
    @Bind(R.id.rl_about)
    RelativeLayout rl_about;
    @Bind(R.id.rl_bowout)
    RelativeLayout rl_bowout;
    @Bind(R.id.txt_cache)
    TextView txt_cache;
    @Bind(R.id.text_version)
    TextView text_version;

    private boolean clearflag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesetup);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        if (text_title!=null){
            text_title.setText("设置");
        }

        if (text_version!=null) {
            text_version.setText("当前版本: V" + getResources().getString(R.string.app_version_str));
        }

        if (img_more!=null){
            img_more.setVisibility(View.GONE);
        }
        user = UserUtil.getUser();
        if (user!=null){
            PosterID = user.getUid();
        }

        // Flag 0 shows the measured cache size without the cleared toast.
        updateCacheSizeView(0);


    }

    @OnClick(R.id.rl_cache)
    protected void onCache() {
       clearCache();
    }


    @OnClick(R.id.rl_about)
    protected void onAbout() {
        Util.go2Activity(this,MeaboutActivity.class);
    }

    /**
     * Logout itself is left to the subscribers of EventLogout; this screen only announces it and
     * closes.
     */
    @OnClick(R.id.rl_bowout)
    protected void onBowout() {
        //发出登出消息
        EventBus.getDefault().post(new EventLogout());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**消除缓存
     */
    private void clearCache() {
        Util.showInfoDlgChoice(this, null, "确定要清除缓存吗？", new Util.diagCallback() {
            @Override
            public void onCallback(boolean isOk) {
                // Nothing is cleared when the user cancels the dialog.
                if(isOk){
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.clearDiskCaches();//清除Fresco硬盘缓存

                    // After clearing, the size view is set to "0.0M" and the success toast is
                    // shown. clearCacheTwice then clears the disk caches again and repeats that
                    // update.
                    MesetupActivity.this.updateCacheSizeView(1);
                    MesetupActivity.this.clearflag = true;
                    clearCacheTwice();
                }
            }
        });
    }

    /**再次清除硬盘缓存
     */
    private void clearCacheTwice() {
        clearflag = true;
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearDiskCaches();//清除硬盘缓存
        updateCacheSizeView(1);
    }

    /**更新缓存显示
     * @param flag 1,缓存已清除,0,只更新大小
     */
    private void updateCacheSizeView(int flag) {
        // The size is in bytes and is converted to decimal megabytes, so 2,500,000 bytes gives 2.5
        // and is shown as "2.5M".
        long cacheSize = Fresco.getImagePipelineFactory().getMainDiskStorageCache().getSize();
        double cacheTotal=0;
        // A zero or negative size leaves the total at 0, which is shown as "0.0M".
        if(cacheSize>0){
            cacheTotal = (double) cacheSize / (1000 * 1000);
        }
        // Flag 1 shows "0.0M" without using the measured size, and it resets clearflag.
        if(flag==1){//缓存已清除
            Util.toastShort(this, "成功清除缓存");
            if(txt_cache!=null)
                txt_cache.setText("0.0M");
            clearflag = false;
        }
        else{
            if(txt_cache!=null)
                txt_cache.setText(new DecimalFormat("0.0").format(cacheTotal)+"M");
        }
    }


}
