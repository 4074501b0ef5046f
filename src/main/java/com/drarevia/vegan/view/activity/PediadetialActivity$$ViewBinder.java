/*
 * Looks up the detail screen's list, overflow button and comment box after the base binder has
 * run, assigns them to the activity's fields and sends clicks on the overflow button to onMore.
 * Unbinding runs the base unbind first and then clears the same three fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class PediadetialActivity$$ViewBinder<T extends PediadetialActivity> extends BaseActivity$$ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the layout lacks this id, and the description string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onMore'");
        target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
        // The debouncing listener drops repeat clicks that arrive before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMore();
            }

        });
        view = finder.findRequiredView(source, R.id.edit_comment, "field 'edit_comment'");
        target.edit_comment = finder.castView(view, R.id.edit_comment, "field 'edit_comment'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.lv = null;
        target.img_more = null;
        target.edit_comment = null;
    }

}
