/*
 * Binds MasterDataActivity's six profile views after the parent binder has bound its own fields.
 * Each view is looked up with findOptionalView, so an id that is absent from the layout leaves its
 * field null instead of raising an error. This is why the activity marks these fields @Nullable
 * and null-checks them before use. castView then narrows each found view to the field's declared
 * type.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class MasterDataActivity$$ViewBinder<T extends MasterDataActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The activity reassigns these same six fields from its inflated list header in initListView,
    // so this lookup only sets their values until that happens.
    view = finder.findOptionalView(source, R.id.img_avatar, null);
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findOptionalView(source, R.id.text_rank, null);
    target.textRank = finder.castView(view, R.id.text_rank, "field 'textRank'");
    view = finder.findOptionalView(source, R.id.text_nickname, null);
    target.textNickname = finder.castView(view, R.id.text_nickname, "field 'textNickname'");
    view = finder.findOptionalView(source, R.id.text_tip, null);
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findOptionalView(source, R.id.text_cookbook, null);
    target.textCookbook = finder.castView(view, R.id.text_cookbook, "field 'textCookbook'");
    view = finder.findOptionalView(source, R.id.text_cook, null);
    target.textCook = finder.castView(view, R.id.text_cook, "field 'textCook'");
  }

  /**
   * Calls the parent's unbind first, then clears the six fields this binder set.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgAvatar = null;
    target.textRank = null;
    target.textNickname = null;
    target.textTip = null;
    target.textCookbook = null;
    target.textCook = null;
  }
}
