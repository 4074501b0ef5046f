/*
 * Connects the confirmation activity's views to its fields. bind runs the superclass binding
 * first, then finds four required views by id, casts them into the target's fields, and makes a
 * click on the settle view call onSubmit. unbind clears the same four fields after the superclass
 * clears its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ShopcarCommitActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.ShopcarCommitActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.txt_allmoney, "field 'txt_allmoney'");
    target.txt_allmoney = finder.castView(view, R.id.txt_allmoney, "field 'txt_allmoney'");
    view = finder.findRequiredView(source, R.id.txt_settle, "field 'txt_settle' and method 'onSubmit'");
    target.txt_settle = finder.castView(view, R.id.txt_settle, "field 'txt_settle'");
    // Debouncing drops rapid repeat clicks, so one tap gives one onSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lv = null;
    target.img_more = null;
    target.txt_allmoney = null;
    target.txt_settle = null;
  }
}
