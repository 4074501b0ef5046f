/*
 * Binds MeaboutActivity's more icon and agreement text after the superclass binder has run, and
 * sends clicks on the agreement text to onAgreenment. unbind nulls both fields once the superclass
 * has cleared its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeaboutActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MeaboutActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    // The agreement view gets both a field and a debounced click listener, so a quick second tap
    // is ignored until the main thread re-enables clicks.
    view = finder.findRequiredView(source, R.id.txt_agreen, "field 'txt_agreen' and method 'onAgreenment'");
    target.txt_agreen = finder.castView(view, R.id.txt_agreen, "field 'txt_agreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onAgreenment();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.txt_agreen = null;
  }
}
