/*
 * Binds the topic-list screen's three views to the activity's fields after the base binder runs,
 * and sets them back to null on unbind. findRequiredView fails if an id is missing from the
 * layout, and castView converts the view to the field's type; the quoted text only labels those
 * failures.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class MetopicActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MetopicActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields bound here are cleared; super.unbind clears the base class's own fields.
    target.img_more = null;
    target.lv = null;
    target.mPtrFrame = null;
  }
}
