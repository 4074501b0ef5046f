/*
 * Binds the password-reset screen's button and two text fields and routes button clicks to onReset
 * through a debouncing listener. unbind first runs the base class's unbind, then clears these
 * three references. findRequiredView reports the given description when a view is missing from the
 * layout.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ResetpwdActivity$$ViewBinder<T extends ResetpwdActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onReset'");
    target.btn_reset = finder.castView(view, R.id.btn_reset, "field 'btn_reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    // The view id is edit_phone_again while the field is edit_phoneagain. The description uses the
    // field name, so an error points at the Java field.
    view = finder.findRequiredView(source, R.id.edit_phone_again, "field 'edit_phoneagain'");
    target.edit_phoneagain = finder.castView(view, R.id.edit_phone_again, "field 'edit_phoneagain'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_reset = null;
    target.edit_phone = null;
    target.edit_phoneagain = null;
  }
}
