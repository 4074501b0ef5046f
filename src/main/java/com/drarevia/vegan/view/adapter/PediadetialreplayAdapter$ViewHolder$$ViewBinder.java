/*
 * Attaches the four views of a reply row (avatar, name, comment and date) to the holder's fields,
 * and detaches them again. bind finds each id as a required view in the source and casts it to the
 * field's type. unbind sets the same four fields back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class PediadetialreplayAdapter$ViewHolder$$ViewBinder<T extends PediadetialreplayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_comment, "field 'txt_comment'");
    target.txt_comment = finder.castView(view, R.id.txt_comment, "field 'txt_comment'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.img_header = null;
    target.txt_name = null;
    target.txt_comment = null;
    target.txt_date = null;
  }
}
