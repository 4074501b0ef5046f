/*
 * Binds the eight view fields of the weekly-recipe row ViewHolder to the views of an inflated row,
 * and releases them again. bind finds each id through the finder and casts the view to the field's
 * type. unbind nulls the same eight fields. boundItem is not touched here, because getView sets it
 * itself.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class WeekRecipeDeatailAdapter$ViewHolder$$ViewBinder<T extends WeekRecipeDeatailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.img_content, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.txt_calorie, "field 'txt_calorie'");
    target.txt_calorie = finder.castView(view, R.id.txt_calorie, "field 'txt_calorie'");
    view = finder.findRequiredView(source, R.id.text_priase_count, "field 'textPriaseCount'");
    target.textPriaseCount = finder.castView(view, R.id.text_priase_count, "field 'textPriaseCount'");
    view = finder.findRequiredView(source, R.id.text_comment_count, "field 'textCommentCount'");
    target.textCommentCount = finder.castView(view, R.id.text_comment_count, "field 'textCommentCount'");
    view = finder.findRequiredView(source, R.id.img_comment, "field 'img_comment'");
    target.img_comment = finder.castView(view, R.id.img_comment, "field 'img_comment'");
    view = finder.findRequiredView(source, R.id.img_prise, "field 'img_prise'");
    target.img_prise = finder.castView(view, R.id.img_prise, "field 'img_prise'");
  }

  /**
   * Once these fields are null, getView must not use the holder until it is bound again.
   */
  @Override public void unbind(T target) {
    target.imgContent = null;
    target.textType = null;
    target.textName = null;
    target.txt_calorie = null;
    target.textPriaseCount = null;
    target.textCommentCount = null;
    target.img_comment = null;
    target.img_prise = null;
  }
}
