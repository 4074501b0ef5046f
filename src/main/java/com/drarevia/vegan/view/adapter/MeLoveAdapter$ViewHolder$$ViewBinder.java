/*
 * Copies the five row views of a MeLoveAdapter.ViewHolder out of an inflated row and releases them
 * again. ButterKnife.bind, called in the holder's constructor, finds this binder by the holder's
 * class name and calls bind.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class MeLoveAdapter$ViewHolder$$ViewBinder<T extends MeLoveAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a row layout without one of these ids fails here instead of
    // leaving a field null. castView then casts the view to the declared type of its field.
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
  }

  @Override public void unbind(T target) {
    // Nulls every bound field so the holder no longer references the row's views.
    target.txt_content = null;
    target.img_header = null;
    target.img_content = null;
    target.txt_name = null;
    target.txt_date = null;
  }
}
