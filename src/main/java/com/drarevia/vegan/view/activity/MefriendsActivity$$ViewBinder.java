/*
 * Wires MefriendsActivity's views and click handlers on top of the base screen's bindings, and
 * clears the same fields on unbind. bind looks up each required view by id, casts it into the
 * matching activity field and, for the four clickable views, attaches a listener that forwards the
 * click to the activity's handler method.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MefriendsActivity$$ViewBinder<T extends MefriendsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // super.bind runs first so the fields declared in BaseActivity are filled before this screen's
    // own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a missing view is reported by field name.
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.ln_message, "field 'ln_message'");
    target.ln_message = finder.castView(view, R.id.ln_message, "field 'ln_message'");
    view = finder.findRequiredView(source, R.id.txt_attention_message, "field 'txt_attention_message'");
    target.txt_attention_message = finder.castView(view, R.id.txt_attention_message, "field 'txt_attention_message'");
    view = finder.findRequiredView(source, R.id.txt_friends, "field 'txt_friends' and method 'onFriends'");
    target.txt_friends = finder.castView(view, R.id.txt_friends, "field 'txt_friends'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap reaches onFriends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFriends();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_attention, "field 'txt_attention' and method 'onAttention'");
    target.txt_attention = finder.castView(view, R.id.txt_attention, "field 'txt_attention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAttention();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fans, "field 'txt_fans' and method 'onFans'");
    target.txt_fans = finder.castView(view, R.id.txt_fans, "field 'txt_fans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFans();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onAdd'");
    target.btn_add = finder.castView(view, R.id.btn_add, "field 'btn_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAdd();
      }
    });
    // The field named lv is filled from the lv_message id.
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_message, "field 'lv'");
  }

  /**
   * Nulls only the fields set in bind, after the base class has cleared its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.ln_message = null;
    target.txt_attention_message = null;
    target.txt_friends = null;
    target.txt_attention = null;
    target.txt_fans = null;
    target.btn_add = null;
    target.lv = null;
  }
}
