/*
 * Binds the restaurant detail layout into its activity. After the parent binder runs, bind looks
 * up the list, comment image and container views by id and stores them in the target's fields. It
 * also attaches debounced click handlers that call onComment and onMore. unbind runs the parent
 * first, then clears the three stored fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class RestaurantDetailActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.RestaurantDetailActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is absent, so each of these views must exist in the layout
    // that was set before binding.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.img_comment, "field 'img_comment' and method 'onComment'");
    target.img_comment = finder.castView(view, R.id.img_comment, "field 'img_comment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onComment();
        }
      });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    // img_more is needed only for its click handler, so no field keeps it and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.img_more, "method 'onMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMore();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.list = null;
    target.img_comment = null;
    target.rl = null;
  }
}
