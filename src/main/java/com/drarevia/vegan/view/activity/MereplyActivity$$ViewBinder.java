/*
 * Binds the reply screen's views for ButterKnife: bind runs the parent binder first, then finds
 * three required views in the source by resource id, casts each and stores it on the activity.
 * unbind clears the parent's fields and then sets these three back to null.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MereplyActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MereplyActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = (ImageView) finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) finder.castView(view, R.id.lv, "field 'lv'");
    // The pull-to-refresh frame is stored as mPtrFrame, and the description string reports that
    // name if the view is missing.
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.lv = null;
    target.mPtrFrame = null;
  }
}
