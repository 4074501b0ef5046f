/*
 * Binds the five order-return row views onto an OrderReturnAdapter.ViewHolder by resource id, and
 * clears them again on unbind.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class OrderReturnAdapter$ViewHolder$$ViewBinder<T extends OrderReturnAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source as a required view, then cast to the field's declared type;
   * the quoted field name labels ButterKnife's error when an id is absent from the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.layout_order_item, "field 'layoutOrderItem'");
    target.layoutOrderItem = finder.castView(view, R.id.layout_order_item, "field 'layoutOrderItem'");
    view = finder.findRequiredView(source, R.id.text_order_price, "field 'textOrderPrice'");
    target.textOrderPrice = finder.castView(view, R.id.text_order_price, "field 'textOrderPrice'");
    view = finder.findRequiredView(source, R.id.text_handle_return, "field 'text_handle_return'");
    target.text_handle_return = finder.castView(view, R.id.text_handle_return, "field 'text_handle_return'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txt_message'");
    target.txt_message = finder.castView(view, R.id.txt_message, "field 'txt_message'");
  }

  /**
   * Drops every bound view reference so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.textOrderId = null;
    target.layoutOrderItem = null;
    target.textOrderPrice = null;
    target.text_handle_return = null;
    target.txt_message = null;
  }
}
