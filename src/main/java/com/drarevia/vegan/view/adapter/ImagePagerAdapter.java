/*
 * Pager adapter limited to ImageFragment pages; it adds no behaviour, so each list entry becomes
 * one page in list order.
 */
package com.drarevia.vegan.view.adapter;

import android.support.v4.app.FragmentManager;

import com.drarevia.vegan.view.fragment.ImageFragment;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentPagerImpAdapter {

    public ImagePagerAdapter(FragmentManager fm, ArrayList<ImageFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
