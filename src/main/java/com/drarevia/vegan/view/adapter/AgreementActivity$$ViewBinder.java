/*
 * Connects AgreementActivity's textContent field to the text_content view after the base binder
 * has bound the inherited fields, and clears it on unbind.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.view.activity.BaseActivity$$ViewBinder;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first, so inherited views are set before this subclass's field.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
        target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.textContent = null;
    }
}
