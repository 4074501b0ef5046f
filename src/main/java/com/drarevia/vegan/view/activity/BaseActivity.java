/*
 * Common parent for the app's activities. It holds optional title-bar views bound by its view
 * binder, closes the screen from either back control, manages a single progress dialog, and
 * reports resume and pause through MobclickAgent.
 */
package com.drarevia.vegan.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.HintMsgHelper;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {

    // ui
    @Nullable @Bind(R.id.layout_title_bar)     protected View layout_title_bar;
    @Nullable @Bind(R.id.img_goback)           protected ImageView img_goback;     // the back button
    @Nullable @Bind(R.id.layout_goback)        protected View layout_goback;
    @Nullable @Bind(R.id.img_more)             protected View img_more;
    @Nullable @Bind(R.id.text_title)           protected TextView text_title;

    /**
     * Holds at most one dialog: showWait creates it only when the field is null, and hideWait
     * dismisses and clears it. Repeated showWait calls reuse the open dialog, and hideWait does
     * nothing when none is open.
     */
    protected ProgressDialog waitDialog = null;

    /**
     * Values accepted by setBackIconColor; any other value leaves the back icon unchanged.
     */
    public static final int COLOR_WHITE = 0;
    public static final int COLOR_GRAY  = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @OnClick(R.id.img_goback)
    protected void goBack(){
        finish();
    }

    @Nullable
    @OnClick(R.id.layout_goback)
    protected void goBackLayout(){
        finish();
    }

    protected void showWait() {
        // The dialog is indeterminate and not cancelable, so the user cannot dismiss it and the
        // caller must call hideWait.
        if(waitDialog == null)
            waitDialog = ProgressDialog.show(this, "", HintMsgHelper.res2String(R.string.hint_dialog_wait), true, false);
    }

    protected void hideWait() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
    /**
     * The null check is needed because the title view is optional in the layout.
     */
    protected void setTitle(String s){
        if(text_title != null)
            text_title.setText(s);
    }
    protected void setTitleTextColor(int color){
        if (text_title != null)
            text_title.setTextColor(color);
    }
    protected void setTitleBarColor(int color){
        layout_title_bar.setBackgroundColor(color);
    }

    /**
     * Selects the gray or white back drawable; there is no null check here, so it needs a layout
     * that includes img_goback.
     */
    protected void setBackIconColor(int color){
        if(color == COLOR_GRAY)
            img_goback.setImageResource(R.mipmap.back_gray);
        else if(color == COLOR_WHITE)
            img_goback.setImageResource(R.mipmap.back_white);
    }
    protected void hideImageMore(){
        if(img_more != null)
            img_more.setVisibility(View.GONE);
    }

    protected void showImageMore(){
        if(img_more != null)
            img_more.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, so each visible period of the screen is reported.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
