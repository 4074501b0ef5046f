/*
 * Binds the profile fragment's views and click handlers. bind looks up each required view by id in
 * the source, stores it in the matching target field, and wires clicks to the target's handler
 * methods. unbind clears the stored fields.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeFragment$$ViewBinder<T extends com.drarevia.vegan.view.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, and the description string
   * names the field or method in that error. Each view is reassigned to the shared local before
   * its cast and listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar_bg, "field 'imgAvatarBg' and method 'onAvaterBg'");
    target.imgAvatarBg = finder.castView(view, R.id.img_avatar_bg, "field 'imgAvatarBg'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvaterBg();
      }
    });
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onAvater'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvater();
      }
    });
    view = finder.findRequiredView(source, R.id.img_setup, "field 'img_setup' and method 'onSetup'");
    target.img_setup = finder.castView(view, R.id.img_setup, "field 'img_setup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSetup();
      }
    });
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'textNickname'");
    target.textNickname = finder.castView(view, R.id.text_nickname, "field 'textNickname'");
    view = finder.findRequiredView(source, R.id.text_attention_count, "field 'textAttentionCount'");
    target.textAttentionCount = finder.castView(view, R.id.text_attention_count, "field 'textAttentionCount'");
    view = finder.findRequiredView(source, R.id.text_fans_count, "field 'textFansCount'");
    target.textFansCount = finder.castView(view, R.id.text_fans_count, "field 'textFansCount'");
    view = finder.findRequiredView(source, R.id.layout_item_container, "field 'layoutItemContainer'");
    target.layoutItemContainer = finder.castView(view, R.id.layout_item_container, "field 'layoutItemContainer'");
    // ln_setup has no field on the target. Only its click handler is attached, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ln_setup, "method 'onLnSetup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLnSetup();
      }
    });
  }

  /**
   * Only the field references are nulled. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgAvatarBg = null;
    target.imgAvatar = null;
    target.img_setup = null;
    target.textNickname = null;
    target.textAttentionCount = null;
    target.textFansCount = null;
    target.layoutItemContainer = null;
  }
}
