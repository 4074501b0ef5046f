/*
 * Presents a menu screen of text and image tiles, an online-question button and a row, each of
 * which opens another activity when tapped. onCreateView inflates the layout, binds the views and
 * their @OnClick handlers through ButterKnife, then dims five backgrounds. onAttach stores the
 * Context that every handler uses to start screens, and onDestroyView unbinds. Text and image
 * tiles come in pairs that open identical targets, and four destinations share one activity told
 * apart by the Subject and title extras.
 */
package com.drarevia.vegan.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.HealthbaseActivity;
import com.drarevia.vegan.view.activity.OnlineQuestionActivity;
import com.drarevia.vegan.view.activity.VegandynamicActivity;

/**
 * 素食百科
 */
public class PediaFragment extends BaseFragment {
    @Bind(R.id.text_vegan)
    TextView text_vegan;
    @Bind(R.id.text_protect)
    TextView text_protect;
    @Bind(R.id.text_animal)
    TextView text_animal;
    @Bind(R.id.text_health)
    TextView text_health;
    @Bind(R.id.image_vegan)
    ImageView image_vegan;
    @Bind(R.id.image_protect)
    ImageView image_protect;
    @Bind(R.id.image_animal)
    ImageView image_animal;
    @Bind(R.id.image_health)
    ImageView image_health;
    @Bind(R.id.button_online)
    Button button_online;
    @Bind(R.id.img_top)
    ImageView img_top;
    @Bind(R.id.liner_famous)
    LinearLayout liner;
    /**
     * Assigned in onAttach, which runs before onCreateView, so it is already set by the time any
     * bound click can fire.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pedia, container, false);
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        // With 120 on the 0–255 scale, each background ends up about 47% opaque (120 / 255 ≈
        // 0.47), while the text drawn over it keeps full opacity.
        text_animal.getBackground().setAlpha(120);//0~255透明度值
        text_health.getBackground().setAlpha(120);//0~255透明度值
        text_protect.getBackground().setAlpha(120);//0~255透明度值
        text_vegan.getBackground().setAlpha(120);//0~255透明度值
        button_online.getBackground().setAlpha(120);//0~255透明度值
    }

    @OnClick(R.id.text_protect)
    protected void onVegan() {
        // The text_protect id leads to the health-basics subject "health", not to a protection
        // topic, and image_protect below does the same.
        turnActivity(new HealthbaseActivity(), "health", "健康基础");
    }

    @OnClick(R.id.image_protect)
    protected void onVeganImg() {
        turnActivity(new HealthbaseActivity(), "health", "健康基础");
    }

    @OnClick(R.id.text_vegan)
    protected void onHealthbase() {
        // text_vegan and image_vegan open VegandynamicActivity with no extras, unlike the
        // HealthbaseActivity tiles.
        Util.go2Activity(mContext, VegandynamicActivity.class);
    }

    @OnClick(R.id.image_vegan)
    protected void onHealthbaseImg() {
        Util.go2Activity(mContext, VegandynamicActivity.class);
    }

    /**
     * Only the runtime class of target is read to build the Intent; the instance itself is never
     * started or kept. The receiving screen gets the subject code under "Subject" and the display
     * title under "title".
     */
    private void turnActivity(Activity target, String Subject, String title) {
        Intent intent = new Intent(mContext, target.getClass());
        intent.putExtra("Subject", Subject);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @OnClick(R.id.text_health)
    protected void onProtect() {
        // text_health and image_health lead to subject "pe" with the environmental-protection
        // title.
        turnActivity(new HealthbaseActivity(), "pe", "环境保护");
    }

    @OnClick(R.id.image_health)
    protected void onProtectImg() {
        turnActivity(new HealthbaseActivity(), "pe", "环境保护");
    }

    @OnClick(R.id.text_animal)
    protected void onAnimal() {
        // text_animal and image_animal lead to subject "pa" with the animal-protection title.
        turnActivity(new HealthbaseActivity(), "pa", "动物保护");
    }

    @OnClick(R.id.image_animal)
    protected void onAnimalImg() {
        turnActivity(new HealthbaseActivity(), "pa", "动物保护");
    }

    @OnClick(R.id.liner_famous)
    protected void on() {
        // The liner_famous row opens the same activity with subject "famous" and the
        // vegan-celebrities title.
        turnActivity(new HealthbaseActivity(), "famous", "素食名人");
    }


    @OnClick(R.id.button_online)
    protected void onOnlineQuestion() {
        // Both button_online and img_top open the online-question screen with no extras.
        Util.go2Activity(mContext, OnlineQuestionActivity.class);
    }

    @OnClick(R.id.img_top)
    protected void onOnlineQuestionImg() {
        Util.go2Activity(mContext, OnlineQuestionActivity.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed. mContext is left as onAttach
        // set it.
        ButterKnife.unbind(this);
    }
}
