/*
 * Binds the registration screen's two buttons, three text fields and agreement row, and sends
 * clicks on the buttons and the row to the activity's handlers. Each listener is a ButterKnife
 * DebouncingOnClickListener, which suppresses rapid repeated clicks on a view. Each description
 * string names both the field and the method, so an error for a missing view says what depended on
 * it.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode' and method 'onGetVerifyCode'");
    target.btn_get_verifycode = finder.castView(view, R.id.btn_get_verifycode, "field 'btn_get_verifycode'");
    // target is final so the anonymous listener can reach it. The handlers are package-private in
    // RegisterActivity, which lets this class in the same package call them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onRegister'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_pw, "field 'edit_pw'");
    target.edit_pw = finder.castView(view, R.id.edit_pw, "field 'edit_pw'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    // The agreement row is bound both as a field and as a click target for onAgreen.
    view = finder.findRequiredView(source, R.id.ln_agree, "field 'ln_agree' and method 'onAgreen'");
    target.ln_agree = finder.castView(view, R.id.ln_agree, "field 'ln_agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAgreen();
      }
    });
  }

  /**
   * Clears each view reference that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_get_verifycode = null;
    target.btn_register = null;
    target.edit_phone = null;
    target.edit_pw = null;
    target.edit_code = null;
    target.ln_agree = null;
  }
}
