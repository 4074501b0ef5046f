/*
 * Binds MeAddSuggestActivity's submit button, text box and image grid after the parent binder
 * runs. Each view is required, so a missing id fails with a message naming the field. A
 * DebouncingOnClickListener routes taps on the button to submit and drops taps that follow too
 * quickly, so a double tap does not submit twice. unbind clears the three fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeAddSuggestActivity$$ViewBinder<T extends MeAddSuggestActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'submit'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    // The listener wraps the view returned by findRequiredView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnRight = null;
    target.editContent = null;
    target.gridView = null;
  }
}
