/*
 * Attaches the order screen's views and click handlers to a MeorderActivity on top of what the
 * BaseActivity binder attaches. bind finds each view by id in the source, casts it to the field's
 * type and stores it on the target. The three tab labels and the return label also get a click
 * listener that calls the matching method on the target. unbind first lets the parent clear its
 * fields, then sets the same six fields back to null so the activity no longer holds the views.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeorderActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MeorderActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so BaseActivity's own fields are set before the order-screen
    // fields are added.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every view
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = (Button) finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.txt_return, "field 'txt_return' and method 'doReturn'");
    target.txt_return = (TextView) finder.castView(view, R.id.txt_return, "field 'txt_return'");
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so one quick double tap does not call doReturn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.text_wait_pay, "field 'textWaitPay' and method 'waitPay'");
    target.textWaitPay = (TextView) finder.castView(view, R.id.text_wait_pay, "field 'textWaitPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.waitPay();
      }
    });
    view = finder.findRequiredView(source, R.id.text_wait_deliver, "field 'textWaitDeliver' and method 'waitDeliver'");
    target.textWaitDeliver = (TextView) finder.castView(view, R.id.text_wait_deliver, "field 'textWaitDeliver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.waitDeliver();
      }
    });
    view = finder.findRequiredView(source, R.id.text_wait_comment, "field 'textWaitComment' and method 'waitComment'");
    target.textWaitComment = (TextView) finder.castView(view, R.id.text_wait_comment, "field 'textWaitComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.waitComment();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first, then the six fields this binder set in bind.
    super.unbind(target);

    target.btnRight = null;
    target.txt_return = null;
    target.textWaitPay = null;
    target.textWaitDeliver = null;
    target.textWaitComment = null;
    target.list = null;
  }
}
