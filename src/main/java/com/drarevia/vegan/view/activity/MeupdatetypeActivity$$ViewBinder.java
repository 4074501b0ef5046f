/*
 * Generated view binding for the diet-type screen: after the base binder runs, it binds only the
 * confirm view, wires its tap to onEnsure, and unbind clears that field.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeupdatetypeActivity$$ViewBinder<T extends MeupdatetypeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The wheel is looked up by hand in the activity, so the confirm view is the only one bound
    // here.
    view = finder.findRequiredView(source, R.id.txt_ensure, "field 'txt_ensure' and method 'onEnsure'");
    target.txt_ensure = finder.castView(view, R.id.txt_ensure, "field 'txt_ensure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEnsure();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.txt_ensure = null;
  }
}
