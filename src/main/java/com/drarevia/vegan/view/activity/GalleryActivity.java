/*
 * newIntent packs the image list and the start position as extras, and onCreate reads them back,
 * hides the title and status bars, and sets up a ViewPager whose adapter builds one Fresco
 * SimpleDraweeView per page. The counter is set once for the start position, and onPageSelected
 * refreshes it on each later page change. imageUrls is the shared state: the page count, each
 * page's image and the counter's total all read it.
 */
package com.drarevia.vegan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Full-screen image viewer: swipes through http URLs or "file://" paths, starting at a given
 * index, with an "n/total" counter. A tap on a picture closes the screen.
 */
public class GalleryActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_URLS = "IMAGE_URLS";
    public static final String EXTRA_START_INDEX = "START_INDEX";

    private ViewPager pager;
    private TextView textIndex;
    private ArrayList<String> imageUrls;

    public static Intent newIntent(Context ctx, ArrayList<String> imageUrls, int startIndex) {
        Intent intent = new Intent(ctx, GalleryActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls);
        intent.putExtra(EXTRA_START_INDEX, startIndex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallery);

        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        pager = (ViewPager) findViewById(R.id.pager_gallery);
        textIndex = (TextView) findViewById(R.id.text_index);
        pager.setAdapter(new GalleryPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });

        int start = getIntent().getIntExtra(EXTRA_START_INDEX, 0);
        // For start 0 the pager is already on page 0 and reports no selection, so showIndex is
        // called directly.
        pager.setCurrentItem(start, false);
        showIndex(start);
    }

    private void showIndex(int position) {
        // Shown one-based: position 0 of 5 images reads 1/5.
        textIndex.setText((position + 1) + "/" + imageUrls.size());
    }

    private class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(GalleryActivity.this);
            // FIT_CENTER shows the whole picture scaled to fit, without cropping.
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            image.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            FrescoUtils.showImage(image, imageUrls.get(position));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // By default a ViewPager keeps only the current page and its neighbours, so dropped
            // pages are removed here and a revisited page is rebuilt and reloaded through Fresco.
            container.removeView((View) object);
        }
    }
}
