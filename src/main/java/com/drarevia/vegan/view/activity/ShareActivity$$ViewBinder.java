/*
 * Binds ShareActivity's five share icons, the preview text and the preview image through
 * ButterKnife after the parent binder runs. Each icon is wired to its matching share method with a
 * debounced click listener. unbind clears the same seven fields after the parent clears its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup is required: an id missing from the layout, or a view that does not match the
   * field's type, stops binding with an error that names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.image_qq_share, "field 'img_qq' and method 'onShareQq'");
    target.img_qq = finder.castView(view, R.id.image_qq_share, "field 'img_qq'");
    // Debounced so quick repeated taps do not each start a share; the other four icons follow the
    // same pattern with their own handlers.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShareQq();
      }
    });
    view = finder.findRequiredView(source, R.id.image_friends_share, "field 'img_friends' and method 'onShareFriends'");
    target.img_friends = finder.castView(view, R.id.image_friends_share, "field 'img_friends'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShareFriends();
      }
    });
    view = finder.findRequiredView(source, R.id.image_zone_share, "field 'img_zone' and method 'onShareZone'");
    target.img_zone = finder.castView(view, R.id.image_zone_share, "field 'img_zone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShareZone();
      }
    });
    view = finder.findRequiredView(source, R.id.image_weibo_share, "field 'img_weibo' and method 'onShareWeibo'");
    target.img_weibo = finder.castView(view, R.id.image_weibo_share, "field 'img_weibo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShareWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.image_weixin_share, "field 'img_weixin' and method 'onShareWeixin'");
    target.img_weixin = finder.castView(view, R.id.image_weixin_share, "field 'img_weixin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShareWeixin();
      }
    });
    // The preview text and image are bound for display only and get no click handler.
    view = finder.findRequiredView(source, R.id.text_content_share, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.text_content_share, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.image_content_share, "field 'image_content_share'");
    target.image_content_share = finder.castView(view, R.id.image_content_share, "field 'image_content_share'");
  }

  /**
   * ShareActivity reaches this from onDestroy through ButterKnife.unbind, dropping its view
   * references once the screen is gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_qq = null;
    target.img_friends = null;
    target.img_zone = null;
    target.img_weibo = null;
    target.img_weixin = null;
    target.txt_content = null;
    target.image_content_share = null;
  }
}
