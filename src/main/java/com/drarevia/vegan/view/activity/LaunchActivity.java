/*
 * Shows the launch pages on first run and then moves on to WeicomeActivity. If the
 * "V1_FIRST_OPEN_FLAG" preference is non-empty, enter() runs at once. Otherwise a ViewPager shows
 * one LaunchFragment per entry in imageArray, with a matching dot in the indicator row. enter()
 * stores the flag before starting WeicomeActivity, so later launches skip the pages.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.util.PreferencesSave;
import com.drarevia.vegan.view.adapter.FragmentPagerImpAdapter;
import com.drarevia.vegan.view.fragment.LaunchFragment;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.layout_page_indicator)
    LinearLayout layoutPageIndicator;
    @Bind(R.id.btn_enter)
    Button btnEnter;
    FragmentPagerImpAdapter pagerAdapter;
    /**
     * One page and one indicator dot are built for each entry; with one entry there is a single
     * page.
     */
    private int[] imageArray = {R.mipmap.launchnew};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        // enter() only calls finish(), which does not end onCreate, so initView still builds the
        // pages afterwards.
        checkFirstOpen();
        initView();
    }


    private void checkFirstOpen() {
        String flag = PreferencesSave.getStringParam("V1_FIRST_OPEN_FLAG");
        if (!TextUtils.isEmpty(flag)) {
           enter();
        }
    }


    private void initView() {
        initPageView();
        // initPageView hides the button and this line shows it again straight away, so it is
        // visible from the start.
        btnEnter.setVisibility(View.VISIBLE);
    }

    private void initPageView() {
        layoutPageIndicator.removeAllViews();
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        for (int i = 0; i < imageArray.length; i++) {
            LaunchFragment fragmentItem = new LaunchFragment();
            Bundle b = new Bundle();
            b.putInt("IMAGE_RESID", imageArray[i]);
            fragmentItem.setArguments(b);
            fragmentList.add(fragmentItem);

            ImageView image = new ImageView(this);
            // Each dot is a square of page_indicator pixels, spaced from its left neighbour by
            // page_indicator_margin.
            int size = getResources().getDimensionPixelSize(R.dimen.page_indicator);
            int margin = getResources().getDimensionPixelSize(R.dimen.page_indicator_margin);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, 0, 0);
            image.setLayoutParams(lp);
            image.setImageResource(R.drawable.selector_page_indicator_circle);
            layoutPageIndicator.addView(image);
        }
        // Marks the first dot as current before any page change has been reported.
        setPageIndicatorHint(0);
        btnEnter.setVisibility(View.GONE);
        pagerAdapter = new FragmentPagerImpAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.setAdapter(pagerAdapter);
    }

    private void setPageIndicatorHint(int position) {
        if (layoutPageIndicator != null) {
            int count = layoutPageIndicator.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = layoutPageIndicator.getChildAt(i);
                view.setActivated(false);
            }
            // The modulo keeps the index within the dots; for example, position 3 with one dot
            // gives 0.
            position = position % count;
            View view = layoutPageIndicator.getChildAt(position);
            view.setActivated(true);
        }
    }


    @OnClick(R.id.btn_enter)
    protected void enter() {
        // The check in checkFirstOpen only tests for a non-empty value, so "true" just has to be
        // non-empty.
        PreferencesSave.setStringParam("V1_FIRST_OPEN_FLAG", "true");
        Intent intent = new Intent(LaunchActivity.this, WeicomeActivity.class);
        startActivity(intent);
        finish();
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Each page change moves the active dot and shows the enter button.
            setPageIndicatorHint(position);
            btnEnter.setVisibility(View.VISIBLE);
        }
    }
}
