/*
 * Adapter that hands a pager the fragments of the list given to its constructor, keeping that list
 * object itself rather than a copy. Subclasses only narrow the list's element type.
 */
package com.drarevia.vegan.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages a list of fragments, one page each, in the list's order.
 */
public class FragmentPagerImpAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> fragmentList;

    public FragmentPagerImpAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages; getItem has no such guard and relies on being asked only
        // for positions below this count.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
