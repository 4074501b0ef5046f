/*
 * Binds TopicDetailActivity's comment list and input field, and routes clicks on the base screen's
 * more button to onMore, after first running the base binder.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;
import com.drarevia.vegan.view.custom.ActionEditText;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_recipe, "field 'list_recipe'");
    target.list_recipe = finder.castView(view, R.id.list_recipe, "field 'list_recipe'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.comment_content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.img_more, "method 'onMore'");
    // DebouncingOnClickListener ignores further clicks until handling of the first has completed,
    // so a quick double tap calls onMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMore();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two field references are cleared here; the click listener set on img_more stays on
    // that view.
    target.list_recipe = null;
    target.comment_content = null;
  }
}
