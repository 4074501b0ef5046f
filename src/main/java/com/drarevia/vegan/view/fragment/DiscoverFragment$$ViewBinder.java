/*
 * Connects a DiscoverFragment to its inflated views. bind finds each required view by id, casts it
 * into the matching field and attaches debounced click listeners that call filter and the tab and
 * city methods. unbind nulls the fields again. DiscoverFragment runs bind through ButterKnife.bind
 * in onCreateView and unbind through ButterKnife.unbind in onDestroyView, so the fields are only
 * usable between those two calls.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class DiscoverFragment$$ViewBinder<T extends com.drarevia.vegan.view.fragment.DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id listed here must exist in fragment_discover. The description strings only label that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_addr, "field 'imgAddr'");
    target.imgAddr = finder.castView(view, R.id.img_addr, "field 'imgAddr'");
    view = finder.findRequiredView(source, R.id.text_addr, "field 'textAddr'");
    target.textAddr = finder.castView(view, R.id.text_addr, "field 'textAddr'");
    view = finder.findRequiredView(source, R.id.text_filter, "field 'textFilter' and method 'filter'");
    target.textFilter = finder.castView(view, R.id.text_filter, "field 'textFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.filter();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The three tab layouts are stored as plain View with no cast, because the fragment declares
    // them as View.
    view = finder.findRequiredView(source, R.id.layout_sport, "field 'layoutSport' and method 'onSportLayout'");
    target.layoutSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSportLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_restaurant, "field 'layoutRestaurant' and method 'onRestaurantLayout'");
    target.layoutRestaurant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRestaurantLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nearby, "field 'layoutNearby' and method 'onNearbyLayout'");
    target.layoutNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onNearbyLayout();
      }
    });
    // layout_city has only a click method and no field, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.layout_city, "method 'onLayoutCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onLayoutCity();
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgAddr = null;
    target.textAddr = null;
    target.textFilter = null;
    target.viewpager = null;
    target.layoutSport = null;
    target.layoutRestaurant = null;
    target.layoutNearby = null;
  }
}
