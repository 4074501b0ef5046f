/*
 * Binds the question-detail screen's more button, list and answer bar into the activity, after the
 * base binder has bound its own views. Taps on the answer bar are routed to onPutAnswer. unbind
 * clears the same three fields after the base class unbinds.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class QustiondetailActivity$$ViewBinder<T extends QustiondetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited views are set before this subclass's views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = finder.findRequiredView(source, R.id.liner_answer, "field 'liner_answer' and method 'onPutAnswer'");
    target.liner_answer = finder.castView(view, R.id.liner_answer, "field 'liner_answer'");
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession, so
    // one burst of taps opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onPutAnswer();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.lv = null;
    target.liner_answer = null;
  }
}
