/*
 * Binds MeloveActivity's three views after the base binder has bound its own. Each field is found
 * as a required view by its layout id and cast to the field's type. unbind runs the base unbind
 * first, then clears the same three fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MeloveActivity$$ViewBinder<T extends com.drarevia.vegan
    .view.activity.MeloveActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field label goes into ButterKnife's error message if the required id is missing
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // MeloveActivity.onDestroy reaches this through ButterKnife.unbind, so the activity stops
    // holding these views.
    target.img_more = null;
    target.lv = null;
    target.mPtrFrame = null;
  }
}
