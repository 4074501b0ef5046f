/*
 * Binds this cart screen's views for ButterKnife. bind looks up each required view by id in the
 * source, casts it into the matching field of the target, and routes clicks on the settle view to
 * the target's onSettle. unbind clears the same five fields. Both methods first call the
 * BaseActivity binder, so inherited fields are handled in the same pass.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ShopCarSecondActivity$$ViewBinder<T extends ShopCarSecondActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
        target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
        view = finder.findRequiredView(source, R.id.check_select_all, "field 'check_select_all'");
        target.check_select_all = finder.castView(view, R.id.check_select_all, "field 'check_select_all'");
        view = finder.findRequiredView(source, R.id.txt_allmoney, "field 'txt_allmoney'");
        target.txt_allmoney = finder.castView(view, R.id.txt_allmoney, "field 'txt_allmoney'");
        view = finder.findRequiredView(source, R.id.txt_settle, "field 'txt_settle' and method 'onSettle'");
        target.txt_settle = finder.castView(view, R.id.txt_settle, "field 'txt_settle'");
        // Going through DebouncingOnClickListener filters rapid repeat taps, so a double tap on
        // settle does not start the commit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(
                    View view
            ) {
                target.onSettle();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_food_material, "field 'layout_food_material'");
        target.layout_food_material = finder.castView(view, R.id.layout_food_material, "field 'layout_food_material'");
    }

    /**
     * ButterKnife.unbind in the activity's onDestroy ends up here; nulling the fields stops the
     * finished activity from holding its views.
     */
    public void unbind(T target) {
        super.unbind(target);

        target.img_more = null;
        target.check_select_all = null;
        target.txt_allmoney = null;
        target.txt_settle = null;
        target.layout_food_material = null;
    }
}
