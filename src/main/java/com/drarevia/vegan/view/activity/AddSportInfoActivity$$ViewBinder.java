/*
 * Connects an AddSportInfoActivity's form views to its fields and click handlers. bind first lets
 * the base binder run, then looks up each required view by id, casts it into the matching field
 * and attaches debounced click listeners that forward to submit, selectTime, selectCity,
 * selectAddress and selectType. unbind runs the base unbind and then clears the same fields that
 * bind assigned.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class AddSportInfoActivity$$ViewBinder<T extends AddSportInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description in its message when the id is absent,
        // so every id here must exist in the layout the activity inflates. The same view reference
        // is then used for both the cast and the listener.
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'submit'");
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
        // The debouncing listener drops taps that arrive before the previous one has been handled,
        // so a quick double tap on the publish button does not call submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();

            }
        });
        view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
        target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
        view = finder.findRequiredView(source, R.id.edit_time, "field 'edit_time'");
        target.edit_time = finder.castView(view, R.id.edit_time, "field 'edit_time'");
        view = finder.findRequiredView(source, R.id.edit_address, "field 'edit_address'");
        target.edit_address = finder.castView(view, R.id.edit_address, "field 'edit_address'");
        // This row is both stored in a field and given a click handler, so a missing or wrongly
        // typed view breaks both at once.
        view = finder.findRequiredView(source, R.id.rl_select_time, "field 'rl_select_time' and method 'selectTime'");
        target.rl_select_time = finder.castView(view, R.id.rl_select_time, "field 'rl_select_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime();

            }
        });
        view = finder.findRequiredView(source, R.id.edit_limitcount, "field 'edit_limitcount'");
        target.edit_limitcount = finder.castView(view, R.id.edit_limitcount, "field 'edit_limitcount'");
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
        target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
        target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
        view = finder.findRequiredView(source, R.id.rl_city, "field 'rl_city' and method 'selectCity'");
        target.rl_city = finder.castView(view, R.id.rl_city, "field 'rl_city'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCity();

            }
        });
        view = finder.findRequiredView(source, R.id.txt_city, "field 'txt_city'");
        target.txt_city = finder.castView(view, R.id.txt_city, "field 'txt_city'");
        view = finder.findRequiredView(source, R.id.edit_type, "field 'edit_type'");
        target.edit_type = finder.castView(view, R.id.edit_type, "field 'edit_type'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
        // These two rows only need click handlers, so no field is assigned here and unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_select_address, "method 'selectAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();

            }
        });
        view = finder.findRequiredView(source, R.id.rl_select_type, "method 'selectType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType();

            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields are nulled; the listeners set in bind stay on the views.
        target.btnRight = null;
        target.editTitle = null;
        target.edit_time = null;
        target.edit_address = null;
        target.rl_select_time = null;
        target.edit_limitcount = null;
        target.edit_phone = null;
        target.edit_content = null;
        target.rl_city = null;
        target.txt_city = null;
        target.edit_type = null;
        target.gridView = null;
    }
}
