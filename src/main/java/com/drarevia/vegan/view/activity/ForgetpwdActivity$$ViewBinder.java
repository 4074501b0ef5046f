/*
 * Binds the password-recovery form to ForgetpwdActivity after the base title-bar binding. The
 * verify-code button and the next button get debounced clicks that call onGetVerifyCode and
 * onNext, and the phone and code fields are assigned. All four lookups are required, so a missing
 * id fails the bind. Unbind runs the base unbind first and then clears these fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ForgetpwdActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.ForgetpwdActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode' and method 'onGetVerifyCode'");
    target.btn_get_verifycode = finder.castView(view, R.id.btn_get_verifycode, "field 'btn_get_verifycode'");
    // Debouncing ignores a rapid second tap, so a double tap does not start two code requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGetVerifyCode();
        }
      });
    // Looked up after the verify-code button but before the text fields; order does not matter
    // here, because each lookup is independent.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNext'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNext();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_get_verifycode = null;
    target.btn_next = null;
    target.edit_phone = null;
    target.edit_code = null;
  }
}
