/*
 * Looks up the lv list and img_more views of ShopgoodsPlaceActivity after the base binder has
 * bound its own fields, and sends img_more clicks to onMore; unbind clears both fields again.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ShopgoodsPlaceActivity$$ViewBinder<T extends ShopgoodsPlaceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the id is absent from the layout, and uses the description
        // string in its error message.
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onMore'");
        target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
        // sheet twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onMore();
                    }
                });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.lv = null;
        target.img_more = null;
    }
}
