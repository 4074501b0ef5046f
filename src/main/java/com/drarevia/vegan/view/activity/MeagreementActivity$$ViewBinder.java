/*
 * Binds the agreement screen's views for Butter Knife: bind runs the base binder, then looks up
 * the more icon and the agreement text view by ID and casts them into the activity's fields, and
 * unbind clears both fields after the base unbind.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

// Generated code from Butter Knife. Do not modify!
public class MeagreementActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MeagreementActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the ID is not in the inflated layout, so both views must exist
    // there.
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.txt_agreement, "field 'txt_agreement'");
    target.txt_agreement = finder.castView(view, R.id.txt_agreement, "field 'txt_agreement'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.txt_agreement = null;
  }
}
