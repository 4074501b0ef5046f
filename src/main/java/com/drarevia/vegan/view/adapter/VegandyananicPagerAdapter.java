/*
 * Pager adapter limited to VegandynanicFragment pages; it adds no behaviour, so each list entry
 * becomes one page in list order.
 */
package com.drarevia.vegan.view.adapter;

import android.support.v4.app.FragmentManager;

import com.drarevia.vegan.view.fragment.VegandynanicFragment;

import java.util.ArrayList;

public class VegandyananicPagerAdapter extends FragmentPagerImpAdapter {

    public VegandyananicPagerAdapter(FragmentManager fm, ArrayList<VegandynanicFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
