/*
 * Connects the five views of a shop-car commit row to the matching fields of
 * ShopcarCommitAdapter.ViewHolder, and clears those fields again.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class ShopcarCommitAdapter$ViewHolder$$ViewBinder<T extends ShopcarCommitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source and cast to its field's type. findRequiredView fails
     * with an error naming the quoted field when the id is missing, so the layout must contain all
     * five ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_weight, "field 'txt_weight'");
        target.txt_weight = finder.castView(view, R.id.txt_weight, "field 'txt_weight'");
        view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
        target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
        target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
        view = finder.findRequiredView(source, R.id.txt_price, "field 'txt_price'");
        target.txt_price = finder.castView(view, R.id.txt_price, "field 'txt_price'");
        view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
        target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    }

    /**
     * Sets every field bound above back to null, so the holder no longer points at the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.txt_weight = null;
        target.img_content = null;
        target.txt_name = null;
        target.txt_price = null;
        target.txt_count = null;
    }
}
