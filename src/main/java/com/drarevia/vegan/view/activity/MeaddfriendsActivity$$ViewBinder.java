/*
 * Binds the seven views MeaddfriendsActivity uses: the more icon, the search field and button, the
 * result card, its avatar and name text, and the follow button. Clicks on the search button go to
 * onSearch, and clicks on the follow button go to onAttention, each through a debounced listener.
 * The superclass binder runs first in bind and in unbind, and unbind then nulls all seven fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeaddfriendsActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MeaddfriendsActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing, so every one of these views must exist in
    // the layout passed as source.
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'ed_name'");
    target.ed_name = finder.castView(view, R.id.ed_name, "field 'ed_name'");
    view = finder.findRequiredView(source, R.id.img_seach, "field 'img_seach' and method 'onSearch'");
    target.img_seach = finder.castView(view, R.id.img_seach, "field 'img_seach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    // castView fails with the description text when the found view is not of the field's type,
    // here SimpleDraweeView.
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.txt_sign, "field 'txt_sign'");
    target.txt_sign = finder.castView(view, R.id.txt_sign, "field 'txt_sign'");
    view = finder.findRequiredView(source, R.id.txt_attention, "field 'txt_attention' and method 'onAttention'");
    target.txt_attention = finder.castView(view, R.id.txt_attention, "field 'txt_attention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onAttention();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.ed_name = null;
    target.img_seach = null;
    target.rl = null;
    target.img_header = null;
    target.txt_sign = null;
    target.txt_attention = null;
  }
}
