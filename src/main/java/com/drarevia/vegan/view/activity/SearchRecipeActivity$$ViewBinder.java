/*
 * Connects SearchRecipeActivity to its inflated layout through ButterKnife. bind runs the parent
 * binder first, then looks up each required view by resource id, casts it to the field's type and
 * stores it on the activity. It also hooks three of those views to activity methods through
 * debounced click listeners. unbind reverses this by clearing each of the twelve fields bind set,
 * after the parent has cleared its own. bind must run after the layout is set, and the fields and
 * handler methods it touches must stay reachable from this package.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class SearchRecipeActivity$$ViewBinder<T extends SearchRecipeActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, so every view listed here must exist in the layout; castView likewise fails if the
   * view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_seach_content, "field 'editSeachContent'");
    target.editSeachContent = finder.castView(view, R.id.edit_seach_content, "field 'editSeachContent'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'imgClear'");
    target.imgClear = finder.castView(view, R.id.img_clear, "field 'imgClear'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancelSearch'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // The debounced listener drops taps that arrive in quick succession, so rapid repeat taps on
    // cancel do not each reach cancelSearch.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.cancelSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search_hot, "field 'layoutSearchHot'");
    target.layoutSearchHot = finder.castView(view, R.id.layout_search_hot, "field 'layoutSearchHot'");
    view = finder.findRequiredView(source, R.id.layout_latest_search, "field 'layoutLatestSearch'");
    target.layoutLatestSearch = finder.castView(view, R.id.layout_latest_search, "field 'layoutLatestSearch'");
    view = finder.findRequiredView(source, R.id.layout_search_hint, "field 'layoutSearchHint'");
    target.layoutSearchHint = finder.castView(view, R.id.layout_search_hint, "field 'layoutSearchHint'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.wait_search, "field 'waitSearch'");
    target.waitSearch = finder.castView(view, R.id.wait_search, "field 'waitSearch'");
    view = finder.findRequiredView(source, R.id.text_search_result_hint, "field 'textSearchResultHint'");
    target.textSearchResultHint = finder.castView(view, R.id.text_search_result_hint, "field 'textSearchResultHint'");
    view = finder.findRequiredView(source, R.id.layout_seach_waiting_result, "field 'layoutSeachWaitingResult'");
    target.layoutSeachWaitingResult = finder.castView(view, R.id.layout_seach_waiting_result, "field 'layoutSeachWaitingResult'");
    view = finder.findRequiredView(source, R.id.layout_clear_history, "field 'layout_clear_history' and method 'clearSearchHistory'");
    // These two fields are typed as plain View, so the found view is stored without a cast.
    target.layout_clear_history = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clearSearchHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_clear_search_content, "field 'layout_clear_search_content' and method 'layout_clear_search_content'");
    target.layout_clear_search_content = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.layout_clear_search_content();
      }
    });
  }

  /**
   * Nulls the same fields bind set so the activity stops holding view references after unbinding;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.editSeachContent = null;
    target.imgClear = null;
    target.btnCancel = null;
    target.layoutSearchHot = null;
    target.layoutLatestSearch = null;
    target.layoutSearchHint = null;
    target.gridView = null;
    target.waitSearch = null;
    target.textSearchResultHint = null;
    target.layoutSeachWaitingResult = null;
    target.layout_clear_history = null;
    target.layout_clear_search_content = null;
  }
}
