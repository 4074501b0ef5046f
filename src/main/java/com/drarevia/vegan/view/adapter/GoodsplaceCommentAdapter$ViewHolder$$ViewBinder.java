/*
 * Copies view references from an inflated comment row into the fields of
 * GoodsplaceCommentAdapter.ViewHolder, and clears them again on unbind. ButterKnife finds this
 * binder for the holder and calls bind when the holder's constructor calls ButterKnife.bind(this,
 * view). bind looks up each id in the source view through the finder and casts the result to the
 * field's declared type. unbind sets the same fourteen fields back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class GoodsplaceCommentAdapter$ViewHolder$$ViewBinder<T extends GoodsplaceCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// findRequiredView throws an exception quoting the description string when the id is
		// absent, so every id below must exist in the inflated row layout.
		view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
		// castView converts the found view to the field's type, so the view class in the layout
		// must match the field declaration in the holder.
		target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
		view = finder.findRequiredView(source, R.id.text_nickname, "field 'textNickname'");
		target.textNickname = finder.castView(view, R.id.text_nickname, "field 'textNickname'");
		view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
		target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
		view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
		target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
		view = finder.findRequiredView(source, R.id.txt_score, "field 'txt_score'");
		target.txt_score = finder.castView(view, R.id.txt_score, "field 'txt_score'");
		// The five star views are bound in order; the adapter activates a leading run of them
		// according to the score.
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
		// All four content image slots are bound, even though the adapter fills at most the first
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

	@Override
	public void unbind(T target) {
		// Nulling every field releases the holder's references to the row's views.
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
