/*
 * Binds the eight views of a topic row to SportsTopicAdapter.ViewHolder: the avatar, nickname,
 * distance, time and content, the picture container, and the two counter texts. bind resolves each
 * id as a required view and casts it to the field's type. unbind nulls all eight fields so the
 * holder releases the row.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class SportsTopicAdapter$ViewHolder$$ViewBinder<T extends com.drarevia.vegan.view.adapter.SportsTopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is found by id as a required view, then cast to the declared type of its field.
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
    // The picture container is bound as a whole; the adapter reaches its child images by index
    // rather than through separate fields.
    view = finder.findRequiredView(source, R.id.layout_picture, "field 'layoutPicture'");
    target.layoutPicture = finder.castView(view, R.id.layout_picture, "field 'layoutPicture'");
    // The praise and comment counters are bound by their own ids, and the adapter fills them with
    // plain numbers.
    view = finder.findRequiredView(source, R.id.text_priase_count, "field 'textPriaseCount'");
    target.textPriaseCount = finder.castView(view, R.id.text_priase_count, "field 'textPriaseCount'");
    view = finder.findRequiredView(source, R.id.text_comment_count, "field 'textCommentCount'");
    target.textCommentCount = finder.castView(view, R.id.text_comment_count, "field 'textCommentCount'");
  }

  /**
   * Clears every bound field, including the picture container through which the adapter reaches
   * its child images.
   */
  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.textNickname = null;
    target.textDistance = null;
    target.textTime = null;
    target.textContent = null;
    target.layoutPicture = null;
    target.textPriaseCount = null;
    target.textCommentCount = null;
  }
}
