/*
 * Connects a RecipeActivity to its layout: bind runs the parent binder first, then finds the
 * add-comment layout and the more icon, stores the layout in the activity's field, and sends
 * clicks on them to addComment and onMore; unbind clears that field after the parent's unbinding.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class RecipeActivity$$ViewBinder<T extends RecipeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent, so both views must exist in the layout the
    // activity has set before bind runs.
    view = finder.findRequiredView(source, R.id.layout_add_comment, "field 'layoutAddComment' and method 'addComment'");
    target.layoutAddComment = finder.castView(view, R.id.layout_add_comment, "field 'layoutAddComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addComment();
        }
      });
    view = finder.findRequiredView(source, R.id.img_more, "method 'onMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onMore();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.layoutAddComment = null;
  }
}
