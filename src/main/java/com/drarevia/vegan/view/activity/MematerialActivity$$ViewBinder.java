/*
 * Binds MematerialActivity's view fields and click handlers to views found in a source, after the
 * base binder has done its own binding. bind looks up each view by id, casts it to the field's
 * type and stores it on the target. The letter and attention views also get debouncing click
 * listeners that call back into the activity. unbind nulls the same five fields after the base
 * unbind, so the activity must not touch them afterwards.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class MematerialActivity$$ViewBinder<T extends MematerialActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    // One lookup serves both the field and the click binding, so the description string names both
    // and an error for a missing view mentions each.
    view = finder.findRequiredView(source, R.id.txt_letter, "field 'txt_letter' and method 'onLetter'");
    target.txt_letter = finder.castView(view, R.id.txt_letter, "field 'txt_letter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLetter();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_attention, "field 'txt_attention' and method 'onAttention'");
    target.txt_attention = finder.castView(view, R.id.txt_attention, "field 'txt_attention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAttention();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.lv = null;
    target.img_header = null;
    target.txt_letter = null;
    target.txt_attention = null;
  }
}
