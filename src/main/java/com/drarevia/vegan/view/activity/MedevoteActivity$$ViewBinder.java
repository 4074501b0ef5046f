/*
 * Connects the activity's views in the layout to its fields and click handlers, and later clears
 * those fields. bind looks up each id through the finder and casts the view into the matching
 * field of the target. For five of the views it also attaches a debouncing click listener that
 * forwards to the target's handler method. unbind nulls the same seven fields. bind has to run
 * after the layout is inflated, because every lookup is required and a missing id fails it.
 */
package com.drarevia.vegan.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MedevoteActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MedevoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image goes into the field named imgAddr; the description string is only used in the
    // error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgAddr' and method 'onBack'");
    target.imgAddr = finder.castView(view, R.id.img_back, "field 'imgAddr'");
    // The debouncing listener drops clicks that arrive before the first one has been handled, so a
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onShare'");
    target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShare();
      }
    });
    // The pager and the screen container get fields only; page switching comes from the three
    // layout buttons bound below.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.layout_me, "field 'layout_me' and method 'onMe'");
    target.layout_me = finder.castView(view, R.id.layout_me, "field 'layout_me'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMe();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_comminity, "field 'layout_comminity' and method 'onComminity'");
    target.layout_comminity = finder.castView(view, R.id.layout_comminity, "field 'layout_comminity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComminity();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_rank, "field 'layout_rank' and method 'onRank'");
    target.layout_rank = finder.castView(view, R.id.layout_rank, "field 'layout_rank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRank();
      }
    });
    view = finder.findRequiredView(source, R.id.ln_screen, "field 'ln_screen'");
    target.ln_screen = finder.castView(view, R.id.ln_screen, "field 'ln_screen'");
  }

  /**
   * Nulls each field bound above so the target drops its view references; the listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgAddr = null;
    target.img_share = null;
    target.viewpager = null;
    target.layout_me = null;
    target.layout_comminity = null;
    target.layout_rank = null;
    target.ln_screen = null;
  }
}
