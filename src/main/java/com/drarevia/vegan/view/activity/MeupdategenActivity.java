/*
 * Screen for picking the user's gender and saving it to the profile. onCreate binds views before
 * iniview, because iniview reads the bound underline views and the inherited title and menu views.
 * iniview takes the title and current gender from intent extras, and the two option taps then
 * update ed_txt and swap which underline is highlighted. Confirming sends ed_txt with the
 * logged-in user's uid through MeNetApi. The activity closes once the server answers, whether the
 * update succeeded or failed.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;

public class MeupdategenActivity extends BaseActivity {
    @Bind(R.id.rl_male)
    LinearLayout rl_male;
    @Bind(R.id.rl_female)
    LinearLayout rl_female;
    @Bind(R.id.txt_ensure)
    TextView txt_ensure;
    @Bind(R.id.txt_line_nan)
    TextView txt_line_nan;
    @Bind(R.id.txt_line_nv)
    TextView txt_line_nv;

    /**
     * Defaults to "male", so confirming without tapping either option submits male.
     */
    private String ed_txt = "male";
    /**
     * Holds the "data" extra; onEnsure only submits when it equals the literal checked there, so
     * an empty or different title makes confirm do nothing.
     */
    private String getData = "";
    private String gender;
    private String PosterID;
    private UserBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meupdategen);
        ButterKnife.bind(this);
        iniview();
    }

    /**
     * Reads the extras and sets up the starting state; a missing or empty extra leaves the
     * matching default in place.
     */
    private void iniview() {
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("data"))) {
            getData = intent.getStringExtra("data");
            if (text_title != null) {
                text_title.setText(getData);
            }
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("gender"))) {
            gender = intent.getStringExtra("gender");
            // Any non-empty gender other than "male" is treated as female; an absent gender keeps
            // the male default without colouring either underline.
            if (gender.equals("male")) {
                ed_txt = "male";
                if (txt_line_nv != null && txt_line_nan != null) {
                    txt_line_nan.setBackgroundResource(R.color.firebrick);
                    txt_line_nv.setBackgroundResource(R.color.white);
                }
            } else {
                ed_txt = "female";
                if (txt_line_nv != null && txt_line_nan != null) {
                    txt_line_nv.setBackgroundResource(R.color.firebrick);
                    txt_line_nan.setBackgroundResource(R.color.white);
                }
            }
        }

        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }

        // With no stored user, PosterID stays null and is still passed to the update call.
        user = UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }
    }

    /**
     * The highlighted underline and ed_txt are always changed together, so the colour shown
     * matches what will be submitted.
     */
    @OnClick(R.id.rl_male)
    protected void onMale() {
        ed_txt = "male";
        if (txt_line_nan != null && txt_line_nv != null) {
            txt_line_nan.setBackgroundResource(R.color.firebrick);
            txt_line_nv.setBackgroundResource(R.color.white);
        }

    }

    @OnClick(R.id.rl_female)
    protected void onFemale() {
        ed_txt = "female";
        if (txt_line_nan != null && txt_line_nv != null) {
            txt_line_nv.setBackgroundResource(R.color.firebrick);
            txt_line_nan.setBackgroundResource(R.color.white);
        }

    }

    /**
     * Submits nothing and shows nothing when the title check fails, unlike the diet-type screen,
     * which shows a message on empty input.
     */
    @OnClick(R.id.txt_ensure)
    protected void onEnsure() {
        if (!TextUtils.isEmpty(ed_txt) && !TextUtils.isEmpty(getData)) {
            if (getData.equals("性别")) {
                getUpdateGen(PosterID, ed_txt);
            }
        }
    }

    private void getUpdateGen(String PosterID, String Gen) {
        showWait();
        // Gen is the fourth argument and every other profile field is sent as an empty string.
        MeNetApi.getMeUpdate(PosterID, "", "", Gen, "", "", "", "", "", "", "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // Both outcomes close the screen, so the user gets one attempt per opening.
                if (result.isSucc()) {
                    Toast.makeText(MeupdategenActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getBack();
                } else {
                    Toast.makeText(MeupdategenActivity.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }

    private void getBack() {
        finish();
    }

    /**
     * Back is consumed and routed through getBack, returning true so the system does no further
     * handling; other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            getBack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields set by the generated binder.
        ButterKnife.unbind(this);
    }
}
