/*
 * Binds the comment screen's views and click handlers onto a MeorderCommentActivity through
 * ButterKnife, then clears them again. bind first lets the BaseActivity binder do its share, then
 * looks up each required view in the source and stores it in the target's field. The commit text
 * and the five star rows get click listeners that call back into the activity. unbind reverses
 * only the field assignments, so it must run after bind and on the same target.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

/**
 * The type parameter lets the same binding code serve the activity or any subclass of it, while
 * the superclass handles the fields declared in BaseActivity.
 */
public class MeorderCommentActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MeorderCommentActivity> extends com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the inherited fields, such as the title text used by the activity, are bound
    // before this screen's own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edit_detail, "field 'edit_detail'");
    target.edit_detail = finder.castView(view, R.id.edit_detail, "field 'edit_detail'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.img_start1, "field 'img_start1'");
    target.img_start1 = finder.castView(view, R.id.img_start1, "field 'img_start1'");
    view = finder.findRequiredView(source, R.id.img_start2, "field 'img_start2'");
    target.img_start2 = finder.castView(view, R.id.img_start2, "field 'img_start2'");
    view = finder.findRequiredView(source, R.id.img_start3, "field 'img_start3'");
    target.img_start3 = finder.castView(view, R.id.img_start3, "field 'img_start3'");
    view = finder.findRequiredView(source, R.id.img_start4, "field 'img_start4'");
    target.img_start4 = finder.castView(view, R.id.img_start4, "field 'img_start4'");
    view = finder.findRequiredView(source, R.id.img_start5, "field 'img_start5'");
    target.img_start5 = finder.castView(view, R.id.img_start5, "field 'img_start5'");
    // This one id serves both as a stored field and as the source of the onCommit click, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.txt_commit, "field 'txt_commit' and method 'onCommit'");
    target.txt_commit = finder.castView(view, R.id.txt_commit, "field 'txt_commit'");
    // Clicks go through ButterKnife's debouncing listener before reaching the target, which keeps
    // rapid repeated taps from triggering the commit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCommit();
        }
      });
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    // The star row containers are only click sources and are never stored, so unbind has nothing
    // to clear for them and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.ln_start1, "method 'onStar1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStar1();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_start2, "method 'onStar2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStar2();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_start3, "method 'onStar3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStar3();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_start4, "method 'onStar4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStar4();
        }
      });
    view = finder.findRequiredView(source, R.id.ln_start5, "method 'onStar5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStar5();
        }
      });
  }

  /**
   * Nulls each stored view reference after the superclass clears its own, so the activity no
   * longer holds on to views from the discarded layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.edit_detail = null;
    target.gridView = null;
    target.img_more = null;
    target.img_start1 = null;
    target.img_start2 = null;
    target.img_start3 = null;
    target.img_start4 = null;
    target.img_start5 = null;
    target.txt_commit = null;
    target.img_content = null;
  }
}
