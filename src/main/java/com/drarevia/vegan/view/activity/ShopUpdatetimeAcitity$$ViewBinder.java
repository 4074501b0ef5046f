/*
 * Binds the delivery-time screen's more icon and three option text views after the base binder.
 * Each of the three text views is also its own click target, calling ontimeall, ontimework or
 * ontimefree through a debouncing listener so a quick double tap selects only once. unbind runs
 * the base unbind and then nulls all four fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ShopUpdatetimeAcitity$$ViewBinder<T extends ShopUpdatetimeAcitity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The same view is stored in the field and given the listener; a missing id makes
        // findRequiredView fail with this message.
        view = finder.findRequiredView(source, R.id.txt_timeall, "field 'txt_timeall' and method 'ontimeall'");
        target.txt_timeall = finder.castView(view, R.id.txt_timeall, "field 'txt_timeall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.ontimeall();
            }
        });
        view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
        target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
        view = finder.findRequiredView(source, R.id.txt_timework, "field 'txt_timework' and method 'ontimework'");
        target.txt_timework = finder.castView(view, R.id.txt_timework, "field 'txt_timework'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.ontimework();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_timefree, "field 'txt_timefree' and method 'ontimefree'");
        target.txt_timefree = finder.castView(view, R.id.txt_timefree, "field 'txt_timefree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.ontimefree();
            }
        });
    }

    /**
     * The fields are nulled only after the base class has unbound its own views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.txt_timeall = null;
        target.img_more = null;
        target.txt_timework = null;
        target.txt_timefree = null;
    }
}
