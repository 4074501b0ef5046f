/*
 * Binds the img_content, txt_content and img_black views into an ImageFragment's fields and nulls
 * the same three fields in unbind. Because findRequiredView fails with the quoted description
 * whenever an id is missing, all three ids must be present in fragment_image_large, the layout
 * that ImageFragment inflates before binding.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class ImageFragment$$ViewBinder<T extends com.drarevia.vegan.view.fragment.ImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.img_content, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.img_black, "field 'img_black'");
    target.img_black = finder.castView(view, R.id.img_black, "field 'img_black'");
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
    target.txtContent = null;
    target.img_black = null;
  }
}
