/*
 * Binds the views of NearbyFragment's layout into its fields, wires the close image's click to
 * onImgClose, and clears those fields again on unbind. bind looks each id up in the source with
 * findRequiredView, whose description string names the field or method the view serves, and
 * castView turns it into the field's type; the mask field keeps the plain View. unbind nulls every
 * field bind set, so the fragment keeps no views once they are released.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class NearbyFragment$$ViewBinder<T extends NearbyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout given as source must contain all of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.layout_gender, "field 'layoutGender'");
    target.layoutGender = finder.castView(view, R.id.layout_gender, "field 'layoutGender'");
    view = finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'");
    target.layoutYear = finder.castView(view, R.id.layout_year, "field 'layoutYear'");
    view = finder.findRequiredView(source, R.id.layout_distance, "field 'layoutDistance'");
    target.layoutDistance = finder.castView(view, R.id.layout_distance, "field 'layoutDistance'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.layout_diet, "field 'layoutDiet'");
    target.layoutDiet = finder.castView(view, R.id.layout_diet, "field 'layoutDiet'");
    view = finder.findRequiredView(source, R.id.layout_hobby_1, "field 'layoutHobby1'");
    target.layoutHobby1 = finder.castView(view, R.id.layout_hobby_1, "field 'layoutHobby1'");
    view = finder.findRequiredView(source, R.id.layout_hobby_2, "field 'layoutHobby2'");
    target.layoutHobby2 = finder.castView(view, R.id.layout_hobby_2, "field 'layoutHobby2'");
    view = finder.findRequiredView(source, R.id.layout_filter_hint, "field 'layoutFilterHint'");
    target.layoutFilterHint = finder.castView(view, R.id.layout_filter_hint, "field 'layoutFilterHint'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = view;
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    // The close image is not stored in a field; only its click is bound, and the debouncing
    // listener ignores rapid repeated clicks before forwarding one to onImgClose.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onImgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onImgClose();
      }
    });
  }

  /**
   * Clears the same eleven fields that bind set; the click listener stays on the close image view
   * itself.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.layoutGender = null;
    target.layoutYear = null;
    target.layoutDistance = null;
    target.layoutTime = null;
    target.layoutDiet = null;
    target.layoutHobby1 = null;
    target.layoutHobby2 = null;
    target.layoutFilterHint = null;
    target.mask = null;
    target.mPtrFrame = null;
  }
}
