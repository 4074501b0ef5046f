/*
 * Binds the ListView and ActionEditText fields of ShopgoodCommentoneActivity from the inflated
 * layout, after the base binder has done its own bindings, and routes clicks on img_more to the
 * activity's onMore; unbind clears the two fields once the base unbind has run.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;
import com.drarevia.vegan.view.custom.ActionEditText;

public class ShopgoodCommentoneActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.ShopgoodCommentoneActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.list_recipe, "field 'list_recipe'");
        target.list_recipe = finder.castView(view, R.id.list_recipe, "field 'list_recipe'");
        view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
        target.comment_content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
        view = finder.findRequiredView(source, R.id.img_more, "method 'onMore'");
        // The debouncing listener ignores a click that arrives while another is still being
        // handled, so a fast double tap calls onMore only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onMore();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.list_recipe = null;
        target.comment_content = null;
    }
}
