/*
 * Connects the nine view fields of the question-and-answer row holder to the views of an inflated
 * row, and detaches them again. bind looks up each id in the source through the finder, treating
 * every view as required and reporting the quoted field description if one is missing. It then
 * casts each view to the field's declared type. unbind clears the same nine fields. The holder's
 * constructor reaches bind through ButterKnife.bind, so the fields are set before getView first
 * reads them.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class PediaQuetionAnswerAdapter$ViewHolder$$ViewBinder<T extends PediaQuetionAnswerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The first four lookups fill the reply's own avatar, nickname, date and content. The other five
   * fill the quoted parent reply block, whose container rl_father also carries the tag that
   * getView checks before writing a late network answer into the row.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'text_nickname'");
    target.text_nickname = finder.castView(view, R.id.text_nickname, "field 'text_nickname'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'text_date'");
    target.text_date = finder.castView(view, R.id.text_date, "field 'text_date'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = finder.castView(view, R.id.text_content, "field 'text_content'");
    view = finder.findRequiredView(source, R.id.rl_father, "field 'rl_father'");
    target.rl_father = finder.castView(view, R.id.rl_father, "field 'rl_father'");
    view = finder.findRequiredView(source, R.id.img_header_father, "field 'img_header_father'");
    target.img_header_father = finder.castView(view, R.id.img_header_father, "field 'img_header_father'");
    view = finder.findRequiredView(source, R.id.text_nickname_father, "field 'text_nickname_father'");
    target.text_nickname_father = finder.castView(view, R.id.text_nickname_father, "field 'text_nickname_father'");
    view = finder.findRequiredView(source, R.id.text_date_father, "field 'text_date_father'");
    target.text_date_father = finder.castView(view, R.id.text_date_father, "field 'text_date_father'");
    view = finder.findRequiredView(source, R.id.text_content_father, "field 'text_content_father'");
    target.text_content_father = finder.castView(view, R.id.text_content_father, "field 'text_content_father'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references the row's views; the
   * holder must not be used again until it is bound anew.
   */
  @Override public void unbind(T target) {
    target.img_header = null;
    target.text_nickname = null;
    target.text_date = null;
    target.text_content = null;
    target.rl_father = null;
    target.img_header_father = null;
    target.text_nickname_father = null;
    target.text_date_father = null;
    target.text_content_father = null;
  }
}
