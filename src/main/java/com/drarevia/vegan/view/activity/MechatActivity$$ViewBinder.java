/*
 * Binds the chat screen's views for Butter Knife. After the base binder runs, it fills the more
 * icon, list and input fields by ID and wires a click on the input to the activity's onContent.
 * unbind sets the three fields to null after the base unbind.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

// Generated code from Butter Knife. Do not modify!
public class MechatActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MechatActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content' and method 'onContent'");
    target.comment_content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    // The debouncing listener ignores clicks that come in rapid succession, so one tap runs
    // onContent once; the input is both a bound field and a click target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onContent();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.lv = null;
    target.comment_content = null;
  }
}
