/*
 * Binds ShopAddressActivity's list view, more icon and add-address icon after the base binder has
 * bound its own views. Clicks on the add icon are routed to onAddAddress. unbind runs the base
 * unbind and then nulls the same three fields, so the activity stops holding these views.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ShopAddressActivity$$ViewBinder<T extends ShopAddressActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
        target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
        view = finder.findRequiredView(source, R.id.img_address, "field 'img_address' and method 'onAddAddress'");
        target.img_address = finder.castView(view, R.id.img_address, "field 'img_address'");
        // The debouncing listener drops a repeat tap that arrives before the first one is handled,
        // so one quick double tap opens only one add screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onAddAddress();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.lv = null;
        target.img_more = null;
        target.img_address = null;
    }
}
