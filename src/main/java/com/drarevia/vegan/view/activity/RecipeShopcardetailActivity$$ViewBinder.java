/*
 * Wires RecipeShopcardetailActivity's views for ButterKnife. After the parent binder runs, bind
 * looks up the more icon and the list and assigns them to the target's fields. It then attaches
 * debounced click listeners that call onMore, onNowBuy and onAddToShopcar. unbind lets the parent
 * unbind first, then clears the two field references.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class RecipeShopcardetailActivity$$ViewBinder<T extends RecipeShopcardetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onMore'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMore();
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // The buy and add-to-cart views get only a listener; no field is assigned here, so the
    // activity binds its own txt_now_buy and txt_add_shopcar fields by hand.
    view = finder.findRequiredView(source, R.id.txt_now_buy, "method 'onNowBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNowBuy();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_add_shopcar, "method 'onAddToShopcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddToShopcar();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_more = null;
    target.lv = null;
  }
}
