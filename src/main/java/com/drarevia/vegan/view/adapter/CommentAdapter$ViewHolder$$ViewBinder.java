/*
 * Binds the nine view fields of a CommentAdapter.ViewHolder to views in a comment row by id,
 * casting each to the field's type, and clears all nine on unbind. Two of the fields are
 * LinearLayouts. The adapter treats the children of layout_picture as image views, and it shows or
 * hides ln_comment_praise as a whole.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order. The first missing id or wrong view type stops binding with an
    // exception naming the quoted field, and later fields stay unset.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'textNickname'");
    target.textNickname = finder.castView(view, R.id.text_nickname, "field 'textNickname'");
    view = finder.findRequiredView(source, R.id.text_distance, "field 'textDistance'");
    target.textDistance = finder.castView(view, R.id.text_distance, "field 'textDistance'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.layout_picture, "field 'layoutPicture'");
    target.layoutPicture = finder.castView(view, R.id.layout_picture, "field 'layoutPicture'");
    view = finder.findRequiredView(source, R.id.text_priase_count, "field 'textPriaseCount'");
    target.textPriaseCount = finder.castView(view, R.id.text_priase_count, "field 'textPriaseCount'");
    view = finder.findRequiredView(source, R.id.text_comment_count, "field 'textCommentCount'");
    target.textCommentCount = finder.castView(view, R.id.text_comment_count, "field 'textCommentCount'");
    // ln_comment_praise is cast to LinearLayout, so changing its view type in the layout also
    // requires changing the field type, or castView throws.
    view = finder.findRequiredView(source, R.id.ln_comment_praise, "field 'ln_comment_praise'");
    target.ln_comment_praise = finder.castView(view, R.id.ln_comment_praise, "field 'ln_comment_praise'");
  }

  @Override
  public void unbind(T target) {
    // Clearing here releases the row's views; the holder needs a fresh bind before getView touches
    // it again.
    target.imgAvatar = null;
    target.textNickname = null;
    target.textDistance = null;
    target.textTime = null;
    target.textContent = null;
    target.layoutPicture = null;
    target.textPriaseCount = null;
    target.textCommentCount = null;
    target.ln_comment_praise = null;
  }
}
