/*
 * Binds the recommend-history screen's recipe list after the base binder's views, and sets it back
 * to null on unbind so the activity drops the view reference.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class RecommendHistoryActivity$$ViewBinder<T extends RecommendHistoryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_recipe, "field 'list_recipe'");
    target.list_recipe = finder.castView(view, R.id.list_recipe, "field 'list_recipe'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.list_recipe = null;
  }
}
