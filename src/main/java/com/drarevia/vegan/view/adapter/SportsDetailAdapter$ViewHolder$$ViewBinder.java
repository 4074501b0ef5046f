/*
 * Connects the four views of SportsDetailAdapter.ViewHolder (image, title, date, address) to their
 * row ids, and releases them in unbind. A missing id makes findRequiredView fail while binding.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class SportsDetailAdapter$ViewHolder$$ViewBinder<T extends com.drarevia.vegan.view.adapter.SportsDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view is located by id first, then cast to the declared type of the field it fills.
    view = finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.img_content, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_addr, "field 'textAddr'");
    target.textAddr = finder.castView(view, R.id.text_addr, "field 'textAddr'");
  }

  /**
   * All four fields are reset to null, mirroring the assignments in bind.
   */
  @Override public void unbind(T target) {
    target.imgContent = null;
    target.textTitle = null;
    target.textDate = null;
    target.textAddr = null;
  }
}
