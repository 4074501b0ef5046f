/*
 * Binds the date picker and confirm view to the activity's fields, and routes clicks on the
 * confirm view to onEnsure. unbind nulls both fields after the base binder clears its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeupdateBirthdayActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MeupdateBirthdayActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.date_message, "field 'date_message'");
    target.date_message = finder.castView(view, R.id.date_message, "field 'date_message'");
    view = finder.findRequiredView(source, R.id.txt_ensure, "field 'txt_ensure' and method 'onEnsure'");
    target.txt_ensure = finder.castView(view, R.id.txt_ensure, "field 'txt_ensure'");
    // A debouncing listener, so fast repeated taps on confirm don't each start a separate save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEnsure();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.date_message = null;
    target.txt_ensure = null;
  }
}
