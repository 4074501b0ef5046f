/*
 * Copies eight views of one restaurant list row into a RestaurantAdapter.ViewHolder, and unbind
 * clears them again. bind looks up each id in source through the ButterKnife Finder and casts the
 * view to its field's type. unbind nulls the same eight fields, so the holder keeps no view
 * references.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class RestaurantAdapter$ViewHolder$$ViewBinder<T extends RestaurantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout that lacks one of these ids makes findRequiredView fail
     * at that field, after the earlier fields are already set. The single local view is reused for
     * every lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
        target.imgContent = finder.castView(view, R.id.img_content, "field 'imgContent'");
        view = (View) finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
        view = (View) finder.findRequiredView(source, R.id.text_priase_count, "field 'textPriaseCount'");
        target.textPriaseCount = finder.castView(view, R.id.text_priase_count, "field 'textPriaseCount'");
        view = (View) finder.findRequiredView(source, R.id.text_comment_count, "field 'textCommentCount'");
        target.textCommentCount = finder.castView(view, R.id.text_comment_count, "field 'textCommentCount'");
        view = (View) finder.findRequiredView(source, R.id.text_distance, "field 'textDistance'");
        target.textDistance = finder.castView(view, R.id.text_distance, "field 'textDistance'");
        view = (View) finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
        target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
        view = (View) finder.findRequiredView(source, R.id.img_love, "field 'img_love'");
        target.img_love = finder.castView(view, R.id.img_love, "field 'img_love'");
        view = (View) finder.findRequiredView(source, R.id.img_comment, "field 'img_comment'");
        target.img_comment = finder.castView(view, R.id.img_comment, "field 'img_comment'");
    }

    /**
     * This must clear every field that bind sets. A field added to bind but not here would keep
     * its view after unbinding.
     */
    @Override public void unbind(T target) {
        target.imgContent = null;
        target.textContent = null;
        target.textPriaseCount = null;
        target.textCommentCount = null;
        target.textDistance = null;
        target.text_name = null;
        target.img_love = null;
        target.img_comment = null;
    }
}
