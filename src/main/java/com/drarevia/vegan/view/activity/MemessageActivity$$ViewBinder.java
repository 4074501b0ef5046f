/*
 * Generated view binding for MemessageActivity. bind() lets the base binder fill its inherited
 * fields first, then looks up the more icon, the list and the pull-to-refresh frame by id and
 * casts each into the target's field. unbind() nulls the same three fields after the base clears
 * its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MemessageActivity$$ViewBinder<T extends com.drarevia.vegan.view.activity.MemessageActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the id is missing from source, so the layout must contain
        // all three views; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
        target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.img_more = null;
        target.lv = null;
        target.mPtrFrame = null;
    }
}
