/*
 * Attaches the eight views of a recipe row to the holder's fields, and detaches them again. bind
 * looks up each id as a required view in the source, so a layout lacking any of them fails with
 * the quoted field description. It then casts each view to the field's type: SimpleDraweeView for
 * the avatar and title image, ImageView for the two icons, and TextView for the rest. unbind sets
 * the same eight fields back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class RecipeAdapter$ViewHolder$$ViewBinder<T extends RecipeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
    target.img_avatar = finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'text_nickname'");
    target.text_nickname = finder.castView(view, R.id.text_nickname, "field 'text_nickname'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    view = finder.findRequiredView(source, R.id.text_priase_count, "field 'text_priase_count'");
    target.text_priase_count = finder.castView(view, R.id.text_priase_count, "field 'text_priase_count'");
    view = finder.findRequiredView(source, R.id.text_comment_count, "field 'text_comment_count'");
    target.text_comment_count = finder.castView(view, R.id.text_comment_count, "field 'text_comment_count'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.img_love, "field 'img_love'");
    target.img_love = finder.castView(view, R.id.img_love, "field 'img_love'");
    view = finder.findRequiredView(source, R.id.img_comment, "field 'img_comment'");
    target.img_comment = finder.castView(view, R.id.img_comment, "field 'img_comment'");
  }

  /**
   * Clears every field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.img_avatar = null;
    target.text_nickname = null;
    target.img_content = null;
    target.text_priase_count = null;
    target.text_comment_count = null;
    target.text_title = null;
    target.img_love = null;
    target.img_comment = null;
  }
}
