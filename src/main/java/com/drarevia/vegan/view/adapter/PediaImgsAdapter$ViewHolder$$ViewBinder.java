/*
 * Wires the caption and image views of a picture-list row onto a PediaImgsAdapter.ViewHolder and
 * clears them on unbind.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class PediaImgsAdapter$ViewHolder$$ViewBinder<T extends PediaImgsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required: a layout missing either id makes ButterKnife fail with the quoted
   * field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txt_tip'");
    target.txt_tip = finder.castView(view, R.id.txt_tip, "field 'txt_tip'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
  }

  @Override public void unbind(T target) {
    target.txt_tip = null;
    target.img_content = null;
  }
}
