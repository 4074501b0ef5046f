/*
 * Binds the share screen's views to the fields of SharedevoteActivity and routes their clicks to
 * its handler methods. bind first runs the base-class binding. For each view id it then looks up
 * the view, casts it into the matching field and, for all views but the text view, attaches a
 * debounced listener that calls the target method. unbind clears the same fields after the base
 * class clears its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class SharedevoteActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.SharedevoteActivity>
		extends
			com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Running the base binder first fills the fields BaseActivity declares before this class
		// fills its own.
		super.bind(finder, target, source);

		View view;
		// findRequiredView throws when the id is absent from the inflated layout, and the quoted
		// description names the field and method in that error, so a layout that loses an id fails
		// here at bind time rather than later.
		view = finder.findRequiredView(source, R.id.image_qq_share,
				"field 'img_qq' and method 'onShareQq'");
		target.img_qq = finder.castView(view, R.id.image_qq_share,
				"field 'img_qq'");
		// DebouncingOnClickListener drops a click that arrives before the previous one has been
		// dispatched, so a rapid double tap starts only one share.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShareQq();
			}

		});

		view = finder.findRequiredView(source, R.id.image_friends_share,
				"field 'img_friends' and method 'onShareFriends'");
		target.img_friends = finder.castView(view, R.id.image_friends_share,
				"field 'img_friends'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShareFriends();
			}

		});

		view = finder.findRequiredView(source, R.id.image_zone_share,
				"field 'img_zone' and method 'onShareZone'");
		target.img_zone = finder.castView(view, R.id.image_zone_share,
				"field 'img_zone'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShareZone();
			}

		});

		view = finder.findRequiredView(source, R.id.image_weibo_share,
				"field 'img_weibo' and method 'onShareWeibo'");
		target.img_weibo = finder.castView(view, R.id.image_weibo_share,
				"field 'img_weibo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShareWeibo();
			}

		});

		view = finder.findRequiredView(source, R.id.image_weixin_share,
				"field 'img_weixin' and method 'onShareWeixin'");
		target.img_weixin = finder.castView(view, R.id.image_weixin_share,
				"field 'img_weixin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShareWeixin();
			}

		});

		// The content text view gets a field but no click listener, unlike every other view bound
		// here.
		view = finder.findRequiredView(source, R.id.text_content_share,
				"field 'txt_content'");
		target.txt_content = finder.castView(view, R.id.text_content_share,
				"field 'txt_content'");

		view = finder.findRequiredView(source, R.id.image_content_share,
				"field 'image_content_share' and method 'onShow'");
		target.image_content_share = finder.castView(view,
				R.id.image_content_share, "field 'image_content_share'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShow();
			}

		});

		// This view and image_content_share call onShowback and onShow, which toggle between the
		// two image views.
		view = finder.findRequiredView(source, R.id.img_show,
				"field 'img_show' and method 'onShowback'");
		target.img_show = finder.castView(view, R.id.img_show, "field 'img_show'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShowback();
			}

		});
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields lets the activity's views be released after unbind; a field added in
		// bind needs a matching line here.
		super.unbind(target);

		target.img_qq = null;
		target.img_friends = null;
		target.img_zone = null;
		target.img_weibo = null;
		target.img_weixin = null;
		target.txt_content = null;
		target.image_content_share = null;
		target.img_show = null;

	}
}
