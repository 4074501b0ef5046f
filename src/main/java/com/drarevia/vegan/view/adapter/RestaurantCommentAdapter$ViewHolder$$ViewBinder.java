/*
 * Copies the fourteen views of one comment row into a RestaurantCommentAdapter.ViewHolder, and
 * unbind releases them. bind resolves these from source by id and casts each to its field's type:
 * the avatar, nickname, time, content and score texts, five star images and four content images.
 * unbind sets the same fourteen fields back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class RestaurantCommentAdapter$ViewHolder$$ViewBinder<T extends RestaurantCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in field order and each one is required. If source lacks an id, findRequiredView
     * fails there and the later fields stay unset. castView fails the same way when a found view
     * is not of the field's type; a view bound to img_content1, for example, must be a
     * SimpleDraweeView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.text_nickname, "field 'textNickname'");
        target.textNickname = finder.castView(view, R.id.text_nickname, "field 'textNickname'");
        view = (View) finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        view = (View) finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
        view = (View) finder.findRequiredView(source, R.id.txt_score, "field 'txt_score'");
        target.txt_score = finder.castView(view, R.id.txt_score, "field 'txt_score'");
        view = (View) finder.findRequiredView(source, R.id.img_start1, "field 'img_start1'");
        target.img_start1 = finder.castView(view, R.id.img_start1, "field 'img_start1'");
        view = (View) finder.findRequiredView(source, R.id.img_start2, "field 'img_start2'");
        target.img_start2 = finder.castView(view, R.id.img_start2, "field 'img_start2'");
        view = (View) finder.findRequiredView(source, R.id.img_start3, "field 'img_start3'");
        target.img_start3 = finder.castView(view, R.id.img_start3, "field 'img_start3'");
        view = (View) finder.findRequiredView(source, R.id.img_start4, "field 'img_start4'");
        target.img_start4 = finder.castView(view, R.id.img_start4, "field 'img_start4'");
        view = (View) finder.findRequiredView(source, R.id.img_start5, "field 'img_start5'");
        target.img_start5 = finder.castView(view, R.id.img_start5, "field 'img_start5'");
        view = (View) finder.findRequiredView(source, R.id.img_content1, "field 'img_content1'");
        target.img_content1 = finder.castView(view, R.id.img_content1, "field 'img_content1'");
        view = (View) finder.findRequiredView(source, R.id.img_content2, "field 'img_content2'");
        target.img_content2 = finder.castView(view, R.id.img_content2, "field 'img_content2'");
        view = (View) finder.findRequiredView(source, R.id.img_content3, "field 'img_content3'");
        target.img_content3 = finder.castView(view, R.id.img_content3, "field 'img_content3'");
        view = (View) finder.findRequiredView(source, R.id.img_content4, "field 'img_content4'");
        target.img_content4 = finder.castView(view, R.id.img_content4, "field 'img_content4'");
    }

    /**
     * Nulls exactly the fields that bind set, so a holder kept after its row is gone no longer
     * refers to those views. Keep both lists in step when adding a field.
     */
    @Override public void unbind(T target) {
        target.imgAvatar = null;
        target.textNickname = null;
        target.textTime = null;
        target.textContent = null;
        target.txt_score = null;
        target.img_start1 = null;
        target.img_start2 = null;
        target.img_start3 = null;
        target.img_start4 = null;
        target.img_start5 = null;
        target.img_content1 = null;
        target.img_content2 = null;
        target.img_content3 = null;
        target.img_content4 = null;
    }
}
