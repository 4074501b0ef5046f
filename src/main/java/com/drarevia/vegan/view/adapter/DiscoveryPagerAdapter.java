/*
 * Passes the FragmentManager and fragment list unchanged to FragmentPagerImpAdapter and adds no
 * behaviour of its own.
 */
package com.drarevia.vegan.view.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class DiscoveryPagerAdapter extends FragmentPagerImpAdapter {

    public DiscoveryPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
