/*
 * Lets the user pick any of six interest topics and save them to their profile. The current
 * selection arrives as an underscore-joined code string in the "data" extra. initdata marks each
 * recognised code by setting its flag to 1 and painting its underline firebrick. The row click
 * handlers toggle flag and colour between 1 with firebrick and 0 with white. onEnsure rebuilds an
 * underscore-joined string from the flags and sends it through MeNetApi. The six flags are the
 * only selection state, shared by all three paths, and every exit path (a successful reply, a
 * failed reply, or the back key) closes the screen.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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

public class MeUpdatehobbyActivity extends BaseActivity {
    /**
     * Each view field is filled by ButterKnife.bind in onCreate and set back to null in onDestroy.
     */
    @Bind(R.id.txt_ensure)
    TextView txt_ensure;
    @Bind(R.id.img_more)
    ImageView img_more;
    // 减肥 健康养生 美食 动物保护 环境保护 交友
    @Bind(R.id.ln_lost_weight)
    LinearLayout ln_lost_weight;
    @Bind(R.id.txt_lost_weight_line)
    TextView txt_lost_weight_line;
    @Bind(R.id.img_lost_weight)
    ImageView img_lost_weight;
    @Bind(R.id.ln_health)
    LinearLayout ln_health;
    @Bind(R.id.txt_health_line)
    TextView txt_health_line;
    @Bind(R.id.img_health)
    ImageView img_health;
    @Bind(R.id.ln_food)
    LinearLayout ln_food;
    @Bind(R.id.txt_food_line)
    TextView txt_food_line;
    @Bind(R.id.img_food)
    ImageView img_food;
    @Bind(R.id.ln_pa)
    LinearLayout ln_pa;
    @Bind(R.id.txt_pa_line)
    TextView txt_pa_line;
    @Bind(R.id.img_pa)
    ImageView img_pa;
    @Bind(R.id.ln_pe)
    LinearLayout ln_pe;
    @Bind(R.id.txt_pe_line)
    TextView txt_pe_line;
    @Bind(R.id.img_pe)
    ImageView img_pe;
    @Bind(R.id.ln_makefriends)
    LinearLayout ln_makefriends;
    @Bind(R.id.txt_makefriends_line)
    TextView txt_makefriends_line;
    @Bind(R.id.img_makefriends)
    ImageView img_makefriends;
    /**
     * Only 0 and 1 are ever assigned. The handlers test each value explicitly, so any other value
     * would survive a click unchanged and be left out by onEnsure.
     */
    private int weightFlag = 0; // 选中1 没选中0
    private int healthFlag = 0;
    private int foodFlag = 0;
    private int paFlag = 0;
    private int peFlag = 0;
    private int makefriendsFlag = 0;
    /**
     * Holds the raw "data" extra; only initdata reads it.
     */
    private String hobbyStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before initview and
        // initdata, because both touch bound views.
        setContentView(R.layout.activity_me_updatehobby);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    private void initdata() {
        Intent intent = getIntent();
        hobbyStr = "";
        // getStringExtra returns null when the extra is absent, which the check below treats like
        // an empty string: nothing is preselected.
        hobbyStr = intent.getStringExtra("data");
        String hobby = "";
        if (hobbyStr != null && hobbyStr.length() > 0) {
            // For example "health_food" splits into "health" and "food". Unknown codes or empty
            // pieces, as from "health__food", match no branch and are ignored.
            String[] hobbys = hobbyStr.split("_");
            if (hobbys != null && hobbys.length > 0) {
                for (int k = 0; k < hobbys.length; k++) {
                    // The match is exact and case-sensitive, and these codes are the same strings
                    // onEnsure writes, so saving and reopening keeps the selection. A repeated
                    // code just sets the same flag again.
                    if (hobbys[k].equals("loseweigh")) { // 减肥
                        hobby += "减肥 ";
                        weightFlag = 1;
                        if (txt_lost_weight_line != null) {
                            txt_lost_weight_line.setBackgroundResource(R.color.firebrick);
                        }
                    }
                    if (hobbys[k].equals("health")) { // 健康养生
                        hobby += "健康养生 ";
                        healthFlag = 1;
                        if (txt_health_line != null) {
                            txt_health_line.setBackgroundResource(R.color.firebrick);
                        }
                    }
                    if (hobbys[k].equals("food")) { // 美食
                        hobby += "美食 ";
                        foodFlag = 1;
                        if (txt_food_line != null) {
                            txt_food_line.setBackgroundResource(R.color.firebrick);
                        }
                    }
                    if (hobbys[k].equals("pa")) {//动物保护
                        hobby += "动物保护 ";
                        paFlag = 1;
                        if (txt_pa_line != null) {
                            txt_pa_line.setBackgroundResource(R.color.firebrick);
                        }
                    }
                    if (hobbys[k].equals("pe")) {//环境保护
                        hobby += "环境保护 ";
                        peFlag = 1;
                        if (txt_pe_line != null) {
                            txt_pe_line.setBackgroundResource(R.color.firebrick);
                        }
                    }
                    if (hobbys[k].equals("makefriend")) { // 交友
                        hobby += "交友 ";
                        makefriendsFlag = 1;
                        if (txt_makefriends_line != null) {
                            txt_makefriends_line.setBackgroundResource(R.color.firebrick);
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.txt_ensure)
    protected void onEnsure() {
        // The first selected topic is added bare, and each later one gets a "_" prefix. For
        // example, weight and pa selected give "loseweigh_pa", and nothing selected sends an empty
        // string. pe is written before pa here, unlike the order in initdata; this does no harm,
        // because initdata matches each code on its own.
        String updateHobby = "";
        if (weightFlag == 1 && updateHobby.length() < 1) { // 减肥
            updateHobby += "loseweigh";
        } else if(weightFlag == 1 && updateHobby.length() >= 1) {
            updateHobby += "_loseweigh";
        }
        if (healthFlag == 1 && updateHobby.length() < 1) { // 健康养生
            updateHobby += "health";
        } else if(healthFlag == 1 && updateHobby.length() >= 1) {
            updateHobby += "_health";
        }
        if (foodFlag == 1 && updateHobby.length() < 1) { // 美食
            updateHobby += "food";
        } else if(foodFlag == 1 && updateHobby.length() >= 1) {
            updateHobby += "_food";
        }
        if (peFlag == 1 && updateHobby.length() < 1) { // 环境保护
            updateHobby += "pe";
        } else if(peFlag == 1 && updateHobby.length() >= 1) {
            updateHobby += "_pe";
        }
        if (paFlag == 1 && updateHobby.length() < 1) { // 动物保护
            updateHobby += "pa";
        } else if(paFlag == 1 && updateHobby.length() >= 1) {
            updateHobby += "_pa";
        }
        if (makefriendsFlag == 1 && updateHobby.length() < 1) { // 交友
            updateHobby += "makefriend";
        } else if(makefriendsFlag == 1 && updateHobby.length() >= 1) {
            updateHobby += "_makefriend";
        }
       // The wait indicator stays up until the callback below calls hideWait.
       showWait();
        // Only the user id and the hobby string carry values; the ten string arguments between
        // them are passed empty.
        MeNetApi.getMeUpdateHobby(UserUtil.getUser().getUid(), "", "", "", "", "","","","","","",updateHobby, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // Success and failure differ only in the toast. Both close the screen, so to retry
                // after a failure the user has to reopen it.
                if (result.isSucc()) {
                    Toast.makeText(MeUpdatehobbyActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getBack();
                } else {
                    Toast.makeText(MeUpdatehobbyActivity.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }
    /**
     * The toggle handlers flip the flag and repaint the underline together so the two stay in
     * step. The null check skips repainting once onDestroy has unbound the views.
     */
    @OnClick(R.id.ln_lost_weight)
    protected void onWeight() {
        if (weightFlag == 1) {
            weightFlag = 0;
            if (txt_lost_weight_line != null) {
                txt_lost_weight_line.setBackgroundResource(R.color.white);
            }
        } else if (weightFlag == 0) {
            weightFlag = 1;
            if (txt_lost_weight_line != null) {
                txt_lost_weight_line.setBackgroundResource(R.color.firebrick);
            }
        }
    }
    /**
     * Same toggle as onWeight, for the health row.
     */
    @OnClick(R.id.ln_health)
    protected void onHealth() {
        if (healthFlag == 1) {
            healthFlag = 0;
            if (txt_health_line != null) {
                txt_health_line.setBackgroundResource(R.color.white);
            }
        } else if (healthFlag == 0) {
            healthFlag = 1;
            if (txt_health_line != null) {
                txt_health_line.setBackgroundResource(R.color.firebrick);
            }
        }
    }
    /**
     * Same toggle, for the food row.
     */
    @OnClick(R.id.ln_food)
    protected void onFood() {
        if (foodFlag == 1) {
            foodFlag = 0;
            if (txt_food_line != null) {
                txt_food_line.setBackgroundResource(R.color.white);
            }
        } else if (foodFlag == 0) {
            foodFlag = 1;
            if (txt_food_line != null) {
                txt_food_line.setBackgroundResource(R.color.firebrick);
            }
        }
    }
    /**
     * Same toggle, for the pe row.
     */
    @OnClick(R.id.ln_pe)
    protected void onPe() {
        if (peFlag == 1) {
            peFlag = 0;
            if (txt_pe_line != null) {
                txt_pe_line.setBackgroundResource(R.color.white);
            }
        } else if (peFlag == 0) {
            peFlag = 1;
            if (txt_pe_line != null) {
                txt_pe_line.setBackgroundResource(R.color.firebrick);
            }
        }
    }
    /**
     * Same toggle, for the pa row.
     */
    @OnClick(R.id.ln_pa)
    protected void onPa() {
        if (paFlag == 1) {
            paFlag = 0;
            if (txt_pa_line != null) {
                txt_pa_line.setBackgroundResource(R.color.white);
            }
        } else if (paFlag == 0) {
            paFlag = 1;
            if (txt_pa_line != null) {
                txt_pa_line.setBackgroundResource(R.color.firebrick);
            }
        }
    }
    /**
     * Same toggle, for the makefriends row.
     */
    @OnClick(R.id.ln_makefriends)
    protected void onMakefriends() {
        if (makefriendsFlag == 1) {
            makefriendsFlag = 0;
            if (txt_makefriends_line != null) {
                txt_makefriends_line.setBackgroundResource(R.color.white);
            }
        } else if (makefriendsFlag == 0) {
            makefriendsFlag = 1;
            if (txt_makefriends_line != null) {
                txt_makefriends_line.setBackgroundResource(R.color.firebrick);
            }
        }
    }
    /**
     * img_more is dereferenced without a check, so this must run after ButterKnife.bind.
     */
    private void initview() {
        img_more.setVisibility(View.GONE);
    }
    /**
     * The back key and both network results leave through here, so any cleanup before closing
     * belongs in this one place.
     */
    private void getBack() {
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 按返回键
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is why the toggle handlers check them for null
        // before repainting.
        ButterKnife.unbind(this);
    }
}
