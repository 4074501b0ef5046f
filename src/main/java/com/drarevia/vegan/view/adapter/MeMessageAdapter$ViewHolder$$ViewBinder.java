/*
 * Copies the four row views of a MeMessageAdapter.ViewHolder out of an inflated row and clears
 * them on unbind. ButterKnife finds this binder by the holder's class name.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class MeMessageAdapter$ViewHolder$$ViewBinder<T extends MeMessageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // A required lookup fails when the layout lacks the id. castView casts the view to its field's
    // type.
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
  }

  @Override public void unbind(T target) {
    // The holder's item field is left alone here; only the view references are released.
    target.txt_content = null;
    target.img_header = null;
    target.txt_name = null;
    target.txt_date = null;
  }
}
