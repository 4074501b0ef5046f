/*
 * Attaches the six views of a health-post grid cell to a PediaBasehealthAdapter.ViewHolder by
 * resource id and detaches them on unbind.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class PediaBasehealthAdapter$ViewHolder$$ViewBinder<T extends PediaBasehealthAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by finding its required view in source and casting it to the field's
   * type; the quoted field name labels ButterKnife's error when the layout lacks that id, and a
   * type mismatch fails the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    view = finder.findRequiredView(source, R.id.txt_love, "field 'txt_love'");
    target.txt_love = finder.castView(view, R.id.txt_love, "field 'txt_love'");
    view = finder.findRequiredView(source, R.id.txt_comment, "field 'txt_comment'");
    target.txt_comment = finder.castView(view, R.id.txt_comment, "field 'txt_comment'");
    view = finder.findRequiredView(source, R.id.check_love, "field 'check_love'");
    target.check_love = finder.castView(view, R.id.check_love, "field 'check_love'");
    view = finder.findRequiredView(source, R.id.check_comment, "field 'check_comment'");
    target.check_comment = finder.castView(view, R.id.check_comment, "field 'check_comment'");
  }

  /**
   * Nulls all six view references, leaving the holder free of the cell's views.
   */
  @Override public void unbind(T target) {
    target.txt_content = null;
    target.img_content = null;
    target.txt_love = null;
    target.txt_comment = null;
    target.check_love = null;
    target.check_comment = null;
  }
}
