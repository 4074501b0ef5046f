/*
 * Copies the nine row views of a MeTopicAdapter.ViewHolder out of an inflated row and clears them
 * on unbind, with ButterKnife finding this binder by the holder's class name. The two icon views
 * are plain ImageViews and the two pictures are SimpleDraweeViews, matching the holder's field
 * types.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class MeTopicAdapter$ViewHolder$$ViewBinder<T extends MeTopicAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // Each required lookup fails when the layout lacks the id instead of leaving the field null.
    // castView then casts the view to the type of its field, so a layout element of a different
    // type also fails at this point.
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.txt_love, "field 'txt_love'");
    target.txt_love = finder.castView(view, R.id.txt_love, "field 'txt_love'");
    view = finder.findRequiredView(source, R.id.txt_comment, "field 'txt_comment'");
    target.txt_comment = finder.castView(view, R.id.txt_comment, "field 'txt_comment'");
    view = finder.findRequiredView(source, R.id.img_love, "field 'img_love'");
    target.img_love = finder.castView(view, R.id.img_love, "field 'img_love'");
    view = finder.findRequiredView(source, R.id.img_comment, "field 'img_comment'");
    target.img_comment = finder.castView(view, R.id.img_comment, "field 'img_comment'");
  }

  @Override public void unbind(T target) {
    // Releases every view reference held by the holder.
    target.txt_content = null;
    target.img_header = null;
    target.img_content = null;
    target.txt_date = null;
    target.txt_time = null;
    target.txt_love = null;
    target.txt_comment = null;
    target.img_love = null;
    target.img_comment = null;
  }
}
