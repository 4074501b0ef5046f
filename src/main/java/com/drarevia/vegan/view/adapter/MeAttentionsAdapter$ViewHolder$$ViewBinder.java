/*
 * Copies the five views of a follow-list row into MeAttentionsAdapter.ViewHolder when
 * ButterKnife.bind runs in the holder's constructor, and nulls them on unbind; the holder's
 * requestedUid field is left untouched.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class MeAttentionsAdapter$ViewHolder$$ViewBinder<T extends MeAttentionsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// Each lookup throws when the id is missing from the row layout, and castView needs the
		// view class to match the field type.
		view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
		target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
		view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
		target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
		view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
		target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
		view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
		target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
		view = finder.findRequiredView(source, R.id.rdo_sex, "field 'rdo_sex'");
		target.rdo_sex = finder.castView(view, R.id.rdo_sex, "field 'rdo_sex'");
	}

	@Override
	public void unbind(T target) {
		target.txt_content = null;
		target.img_header = null;
		target.txt_name = null;
		target.txt_date = null;
		target.rdo_sex = null;
	}
}
