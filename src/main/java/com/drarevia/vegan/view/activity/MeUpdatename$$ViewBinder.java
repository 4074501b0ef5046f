/*
 * Binds MeUpdatename's text field and confirm button after the superclass binder has bound its own
 * views, and routes clicks on the confirm button to onEnsure. unbind clears both fields once the
 * superclass has cleared its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeUpdatename$$ViewBinder<T extends com.drarevia.vegan.view.activity.MeUpdatename> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception carrying the description text when the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.ed_message, "field 'ed_message'");
    target.ed_message = finder.castView(view, R.id.ed_message, "field 'ed_message'");
    view = finder.findRequiredView(source, R.id.txt_ensure, "field 'txt_ensure' and method 'onEnsure'");
    target.txt_ensure = finder.castView(view, R.id.txt_ensure, "field 'txt_ensure'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap normally reaches onEnsure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onEnsure();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ed_message = null;
    target.txt_ensure = null;
  }
}
