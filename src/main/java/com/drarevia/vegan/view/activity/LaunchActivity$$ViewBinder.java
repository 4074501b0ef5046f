/*
 * Binds LaunchActivity's view pager, page-indicator row and enter button after the base binder has
 * run. The enter button's click goes to enter() through a debouncing listener, so a double tap
 * does not start the next screen twice. unbind clears the same three fields.
 */
package com.drarevia.vegan.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.layout_page_indicator, "field 'layoutPageIndicator'");
    target.layoutPageIndicator = finder.castView(view, R.id.layout_page_indicator, "field 'layoutPageIndicator'");
    // Looked up once, and used both for the field and for the click listener below.
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'enter'");
    target.btnEnter = finder.castView(view, R.id.btn_enter, "field 'btnEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.enter();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields after the base unbind lets the activity release these views.
    target.viewpager = null;
    target.layoutPageIndicator = null;
    target.btnEnter = null;
  }
}
