/*
 * Connects the fourteen views of a goods-comment row to the matching fields of
 * ShopgoodsCommentAdapter.ViewHolder, and clears those fields again.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class ShopgoodsCommentAdapter$ViewHolder$$ViewBinder<T extends ShopgoodsCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so source must contain all fourteen ids. A missing id
     * makes ButterKnife fail with an error naming the quoted field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted strings are the holder's field names, which are spelled differently from some
        // ids; for example, id img_avatar binds field imgAvatar.
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.text_nickname, "field 'textNickname'");
        target.textNickname = finder.castView(view, R.id.text_nickname, "field 'textNickname'");
        view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
        view = finder.findRequiredView(source, R.id.txt_score, "field 'txt_score'");
        target.txt_score = finder.castView(view, R.id.txt_score, "field 'txt_score'");
        // The five star views are bound to ImageView fields, and castView converts each found View
        // to its field's declared type.
        view = finder.findRequiredView(source, R.id.img_start1, "field 'img_start1'");
        target.img_start1 = finder.castView(view, R.id.img_start1, "field 'img_start1'");
        view = finder.findRequiredView(source, R.id.img_start2, "field 'img_start2'");
        target.img_start2 = finder.castView(view, R.id.img_start2, "field 'img_start2'");
        view = finder.findRequiredView(source, R.id.img_start3, "field 'img_start3'");
        target.img_start3 = finder.castView(view, R.id.img_start3, "field 'img_start3'");
        view = finder.findRequiredView(source, R.id.img_start4, "field 'img_start4'");
        target.img_start4 = finder.castView(view, R.id.img_start4, "field 'img_start4'");
        view = finder.findRequiredView(source, R.id.img_start5, "field 'img_start5'");
        target.img_start5 = finder.castView(view, R.id.img_start5, "field 'img_start5'");
        // All four content-image slots are bound, even though the adapter fills at most the first
        // three.
        view = finder.findRequiredView(source, R.id.img_content1, "field 'img_content1'");
        target.img_content1 = finder.castView(view, R.id.img_content1, "field 'img_content1'");
        view = finder.findRequiredView(source, R.id.img_content2, "field 'img_content2'");
        target.img_content2 = finder.castView(view, R.id.img_content2, "field 'img_content2'");
        view = finder.findRequiredView(source, R.id.img_content3, "field 'img_content3'");
        target.img_content3 = finder.castView(view, R.id.img_content3, "field 'img_content3'");
        view = finder.findRequiredView(source, R.id.img_content4, "field 'img_content4'");
        target.img_content4 = finder.castView(view, R.id.img_content4, "field 'img_content4'");
    }

    /**
     * Nulls all fourteen fields in the same order as bind, so the holder no longer points at the
     * row's views.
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
