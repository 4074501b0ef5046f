/*
 * Connects the views of VegandynamicActivity's layout to its fields and tap handlers for
 * ButterKnife.bind, and clears those fields again on unbind. bind looks up each view by id in
 * source and casts it into the matching field. The five tappable views also get a click listener
 * that calls the activity's handler. unbind must come after bind and undoes only the field
 * assignments.
 */
package com.drarevia.vegan.view.activity;

import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class VegandynamicActivity$$ViewBinder<T extends VegandynamicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so a
   * layout change that drops any of these ids breaks bind rather than leaving a null field; the
   * same local view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_goback' and method 'onGoback'");
    target.img_goback = finder.castView(view, R.id.img_back, "field 'img_goback'");
    // DebouncingOnClickListener drops taps that repeat in quick succession, so a double tap on
    // back calls onGoback once; target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoback();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_health, "field 'txt_health' and method 'onHealth'");
    target.txt_health = finder.castView(view, R.id.txt_health, "field 'txt_health'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHealth();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_commonweal, "field 'txt_commonweal' and method 'onCommonweal'");
    target.txt_commonweal = finder.castView(view, R.id.txt_commonweal, "field 'txt_commonweal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommonweal();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_female, "field 'txt_female' and method 'onFemale'");
    target.txt_female = finder.castView(view, R.id.txt_female, "field 'txt_female'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFemale();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_start, "field 'txt_start' and method 'onStar'");
    target.txt_start = finder.castView(view, R.id.txt_start, "field 'txt_start'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStar();
      }
    });
    // The four underline views, the pager and its title strip are bound as fields only, with no
    // listener.
    view = finder.findRequiredView(source, R.id.txt_health_line, "field 'txt_health_line'");
    target.txt_health_line = finder.castView(view, R.id.txt_health_line, "field 'txt_health_line'");
    view = finder.findRequiredView(source, R.id.txt_commonweal_line, "field 'txt_commonweal_line'");
    target.txt_commonweal_line = finder.castView(view, R.id.txt_commonweal_line, "field 'txt_commonweal_line'");
    view = finder.findRequiredView(source, R.id.txt_female_line, "field 'txt_female_line'");
    target.txt_female_line = finder.castView(view, R.id.txt_female_line, "field 'txt_female_line'");
    view = finder.findRequiredView(source, R.id.txt_start_line, "field 'txt_start_line'");
    target.txt_start_line = finder.castView(view, R.id.txt_start_line, "field 'txt_start_line'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views after destroy; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.img_goback = null;
    target.txt_health = null;
    target.txt_commonweal = null;
    target.txt_female = null;
    target.txt_start = null;
    target.txt_health_line = null;
    target.txt_commonweal_line = null;
    target.txt_female_line = null;
    target.txt_start_line = null;
    target.pager = null;
    target.indicator = null;
  }
}
