/*
 * Shows four pages of VegandynanicFragment in a ViewPager under a row of four tab labels, each
 * label with an underline view beneath it. onCreate inflates the layout, binds fields through
 * ButterKnife, paints tab 0 as selected and then attaches the adapter, in that order because each
 * step needs the views the previous one made available. Taps on a label move the pager, and the
 * highlight itself is redrawn only in onPageScrollStateChanged when the pager comes to rest, so
 * swipes and taps share one path. Lifecycle hooks report resume and pause to MobclickAgent and
 * unbind the views on destroy.
 */
package com.drarevia.vegan.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.view.adapter.VegandyananicPagerAdapter;
import com.drarevia.vegan.view.fragment.VegandynanicFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 素百态
 */

public class VegandynamicActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.img_back)
    ImageView img_goback;
    @Bind(R.id.txt_health)
    TextView txt_health;
    @Bind(R.id.txt_commonweal)
    TextView txt_commonweal;
    @Bind(R.id.txt_female)
    TextView txt_female;
    @Bind(R.id.txt_start)
    TextView txt_start;
    @Bind(R.id.txt_health_line)
    TextView txt_health_line;
    @Bind(R.id.txt_commonweal_line)
    TextView txt_commonweal_line;
    @Bind(R.id.txt_female_line)
    TextView txt_female_line;
    @Bind(R.id.txt_start_line)
    TextView txt_start_line;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.indicator)
    PagerTitleStrip indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegandynamic);
        // Must follow setContentView, since binding looks the ids up in the inflated layout;
        // initview and setPagerData read the bound fields and would hit null if run earlier.
        ButterKnife.bind(this);
        initview();
        setPagerData();
    }

    /**
     * Builds the fragments in tab order so list index equals pager position: 0 health, 1
     * publicwelfare, 2 women, 3 star, each passed to its fragment as the "param" argument.
     */
    private void setPagerData(){
        ArrayList<VegandynanicFragment> fragList = new ArrayList<VegandynanicFragment>();
        VegandynanicFragment frag1 = new VegandynanicFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("param", "health");
        frag1.setArguments(bundle1);
        fragList.add(frag1);

        VegandynanicFragment frag2 = new VegandynanicFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("param", "publicwelfare");
        frag2.setArguments(bundle2);
        fragList.add(frag2);

        VegandynanicFragment frag3 = new VegandynanicFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("param", "women");
        frag3.setArguments(bundle3);
        fragList.add(frag3);

        VegandynanicFragment frag4 = new VegandynanicFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("param", "star");
        frag4.setArguments(bundle4);
        fragList.add(frag4);
        // The activity registers itself as page listener so onPageScrollStateChanged can recolor
        // the tabs after each page change.
        VegandyananicPagerAdapter adapter = new VegandyananicPagerAdapter(getSupportFragmentManager(),fragList);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);
    }

    @OnClick(R.id.img_back)
    protected void onGoback(){
        finish();
    }

    /**
     * Each tab handler jumps to the page whose index matches the fragment order built in
     * setPagerData; changing one requires changing the other.
     */
    @OnClick(R.id.txt_health)
    protected void onHealth(){
        pager.setCurrentItem(0);
    }

    @OnClick(R.id.txt_commonweal)
    protected void onCommonweal(){
        pager.setCurrentItem(1);
    }

    @OnClick(R.id.txt_female)
    protected void onFemale(){
        pager.setCurrentItem(2);
    }

    @OnClick(R.id.txt_start)
    protected void onStar(){
        pager.setCurrentItem(3);
    }

    /**
     * Sets the starting look to match page 0, the pager's first position, because
     * onPageScrollStateChanged only repaints after a scroll; the unselected underlines start white
     * here but switch to tab_bg after the first page change.
     */
    private void initview(){
        //默认选择素食健康
        txt_health_line.setBackgroundResource(R.color.app_color);
        txt_commonweal_line.setBackgroundResource(R.color.white);
        txt_female_line.setBackgroundResource(R.color.white);
        txt_start_line.setBackgroundResource(R.color.white);
        txt_health.setTextColor(getResources().getColor(R.color.app_color));
        txt_commonweal.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
        txt_female.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
        txt_start.setTextColor(getResources().getColor(R.color.pedia_vegan_in));

        //设置viewpager的indicator默认效果
        indicator.setBackgroundColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        indicator.setTextColor(Color.RED);
        indicator.setTextSpacing(20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, nulling the view fields so nothing after destroy should touch
        // them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Repaints only on SCROLL_STATE_IDLE and reads the settled position from the pager rather than
     * from intermediate callbacks. For example, a swipe from page 1 to 2 leaves the pager idle at
     * 2, so the underline and text of the female tab get app_color and the other three revert to
     * tab_bg and pedia_vegan_in. Positions outside 0 to 3 match no case and leave the tabs
     * unchanged.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if(state == ViewPager.SCROLL_STATE_IDLE){
            int position = pager.getCurrentItem();
            switch (position){
                case 0:
                    txt_health_line.setBackgroundResource(R.color.app_color);
                    txt_commonweal_line.setBackgroundResource(R.color.tab_bg);
                    txt_female_line.setBackgroundResource(R.color.tab_bg);
                    txt_start_line.setBackgroundResource(R.color.tab_bg);
                    txt_health.setTextColor(getResources().getColor(R.color.app_color));
                    txt_commonweal.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_female.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_start.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    break;
                case 1:
                    txt_health_line.setBackgroundResource(R.color.tab_bg);
                    txt_commonweal_line.setBackgroundResource(R.color.app_color);
                    txt_female_line.setBackgroundResource(R.color.tab_bg);
                    txt_start_line.setBackgroundResource(R.color.tab_bg);
                    txt_health.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_commonweal.setTextColor(getResources().getColor(R.color.app_color));
                    txt_female.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_start.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    break;
                case 2:
                    txt_health_line.setBackgroundResource(R.color.tab_bg);
                    txt_commonweal_line.setBackgroundResource(R.color.tab_bg);
                    txt_female_line.setBackgroundResource(R.color.app_color);
                    txt_start_line.setBackgroundResource(R.color.tab_bg);
                    txt_health.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_commonweal.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_female.setTextColor(getResources().getColor(R.color.app_color));
                    txt_start.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    break;
                case 3:
                    txt_health_line.setBackgroundResource(R.color.tab_bg);
                    txt_commonweal_line.setBackgroundResource(R.color.tab_bg);
                    txt_female_line.setBackgroundResource(R.color.tab_bg);
                    txt_start_line.setBackgroundResource(R.color.app_color);
                    txt_health.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_commonweal.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_female.setTextColor(getResources().getColor(R.color.pedia_vegan_in));
                    txt_start.setTextColor(getResources().getColor(R.color.app_color));
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so each visible stretch of this activity is
        // reported as a resume and pause pair.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
