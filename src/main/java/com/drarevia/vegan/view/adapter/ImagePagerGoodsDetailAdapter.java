/*
 * Pager adapter limited to ImageFragmentGoodsdetail pages; it adds no behaviour of its own, so
 * each list entry becomes one page in order.
 */
package com.drarevia.vegan.view.adapter;

import android.support.v4.app.FragmentManager;

import com.drarevia.vegan.view.fragment.ImageFragmentGoodsdetail;

import java.util.ArrayList;

public class ImagePagerGoodsDetailAdapter extends FragmentPagerImpAdapter {

    public ImagePagerGoodsDetailAdapter(FragmentManager fm, ArrayList<ImageFragmentGoodsdetail> fragmentList) {
        super(fm, fragmentList);
    }
}
