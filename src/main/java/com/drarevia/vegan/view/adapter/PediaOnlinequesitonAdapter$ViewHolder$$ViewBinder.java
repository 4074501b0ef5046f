/*
 * Connects the five views of an online-question row to a PediaOnlinequesitonAdapter.ViewHolder by
 * id and releases them on unbind.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class PediaOnlinequesitonAdapter$ViewHolder$$ViewBinder<T extends PediaOnlinequesitonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found in source and cast to its field's type; an absent id fails with
   * the quoted field name as its label.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'text_date'");
    target.text_date = finder.castView(view, R.id.text_date, "field 'text_date'");
    view = finder.findRequiredView(source, R.id.image_header, "field 'image_header'");
    target.image_header = finder.castView(view, R.id.image_header, "field 'image_header'");
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'text_nickname'");
    target.text_nickname = finder.castView(view, R.id.text_nickname, "field 'text_nickname'");
    view = finder.findRequiredView(source, R.id.text_comment, "field 'text_comment'");
    target.text_comment = finder.castView(view, R.id.text_comment, "field 'text_comment'");
  }

  /**
   * Clears all five references so the holder keeps no views once unbound.
   */
  @Override public void unbind(T target) {
    target.text_content = null;
    target.text_date = null;
    target.image_header = null;
    target.text_nickname = null;
    target.text_comment = null;
  }
}
