/*
 * Copies the rank label, avatar and name views of a MeRankAdapter.ViewHolder out of an inflated
 * row and releases them on unbind.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class MeRankAdapter$ViewHolder$$ViewBinder<T extends MeRankAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // Required lookups fail when the layout lacks an id. castView casts each view to its field's
    // type.
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'txt_rank'");
    target.txt_rank = finder.castView(view, R.id.txt_rank, "field 'txt_rank'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
  }

  @Override public void unbind(T target) {
    // Nulls all three view references.
    target.txt_rank = null;
    target.img_header = null;
    target.txt_name = null;
  }
}
