/*
 * Generated view binding for the gender-edit screen. bind first lets the base binder fill its own
 * fields, then looks up each required view by id and stores it in the activity's field. It hooks
 * the two option rows and the confirm view to onMale, onFemale and onEnsure. unbind clears those
 * same fields after the base class clears its own, so the activity holds no view references once
 * it is destroyed.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeupdategenActivity$$ViewBinder<T extends MeupdategenActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup fails if the layout lacks the id, and the description string names the field and
   * method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_male, "field 'rl_male' and method 'onMale'");
    target.rl_male = finder.castView(view, R.id.rl_male, "field 'rl_male'");
    // The debouncing listener drops rapid repeat taps, so one tap makes at most one call to
    // onMale.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMale();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_female, "field 'rl_female' and method 'onFemale'");
    target.rl_female = finder.castView(view, R.id.rl_female, "field 'rl_female'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFemale();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_ensure, "field 'txt_ensure' and method 'onEnsure'");
    target.txt_ensure = finder.castView(view, R.id.txt_ensure, "field 'txt_ensure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEnsure();
      }
    });
    // The two underline views only receive a colour, so they get a field but no click listener.
    view = finder.findRequiredView(source, R.id.txt_line_nan, "field 'txt_line_nan'");
    target.txt_line_nan = finder.castView(view, R.id.txt_line_nan, "field 'txt_line_nan'");
    view = finder.findRequiredView(source, R.id.txt_line_nv, "field 'txt_line_nv'");
    target.txt_line_nv = finder.castView(view, R.id.txt_line_nv, "field 'txt_line_nv'");
  }

  /**
   * Fields are nulled in the same set that bind assigned, keeping the two methods symmetric.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rl_male = null;
    target.rl_female = null;
    target.txt_ensure = null;
    target.txt_line_nan = null;
    target.txt_line_nv = null;
  }
}
