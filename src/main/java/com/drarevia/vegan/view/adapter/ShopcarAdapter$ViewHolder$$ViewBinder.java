/*
 * Binds the eight views of a shopping-cart row holder to the layout IDs behind its fields, and
 * clears them again. bind looks each ID up in the source through the Finder and casts it to the
 * field's type. unbind sets every field back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class ShopcarAdapter$ViewHolder$$ViewBinder<T extends ShopcarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the source, and the quoted text names the
    // field in that error. castView reports the same text when the view's type does not match the
    // field.
    view = finder.findRequiredView(source, R.id.txt_weight, "field 'txt_weight'");
    target.txt_weight = finder.castView(view, R.id.txt_weight, "field 'txt_weight'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
    target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txt_price'");
    target.txt_price = finder.castView(view, R.id.txt_price, "field 'txt_price'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.txt_subtract, "field 'txt_subtract'");
    target.txt_subtract = finder.castView(view, R.id.txt_subtract, "field 'txt_subtract'");
    view = finder.findRequiredView(source, R.id.txt_add, "field 'txt_add'");
    target.txt_add = finder.castView(view, R.id.txt_add, "field 'txt_add'");
    view = finder.findRequiredView(source, R.id.check_select, "field 'check_select'");
    target.check_select = finder.castView(view, R.id.check_select, "field 'check_select'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views once the row is unbound.
    target.txt_weight = null;
    target.img_content = null;
    target.txt_name = null;
    target.txt_price = null;
    target.txt_count = null;
    target.txt_subtract = null;
    target.txt_add = null;
    target.check_select = null;
  }
}
