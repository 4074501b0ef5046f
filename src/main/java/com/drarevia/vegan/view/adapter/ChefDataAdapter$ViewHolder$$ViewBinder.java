/*
 * Fills a ChefDataAdapter.ViewHolder's six view fields from the row view by id lookup and cast.
 * The fields are title, date, image, content, like count and comment count. unbind sets all six to
 * null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class ChefDataAdapter$ViewHolder$$ViewBinder<T extends ChefDataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    // img_content must be a SimpleDraweeView. castView throws with the quoted field name if the
    // view has another type, just as findRequiredView throws when the id is missing.
    view = finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.img_content, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.text_love, "field 'textLove'");
    target.textLove = finder.castView(view, R.id.text_love, "field 'textLove'");
    view = finder.findRequiredView(source, R.id.text_comment, "field 'textComment'");
    target.textComment = finder.castView(view, R.id.text_comment, "field 'textComment'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every holder field is null, so the holder must not be used until it is bound
    // again.
    target.textTitle = null;
    target.textDate = null;
    target.imgContent = null;
    target.textContent = null;
    target.textLove = null;
    target.textComment = null;
  }
}
