/*
 * Binds MeReturnOrderActivity's required list view after the parent binder, failing with a message
 * naming 'list' if the view is missing; unbind clears it.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class MeReturnOrderActivity$$ViewBinder<T extends MeReturnOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.list = null;
  }
}
