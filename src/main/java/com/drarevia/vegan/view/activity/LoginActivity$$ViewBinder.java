/*
 * Connects LoginActivity's view fields and click handlers to its inflated layout, on top of what
 * BaseActivity's binder attaches. bind looks up each of the nine views by resource id and stores
 * it on the target, casting where the field type is narrower than View. For seven of those views
 * it also installs a debouncing click listener that forwards to the matching on-method. unbind
 * later clears the same nine fields, so bind must run before any field is used and unbind pairs
 * with it once the activity is done.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import com.drarevia.vegan.R;

public class LoginActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.LoginActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on BaseActivity are filled before this
    // class's own lookups.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. The
    // description string becomes that failure message and names both the field and the handler
    // that need the view.
    view = (View) finder.findRequiredView(source, R.id.btn_forget_pw, "field 'btn_forget_pw' and method 'onForgetPw'");
    // castView narrows the View to the field's declared type (Button here) and reports the same
    // kind of description if the view has a different class.
    target.btn_forget_pw = finder.castView(view, R.id.btn_forget_pw, "field 'btn_forget_pw'");
    // The debouncing listener suppresses rapid repeated taps, so one burst of clicks does not
    // start onForgetPw several times. The clicked view p0 is ignored.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onForgetPw();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onRegister'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onRegister();
      }
    });
    // The two input fields get no listener; the activity's password login only reads them.
    view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = (View) finder.findRequiredView(source, R.id.edit_pw, "field 'edit_pw'");
    target.edit_pw = finder.castView(view, R.id.edit_pw, "field 'edit_pw'");
    view = (View) finder.findRequiredView(source, R.id.view_login_qq, "field 'view_login_qq' and method 'onLoginQQ'");
    // The social-login views are stored as plain View, so no cast is needed.
    target.view_login_qq = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onLoginQQ();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_login_weibo, "field 'view_login_weibo' and method 'onLoginWeibo'");
    target.view_login_weibo = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onLoginWeibo();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_login_weixin, "field 'view_login_weixin' and method 'onLoginWeixin'");
    target.view_login_weixin = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onLoginWeixin();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_user_license, "field 'text_user_license' and method 'onUserLicense'");
    target.text_user_license = finder.castView(view, R.id.text_user_license, "field 'text_user_license'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUserLicense();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLogin'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    // unbind mirrors bind: the parent clears its fields first, then every field set above is
    // nulled so the activity holds no references to views of a destroyed layout.
    super.unbind(target);

    target.btn_forget_pw = null;
    target.btn_register = null;
    target.edit_phone = null;
    target.edit_pw = null;
    target.view_login_qq = null;
    target.view_login_weibo = null;
    target.view_login_weixin = null;
    target.text_user_license = null;
    target.btn_login = null;
  }
}
