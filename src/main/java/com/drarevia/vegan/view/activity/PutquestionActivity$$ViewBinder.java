/*
 * Connects PutquestionActivity's five view fields to the views in its layout and releases them.
 * After the BaseActivity binder fills the inherited fields, each view is looked up by id as
 * required, cast to its field type and stored. The cancel and commit buttons also get click
 * listeners that call onCancel and onCommit. unbind calls the base unbind first, then nulls all
 * five fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class PutquestionActivity$$ViewBinder<T extends PutquestionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The description string appears in the error raised if this id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onCancel'");
        target.btn_cancel = (TextView) finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
        // Rapid repeated taps are filtered, so a quick double tap on cancel calls onCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onCommit'");
        target.btn_commit = (TextView) finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
        // The same debouncing guards commit, so a double tap does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onCommit();
            }
        });
        // The two text fields and the grid get no listeners here; they are only stored.
        view = finder.findRequiredView(source, R.id.edit_title, "field 'edit_title'");
        target.edit_title = (EditText) finder.castView(view, R.id.edit_title, "field 'edit_title'");
        view = finder.findRequiredView(source, R.id.edit_detail, "field 'edit_detail'");
        target.edit_detail = (EditText) finder.castView(view, R.id.edit_detail, "field 'edit_detail'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        target.gridView = (GridView) finder.castView(view, R.id.grid_view, "field 'gridView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.btn_cancel = null;
        target.btn_commit = null;
        target.edit_title = null;
        target.edit_detail = null;
        target.gridView = null;
    }
}
