/*
 * Binds MerankFragment's lv field to the ListView with id lv through ButterKnife's Finder, and
 * clears it on unbind.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class MerankFragment$$ViewBinder<T extends com.drarevia.vegan.view.fragment.MerankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
  }

  /**
   * After this call lv is null, so it must not be used past onDestroyView.
   */
  @Override public void unbind(T target) {
    target.lv = null;
  }
}
