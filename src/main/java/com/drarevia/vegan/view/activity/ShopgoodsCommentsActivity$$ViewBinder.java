/*
 * Wires the comments screen's list, comment-count label and pull-to-refresh frame to views in the
 * activity's layout, after the parent binder has handled the fields it owns. unbind clears the
 * same three fields again, also after the parent's unbind.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopgoodsCommentsActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.ShopgoodsCommentsActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error rather than returning null when the id is missing from
    // the layout, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.txt_comment_count, "field 'txt_comment_count'");
    target.txt_comment_count = finder.castView(view, R.id.txt_comment_count, "field 'txt_comment_count'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping these references after unbind keeps the activity from holding views once they are
    // released.
    target.lv = null;
    target.txt_comment_count = null;
    target.mPtrFrame = null;
  }
}
