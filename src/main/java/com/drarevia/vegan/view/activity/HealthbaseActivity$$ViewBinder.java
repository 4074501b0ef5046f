/*
 * Binds HealthbaseActivity's more icon, staggered grid and pull-to-refresh frame after the base
 * binder. Each lookup uses findRequiredView, so binding stops with an error if any of the three
 * ids is missing from the layout. unbind clears the same three fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;
import com.drarevia.vegan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HealthbaseActivity$$ViewBinder<T extends HealthbaseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    target.grid_view = finder.castView(view, R.id.grid_view, "field 'grid_view'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these references after the base unbind lets the activity drop its views once
    // unbound.
    target.img_more = null;
    target.grid_view = null;
    target.mPtrFrame = null;
  }
}
