/*
 * Pager adapter limited to ImageFragmentMain pages; it adds no behaviour, so each list entry
 * becomes one page in list order.
 */
package com.drarevia.vegan.view.adapter;

import android.support.v4.app.FragmentManager;

import com.drarevia.vegan.view.fragment.ImageFragmentMain;

import java.util.ArrayList;

public class ImagePagerMainAdapter extends FragmentPagerImpAdapter {

    public ImagePagerMainAdapter(FragmentManager fm, ArrayList<ImageFragmentMain> fragmentList) {
        super(fm, fragmentList);
    }
}
