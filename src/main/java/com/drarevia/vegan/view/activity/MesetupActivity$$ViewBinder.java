/*
 * Binds the settings screen's views for ButterKnife and wires up its three clickable rows. bind
 * runs the parent binder, then looks up six required views by resource id, casts each one and
 * stores it on the activity. The cache, about and sign-out rows also get a click listener that
 * calls onCache, onAbout or onBowout on the same target. unbind clears the parent's fields and
 * sets all six back to null; the listeners stay set on the views.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MesetupActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MesetupActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = (ImageView) finder.castView(view, R.id.img_more, "field 'img_more'");
    // The description names both the field and the method, and it is what ButterKnife reports if
    // the row is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_cache, "field 'rl_cache' and method 'onCache'");
    target.rl_cache = (RelativeLayout) finder.castView(view, R.id.rl_cache, "field 'rl_cache'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on a row runs its
    // method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCache();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rl_about' and method 'onAbout'");
    target.rl_about = (RelativeLayout) finder.castView(view, R.id.rl_about, "field 'rl_about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAbout();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bowout, "field 'rl_bowout' and method 'onBowout'");
    target.rl_bowout = (RelativeLayout) finder.castView(view, R.id.rl_bowout, "field 'rl_bowout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBowout();
        }
      });
    // The two text views are bound without listeners; the activity fills them with the cache size
    // and the version.
    view = finder.findRequiredView(source, R.id.txt_cache, "field 'txt_cache'");
    target.txt_cache = (TextView) finder.castView(view, R.id.txt_cache, "field 'txt_cache'");
    view = finder.findRequiredView(source, R.id.text_version, "field 'text_version'");
    target.text_version = (TextView) finder.castView(view, R.id.text_version, "field 'text_version'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.rl_cache = null;
    target.rl_about = null;
    target.rl_bowout = null;
    target.txt_cache = null;
    target.text_version = null;
  }
}
