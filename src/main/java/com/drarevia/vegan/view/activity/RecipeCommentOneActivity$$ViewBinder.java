/*
 * Binds the comment screen's views for ButterKnife. After the parent binder runs, it looks up the
 * reply list and the comment input by id, stores them in the activity's fields, and sends
 * debounced clicks on the more icon to onMore. Unbinding clears the two fields after the parent's
 * unbind.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;
import com.drarevia.vegan.view.custom.ActionEditText;

public class RecipeCommentOneActivity$$ViewBinder<T extends RecipeCommentOneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.list_recipe, "field 'list_recipe'");
    target.list_recipe = (ListView) finder.castView(view, R.id.list_recipe, "field 'list_recipe'");
    view = (View) finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.comment_content = (ActionEditText) finder.castView(view, R.id.comment_content, "field 'comment_content'");
    // The more icon is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.img_more, "method 'onMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMore();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.list_recipe = null;
    target.comment_content = null;
  }
}
