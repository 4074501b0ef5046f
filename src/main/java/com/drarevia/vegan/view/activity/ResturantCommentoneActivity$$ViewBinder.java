/*
 * Wires the activity's views after its layout is set: it finds the list and the comment box by id
 * and casts them into the target's fields, and it routes img_more clicks to onMore through a
 * debouncing listener. Bind and unbind both call the parent binder first, and unbind clears the
 * two fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;
import com.drarevia.vegan.view.custom.ActionEditText;

public class ResturantCommentoneActivity$$ViewBinder<T extends ResturantCommentoneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_recipe, "field 'list_recipe'");
    target.list_recipe = finder.castView(view, R.id.list_recipe, "field 'list_recipe'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.comment_content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    // img_more is looked up only to attach the click, so no field holds it and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.img_more, "method 'onMore'");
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
