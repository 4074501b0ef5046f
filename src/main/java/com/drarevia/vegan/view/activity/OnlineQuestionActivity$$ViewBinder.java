/*
 * Wires OnlineQuestionActivity's view fields to the views in its layout and releases them again.
 * bind first lets the BaseActivity binder fill the inherited fields, then looks up each required
 * view by id, casts it to its field's type and stores it. The ask-question text view also gets a
 * click listener that calls onPutquestion. unbind runs the base unbind, then nulls the four fields
 * so the activity keeps no view references.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OnlineQuestionActivity$$ViewBinder<T extends OnlineQuestionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The description string names the field and method, and it appears in the error raised if
        // this id is missing from the layout.
        view = finder.findRequiredView(source, R.id.text_putqustion, "field 'text_put' and method 'onPutquestion'");
        target.text_put = (TextView) finder.castView(view, R.id.text_putqustion, "field 'text_put'");
        // Debouncing filters rapid repeated taps, so a quick double tap opens the question form
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onPutquestion();
            }
        });
        view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
        target.img_more = (ImageView) finder.castView(view, R.id.img_more, "field 'img_more'");
        view = finder.findRequiredView(source, R.id.lv_qustion, "field 'lv_qustion'");
        target.lv_qustion = (ListView) finder.castView(view, R.id.lv_qustion, "field 'lv_qustion'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
        target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.text_put = null;
        target.img_more = null;
        target.lv_qustion = null;
        target.mPtrFrame = null;
    }
}
