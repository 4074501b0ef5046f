/*
 * Binds the ten view fields of the feed-row ViewHolder to the views of an inflated row, and
 * releases them again. ButterKnife.bind(this, v) in the holder's constructor runs bind. bind finds
 * each id in source through the finder and casts the view to the field's type. unbind sets every
 * field back to null. Each id used here must exist in the row layout, and each field's type must
 * match the view it names.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class VegandynanicAdapter$ViewHolder$$ViewBinder<T extends VegandynanicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a required view and then casts it. The quoted text only names the
   * field in the error raised when the view is missing. The pairs don't depend on each other, so
   * their order has no effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    view = finder.findRequiredView(source, R.id.check_love, "field 'check_love'");
    target.check_love = finder.castView(view, R.id.check_love, "field 'check_love'");
    view = finder.findRequiredView(source, R.id.txt_love, "field 'txt_love'");
    target.txt_love = finder.castView(view, R.id.txt_love, "field 'txt_love'");
    view = finder.findRequiredView(source, R.id.txt_comment, "field 'txt_comment'");
    target.txt_comment = finder.castView(view, R.id.txt_comment, "field 'txt_comment'");
    view = finder.findRequiredView(source, R.id.check_comment, "field 'check_comment'");
    target.check_comment = finder.castView(view, R.id.check_comment, "field 'check_comment'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.txt_title, "field 'txt_title'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views. The holder must be bound
   * again before getView can use it.
   */
  @Override public void unbind(T target) {
    target.img_header = null;
    target.txt_name = null;
    target.txt_date = null;
    target.txt_content = null;
    target.img_content = null;
    target.check_love = null;
    target.txt_love = null;
    target.txt_comment = null;
    target.check_comment = null;
    target.txt_title = null;
  }
}
