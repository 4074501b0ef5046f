/*
 * Copies the seven views of a nearby-user row into a NearbyUserAdapter.ViewHolder through
 * ButterKnife's ViewBinder contract. bind finds each view by its resource ID in the source and
 * casts it to its field's type. unbind sets those fields back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class NearbyUserAdapter$ViewHolder$$ViewBinder<T extends NearbyUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted names are the holder's field names, which here differ from the resource IDs
        // (img_content is bound to imgContent). ButterKnife puts these names in the error it
        // raises when an ID is missing from the layout or the view has another type.
        view = finder.findRequiredView(source, R.id.img_content, "field \'imgContent\'");
        target.imgContent = (SimpleDraweeView) finder.castView(view, R.id.img_content, "field \'imgContent\'");

        view = finder.findRequiredView(source, R.id.text_nickname, "field \'textNickname\'");
        target.textNickname = (TextView) finder.castView(view, R.id.text_nickname, "field \'textNickname\'");

        view = finder.findRequiredView(source, R.id.text_distance, "field \'textDistance\'");
        target.textDistance = (TextView) finder.castView(view, R.id.text_distance, "field \'textDistance\'");

        view = finder.findRequiredView(source, R.id.text_time, "field \'textTime\'");
        target.textTime = (TextView) finder.castView(view, R.id.text_time, "field \'textTime\'");

        view = finder.findRequiredView(source, R.id.text_age, "field \'textAge\'");
        target.textAge = (TextView) finder.castView(view, R.id.text_age, "field \'textAge\'");

        view = finder.findRequiredView(source, R.id.layout_gender, "field \'layoutGender\'");
        target.layoutGender = (LinearLayout) finder.castView(view, R.id.layout_gender, "field \'layoutGender\'");

        view = finder.findRequiredView(source, R.id.text_sign, "field \'textSign\'");
        target.textSign = (TextView) finder.castView(view, R.id.text_sign, "field \'textSign\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views after unbinding.
        target.imgContent = null;
        target.textNickname = null;
        target.textDistance = null;
        target.textTime = null;
        target.textAge = null;
        target.layoutGender = null;
        target.textSign = null;
    }
}
