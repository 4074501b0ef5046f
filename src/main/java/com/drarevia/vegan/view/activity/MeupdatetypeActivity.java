/*
 * Screen for choosing a diet type from a scrolling wheel and saving it to the profile. iniview
 * reads the title extra and the user's uid, fills the wheel from DIET_TYPES, and listens for
 * selections. Each selection stores the English prefix of the chosen entry in ed_txt. Confirming
 * sends that prefix through MeNetApi when the title is "DietType", and the screen closes once the
 * server answers.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.drarevia.vegan.view.custom.WheelView;

import java.util.Arrays;

public class MeupdatetypeActivity extends BaseActivity {

    @Bind(R.id.txt_ensure)
    TextView txt_ensure;

    /**
     * Starts empty and is overwritten in iniview, so it is only empty when a selection yields no
     * prefix.
     */
    private String ed_txt = "";
    private static final String TAG = "TAG";
    private String getData = "";
    private String PosterID;
    private UserBean user;
    private WheelView wheel;
    /**
     * Each entry is an English code followed by a CJK label; the code is cut from the front before
     * sending.
     */
    private static final String[] DIET_TYPES = {"vegan纯素食主义者", "vegetarian素食主义", "ovo-lacto蛋奶素食者", "omnivore杂食主义"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meupdatetype);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("data"))) {
            getData = intent.getStringExtra("data");
            text_title.setText(getData);
        }

        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }
        user = UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }
        // Matches the prefix of DIET_TYPES[0], so confirming without scrolling submits "vegan".
        ed_txt = "vegan";
        // The wheel is found without ButterKnife; if it is absent, ed_txt stays at its "vegan"
        // default.
        wheel = (WheelView) findViewById(R.id.main_wv);
        if (wheel != null) {
            wheel.setOffset(1);
            wheel.setItems(Arrays.asList(DIET_TYPES));
            wheel.setOnWheelViewListener((new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    // DIET_TYPES is read at selectedIndex - 1, so the wheel must report indices from
                    // 1 to DIET_TYPES.length. Any other index throws.
                    Log.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);

                    // Keep only the leading English part, up to the first CJK character
                    ed_txt = DIET_TYPES[selectedIndex - 1];
                    // Index of the first CJK character, e.g. "ovo-lacto蛋奶素食者" has its first CJK at
                    // 9, giving "ovo-lacto"; if none matched, line stays 0 and ed_txt becomes
                    // empty.
                    int line = 0;
                    char[] chars = ed_txt.toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        if (chars[i] >= 0x4E00 && chars[i] <= 0x29FA5) {
                            line = i;
                            break;
                        }
                    }
                    ed_txt = ed_txt.substring(0, line);
                }
            }));
        }

    }


    /**
     * An empty ed_txt or title shows a message; a non-empty title other than "DietType" submits
     * nothing silently.
     */
    @OnClick(R.id.txt_ensure)
    protected void onEnsure() {
        if (!TextUtils.isEmpty(ed_txt) && !TextUtils.isEmpty(getData)) {
            if (getData.equals("DietType")) {
                getUpdateDietType(PosterID, ed_txt);
            }

        } else {
            Toast.makeText(MeupdatetypeActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
        }

    }

    private void getUpdateDietType(String PosterID, String DietType) {
        showWait();
        // DietType is the sixth argument; every other profile field is an empty string.
        MeNetApi.getMeUpdate(PosterID, "", "", "", "", DietType, "", "", "", "", "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // The screen finishes on success and failure alike.
                if (result.isSucc()) {
                    Toast.makeText(MeupdatetypeActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getBack();
                } else {
                    Toast.makeText(MeupdatetypeActivity.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }

    private void getBack() {
        finish();
    }

    /**
     * Back is consumed and closes the screen through getBack; other keys use the base handling.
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
        // Releases the confirm view field bound in onCreate.
        ButterKnife.unbind(this);
    }
}
