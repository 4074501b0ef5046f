/*
 * Binds four views of the profile screen into a MedataActivity after the base binder has run, and
 * routes debounced clicks on the header row to onUpdateHeader. unbind clears the same four fields
 * after the base unbind.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class MedataActivity$$ViewBinder<T extends MedataActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // The header row is both a bound field and a click target, so this lookup's description names
    // both; findRequiredView throws when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rl_header' and method 'onUpdateHeader'");
    target.rl_header = finder.castView(view, R.id.rl_header, "field 'rl_header'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUpdateHeader();
      }
    });
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.lv = null;
    target.rl_header = null;
    target.img_header = null;
  }
}
