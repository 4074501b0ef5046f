/*
 * Binds the date and time pickers of ActivitySporttimeSelect and hooks its confirm button to
 * onEnsure, after the base binder has bound the inherited views. unbind clears only the two picker
 * fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class ActivitySporttimeSelect$$ViewBinder<T extends com.drarevia.vegan.view.activity.ActivitySporttimeSelect> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited BaseActivity fields are set before this
    // subclass adds its own.
    super.bind(finder, target, source);

    View view;
    // If the id is missing from the layout, findRequiredView fails, and the quoted text names the
    // field in its error.
    view = finder.findRequiredView(source, R.id.date_message, "field 'date_message'");
    target.date_message = finder.castView(view, R.id.date_message, "field 'date_message'");
    view = finder.findRequiredView(source, R.id.time_message, "field 'time_message'");
    target.time_message = finder.castView(view, R.id.time_message, "field 'time_message'");
    // The confirm view is looked up only to attach a listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_ensure, "method 'onEnsure'");
    // DebouncingOnClickListener drops taps that come right after an accepted one, so a fast double
    // tap calls onEnsure once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onEnsure();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.date_message = null;
    target.time_message = null;
  }
}
