/*
 * Attaches the four views of a recommended-recipe row (title, recipe image, date and praise count)
 * to the holder, and detaches them again. bind looks up each id as a required view in the source
 * and casts it to the field's type. unbind sets the same four fields back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class RecipeRecommendHistoryAdapter$ViewHolder$$ViewBinder<T extends RecipeRecommendHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_today_title, "field 'text_today_title'");
    target.text_today_title = finder.castView(view, R.id.text_today_title, "field 'text_today_title'");
    view = finder.findRequiredView(source, R.id.recipe_of_day, "field 'recipe_of_day'");
    target.recipe_of_day = finder.castView(view, R.id.recipe_of_day, "field 'recipe_of_day'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'text_date'");
    target.text_date = finder.castView(view, R.id.text_date, "field 'text_date'");
    view = finder.findRequiredView(source, R.id.text_priase_count, "field 'text_priase_count'");
    target.text_priase_count = finder.castView(view, R.id.text_priase_count, "field 'text_priase_count'");
  }

  @Override public void unbind(T target) {
    target.text_today_title = null;
    target.recipe_of_day = null;
    target.text_date = null;
    target.text_priase_count = null;
  }
}
