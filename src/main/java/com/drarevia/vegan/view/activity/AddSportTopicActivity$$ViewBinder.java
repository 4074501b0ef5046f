/*
 * Binds the sport-topic form's views to the activity after the base binder has bound the title
 * bar, and gives the right-hand button a debounced click that calls submit. Unbind clears the same
 * four fields after the base unbind. Every lookup here is required, so a layout that lacks any of
 * these ids fails during bind.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class AddSportTopicActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.AddSportTopicActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Title-bar fields are bound first, so they are already set when this screen's own views are
    // assigned.
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the click handler.
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'submit'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnRight = null;
    target.editTitle = null;
    target.editContent = null;
    target.gridView = null;
  }
}
