/*
 * Wires the views of the RestaurantFragment layout into the fragment's fields and attaches its two
 * click handlers, then clears those fields again. bind looks up each view by id in the source
 * through the Finder, casts it to the field's type and stores it on the target. unbind sets the
 * same fourteen fields back to null, so it must follow bind, and the fragment must not touch these
 * views after it.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class RestaurantFragment$$ViewBinder<T extends com.drarevia.vegan.view.fragment.RestaurantFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on an id that is absent from the source instead of returning null. The
   * quoted text names the field, and the method where there is one, so that failure says which
   * binding broke. The single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_filter_hint, "field 'layoutFilterHint'");
    target.layoutFilterHint = finder.castView(view, R.id.layout_filter_hint, "field 'layoutFilterHint'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.layout_distance, "field 'layoutDistance'");
    target.layoutDistance = finder.castView(view, R.id.layout_distance, "field 'layoutDistance'");
    view = finder.findRequiredView(source, R.id.layout_diet, "field 'layoutDiet'");
    target.layoutDiet = finder.castView(view, R.id.layout_diet, "field 'layoutDiet'");
    view = finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'");
    target.layoutYear = finder.castView(view, R.id.layout_year, "field 'layoutYear'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.layout_style, "field 'layoutStyle'");
    target.layoutStyle = finder.castView(view, R.id.layout_style, "field 'layoutStyle'");
    view = finder.findRequiredView(source, R.id.layout_score, "field 'layoutScore'");
    target.layoutScore = finder.castView(view, R.id.layout_score, "field 'layoutScore'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    // mask is declared as a plain View, so it is stored without a cast.
    target.mask = view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onImgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    // The listener goes on the same view just stored in imgClose. DebouncingOnClickListener drops
    // a click that follows another too closely before calling doClick, which forwards to the
    // fragment's onImgClose.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onImgClose();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_seach_content, "field 'editSeachContent'");
    target.editSeachContent = finder.castView(view, R.id.edit_seach_content, "field 'editSeachContent'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'imgClear'");
    target.imgClear = finder.castView(view, R.id.img_clear, "field 'imgClear'");
    // Same pattern for the clear-search area: its click runs layout_clear_search_content on the
    // target, which the anonymous class can reach because target is final.
    view = finder.findRequiredView(source, R.id.layout_clear_search_content, "field 'layoutClearSearchContent' and method 'layout_clear_search_content'");
    target.layoutClearSearchContent = finder.castView(view, R.id.layout_clear_search_content, "field 'layoutClearSearchContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.layout_clear_search_content();
        }
      });
    // The pull-to-refresh frame is bound last, and it has no click handler.
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.layoutFilterHint = null;
    target.gridView = null;
    target.layoutDistance = null;
    target.layoutDiet = null;
    target.layoutYear = null;
    target.layoutPrice = null;
    target.layoutStyle = null;
    target.layoutScore = null;
    target.mask = null;
    target.imgClose = null;
    target.editSeachContent = null;
    target.imgClear = null;
    target.layoutClearSearchContent = null;
    target.mPtrFrame = null;
  }
}
