/*
 * Binds the week adapter's row holder to its layout. bind finds seven views by resource id in the
 * source, casts each one to the type of its target field and assigns it. unbind sets those fields
 * back to null. The holder's constructor runs bind through ButterKnife.bind, so the fields are set
 * before getView reads them.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class WeekRecipeItemAdapter$ViewHolder$$ViewBinder<T extends WeekRecipeItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails here and names the quoted field, instead of
   * leaving a null field for getView to trip on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.text_week, "field 'textWeek'");
    target.textWeek = finder.castView(view, R.id.text_week, "field 'textWeek'");
    view = finder.findRequiredView(source, R.id.text_breakfast, "field 'textBreakfast'");
    target.textBreakfast = finder.castView(view, R.id.text_breakfast, "field 'textBreakfast'");
    view = finder.findRequiredView(source, R.id.text_lunch, "field 'textLunch'");
    target.textLunch = finder.castView(view, R.id.text_lunch, "field 'textLunch'");
    view = finder.findRequiredView(source, R.id.text_dinner, "field 'textDinner'");
    target.textDinner = finder.castView(view, R.id.text_dinner, "field 'textDinner'");
    view = finder.findRequiredView(source, R.id.layout_ingredient, "field 'layoutIngredient'");
    target.layoutIngredient = finder.castView(view, R.id.layout_ingredient, "field 'layoutIngredient'");
    view = finder.findRequiredView(source, R.id.text_dessert, "field 'textDessert'");
    target.textDessert = finder.castView(view, R.id.text_dessert, "field 'textDessert'");
  }

  /**
   * Drops every view reference that bind assigned, the same seven fields.
   */
  @Override public void unbind(T target) {
    target.imgBg = null;
    target.textWeek = null;
    target.textBreakfast = null;
    target.textLunch = null;
    target.textDinner = null;
    target.layoutIngredient = null;
    target.textDessert = null;
  }
}
