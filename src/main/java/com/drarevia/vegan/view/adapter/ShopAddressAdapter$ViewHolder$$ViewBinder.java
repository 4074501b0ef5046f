/*
 * Copies the five views of one shop address row into a ShopAddressAdapter.ViewHolder, and unbind
 * nulls them again. These are the default check box, the name, phone and address texts, and the
 * row layout.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class ShopAddressAdapter$ViewHolder$$ViewBinder<T extends ShopAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required, so a layout without one makes findRequiredView fail. castView also
     * fails if the found view does not match its field's type; rl_address, for example, must be a
     * RelativeLayout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.check_default, "field 'check_default'");
        target.check_default = finder.castView(view, R.id.check_default, "field 'check_default'");
        view = (View) finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
        target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
        view = (View) finder.findRequiredView(source, R.id.txt_phone, "field 'txt_phone'");
        target.txt_phone = finder.castView(view, R.id.txt_phone, "field 'txt_phone'");
        view = (View) finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
        target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
        view = (View) finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
        target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    }

    @Override public void unbind(T target) {
        target.check_default = null;
        target.txt_name = null;
        target.txt_phone = null;
        target.txt_address = null;
        target.rl_address = null;
    }
}
