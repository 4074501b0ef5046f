/*
 * Copies the views of one reply row into a MereplyAdapter.ViewHolder, and releases them again,
 * through ButterKnife's ViewBinder contract. bind looks up each view by its resource ID in the
 * source and casts it to the field's type. unbind sets the same seven fields back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class MereplyAdapter$ViewHolder$$ViewBinder<T extends MereplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking the ID makes ButterKnife fail at bind time,
        // and its error message reports the quoted field name. castView likewise fails if the view
        // has another type.
        view = finder.findRequiredView(source, R.id.txt_name, "field \'txt_name\'");
        target.txt_name = (TextView) finder.castView(view, R.id.txt_name, "field \'txt_name\'");

        view = finder.findRequiredView(source, R.id.img_header, "field \'img_header\'");
        target.img_header = (SimpleDraweeView) finder.castView(view, R.id.img_header, "field \'img_header\'");

        view = finder.findRequiredView(source, R.id.txt_date, "field \'txt_date\'");
        target.txt_date = (TextView) finder.castView(view, R.id.txt_date, "field \'txt_date\'");

        view = finder.findRequiredView(source, R.id.txt_topic, "field \'txt_topic\'");
        target.txt_topic = (TextView) finder.castView(view, R.id.txt_topic, "field \'txt_topic\'");
        view = finder.findRequiredView(source, R.id.txt_title, "field \'txt_title\'");
        target.txt_title = (TextView) finder.castView(view, R.id.txt_title, "field \'txt_title\'");

        view = finder.findRequiredView(source, R.id.ln, "field \'ln\'");
        target.ln = (LinearLayout) finder.castView(view, R.id.ln, "field \'ln\'");
        view = finder.findRequiredView(source, R.id.img_content, "field \'img_content\'");
        target.img_content = (SimpleDraweeView) finder.castView(view, R.id.img_content, "field \'img_content\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the holder's references to the row's views once it is
        // unbound.
        target.txt_name = null;
        target.img_header = null;
        target.txt_date = null;
        target.txt_topic = null;
        target.txt_title = null;
        target.ln = null;
        target.img_content = null;
    }
}
