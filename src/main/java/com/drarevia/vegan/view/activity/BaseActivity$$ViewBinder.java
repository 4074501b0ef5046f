/*
 * Binds the title-bar views shared by screens that extend BaseActivity. Every lookup is optional,
 * so a layout may omit any view and leave its field null. The back icon and the back area call
 * goBack and goBackLayout through debounced listeners, which are attached only when the view
 * exists. The subclass binders shown call this bind and unbind before handling their own fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class BaseActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findOptionalView(source, R.id.img_goback, null);
    target.img_goback = finder.castView(view, R.id.img_goback, "field 'img_goback'");
    // findOptionalView returns null for an absent id, so the listener is attached only when the
    // view exists.
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.goBack();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.text_title, null);
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    // img_more and layout_title_bar are plain View fields, so they are stored without a cast.
    target.img_more = finder.findOptionalView(source, R.id.img_more, null);
    view = finder.findOptionalView(source, R.id.layout_goback, null);
    target.layout_goback = view;
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.goBackLayout();
          }
        });
    }
    target.layout_title_bar = finder.findOptionalView(source, R.id.layout_title_bar, null);
  }

  @Override public void unbind(T target) {
    target.img_goback = null;
    target.text_title = null;
    target.img_more = null;
    target.layout_goback = null;
    target.layout_title_bar = null;
  }
}
