/*
 * Wires the six view fields of an order-row holder to the views in a row layout, and clears them
 * again. bind looks up each view by resource id and casts it to the field's widget type. unbind
 * sets every field back to null.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class OrderAdapterAdapter$ViewHolder$$ViewBinder<T extends OrderAdapterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so all six ids must exist in the row layout that is bound.
    view = (View) finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = (TextView) finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = (View) finder.findRequiredView(source, R.id.layout_order_item, "field 'layoutOrderItem'");
    target.layoutOrderItem = (LinearLayout) finder.castView(view, R.id.layout_order_item, "field 'layoutOrderItem'");
    view = (View) finder.findRequiredView(source, R.id.text_order_price, "field 'textOrderPrice'");
    target.textOrderPrice = (TextView) finder.castView(view, R.id.text_order_price, "field 'textOrderPrice'");
    view = (View) finder.findRequiredView(source, R.id.btn_action, "field 'btnAction'");
    target.btnAction = (Button) finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = (View) finder.findRequiredView(source, R.id.text_order_return, "field 'text_order_return'");
    target.text_order_return = (TextView) finder.castView(view, R.id.text_order_return, "field 'text_order_return'");
  }

  /**
   * After this the holder's fields are null, so it must be bound again before any field is used.
   */
  @Override public void unbind(T target) {
    target.textOrderId = null;
    target.layoutOrderItem = null;
    target.textOrderPrice = null;
    target.btnAction = null;
    target.btnDelete = null;
    target.text_order_return = null;
  }
}
