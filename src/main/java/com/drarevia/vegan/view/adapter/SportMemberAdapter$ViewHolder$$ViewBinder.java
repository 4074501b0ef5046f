/*
 * Binds the seven views that SportMemberAdapter.ViewHolder holds to their layout ids, and clears
 * them again. bind looks up each id in the source through findRequiredView, then casts the view to
 * the type of its field. unbind sets every one of those fields back to null, so the holder no
 * longer references the row's views.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class SportMemberAdapter$ViewHolder$$ViewBinder<T extends com.drarevia.vegan.view.adapter.SportMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair of lines first finds a required view by id, then casts it to the target field's
    // type; the quoted string names that field for Finder's error reporting.
    view = finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.img_content, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'textNickname'");
    target.textNickname = finder.castView(view, R.id.text_nickname, "field 'textNickname'");
    view = finder.findRequiredView(source, R.id.text_distance, "field 'textDistance'");
    target.textDistance = finder.castView(view, R.id.text_distance, "field 'textDistance'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_age, "field 'textAge'");
    target.textAge = finder.castView(view, R.id.text_age, "field 'textAge'");
    view = finder.findRequiredView(source, R.id.layout_gender, "field 'layoutGender'");
    target.layoutGender = finder.castView(view, R.id.layout_gender, "field 'layoutGender'");
    view = finder.findRequiredView(source, R.id.text_sign, "field 'textSign'");
    target.textSign = finder.castView(view, R.id.text_sign, "field 'textSign'");
  }

  /**
   * Nulls the same seven fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.imgContent = null;
    target.textNickname = null;
    target.textDistance = null;
    target.textTime = null;
    target.textAge = null;
    target.layoutGender = null;
    target.textSign = null;
  }
}
