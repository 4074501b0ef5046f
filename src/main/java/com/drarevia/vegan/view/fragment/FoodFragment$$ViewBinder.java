/*
 * Wires the views of a FoodFragment layout into its fields and click methods, and clears those
 * fields again. bind looks up each id in source through the Finder, which throws when a required
 * view is absent, casts the view to the field's type and stores it on target. Seven of the views
 * also get a DebouncingOnClickListener that forwards taps to the fragment's matching method.
 * unbind nulls the same eighteen fields that bind sets, so it is meant to follow a bind on the
 * same target.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

/**
 * Generic over T so one binder serves FoodFragment and any subclass; every field and method it
 * touches must stay visible to this package.
 */
public class FoodFragment$$ViewBinder<T extends FoodFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in a fixed order, one view per id; a missing id stops at that line with an exception,
   * leaving earlier fields set and later ones still unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the exception message that names the field when the
    // view cannot be found.
    view = finder.findRequiredView(source, R.id.recipe_of_day, "field 'recipe_of_day'");
    target.recipe_of_day = finder.castView(view, R.id.recipe_of_day, "field 'recipe_of_day'");
    view = finder.findRequiredView(source, R.id.badge, "field 'badge'");
    // badge and layout_chef are declared as plain View, so they are stored without castView.
    target.badge = view;
    view = finder.findRequiredView(source, R.id.text_today_title, "field 'text_today_title'");
    target.text_today_title = finder.castView(view, R.id.text_today_title, "field 'text_today_title'");
    view = finder.findRequiredView(source, R.id.image_search, "field 'image_search' and method 'onSearch'");
    target.image_search = finder.castView(view, R.id.image_search, "field 'image_search'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls onSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_chef, "field 'layout_chef' and method 'onChef'");
    target.layout_chef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChef();
      }
    });
    view = finder.findRequiredView(source, R.id.image_shopping, "field 'imageShopping' and method 'onShopping'");
    target.imageShopping = finder.castView(view, R.id.image_shopping, "field 'imageShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShopping();
      }
    });
    // castView checks the view against the field type, so the layout's view_pager must be a
    // MyAutoScrollViewPager.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.view_pager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.layout_page_indicator, "field 'layoutPageIndicator'");
    target.layoutPageIndicator = finder.castView(view, R.id.layout_page_indicator, "field 'layoutPageIndicator'");
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'layoutRecommend' and method 'onRecommend'");
    target.layoutRecommend = finder.castView(view, R.id.layout_recommend, "field 'layoutRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRecommend();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_recipe_of_week, "field 'layoutRecipeOfWeek' and method 'onRecipeOfWeek'");
    target.layoutRecipeOfWeek = finder.castView(view, R.id.layout_recipe_of_week, "field 'layoutRecipeOfWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRecipeOfWeek();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_chef, "field 'iconChef'");
    target.iconChef = finder.castView(view, R.id.icon_chef, "field 'iconChef'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.txt_limit_goods_title, "field 'txt_limit_goods_title'");
    target.txt_limit_goods_title = finder.castView(view, R.id.txt_limit_goods_title, "field 'txt_limit_goods_title'");
    view = finder.findRequiredView(source, R.id.layout_today_recipe, "field 'layoutTodayRecipe' and method 'onTodayRecipe'");
    target.layoutTodayRecipe = finder.castView(view, R.id.layout_today_recipe, "field 'layoutTodayRecipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTodayRecipe();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_limit_container, "field 'rl_limit_container'");
    target.rl_limit_container = finder.castView(view, R.id.rl_limit_container, "field 'rl_limit_container'");
    view = finder.findRequiredView(source, R.id.txt_limit_goodsname, "field 'txt_limit_goodsname'");
    target.txt_limit_goodsname = finder.castView(view, R.id.txt_limit_goodsname, "field 'txt_limit_goodsname'");
    view = finder.findRequiredView(source, R.id.txt_limit_goodstime, "field 'txt_limit_goodstime'");
    target.txt_limit_goodstime = finder.castView(view, R.id.txt_limit_goodstime, "field 'txt_limit_goodstime'");
    view = finder.findRequiredView(source, R.id.btn_limit, "field 'btn_limit' and method 'onGoodsLimit'");
    target.btn_limit = finder.castView(view, R.id.btn_limit, "field 'btn_limit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoodsLimit();
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree; fragment code that
   * may run after this has to check these fields for null.
   */
  @Override public void unbind(T target) {
    target.recipe_of_day = null;
    target.badge = null;
    target.text_today_title = null;
    target.image_search = null;
    target.layout_chef = null;
    target.imageShopping = null;
    target.viewpager = null;
    target.layoutPageIndicator = null;
    target.layoutRecommend = null;
    target.layoutRecipeOfWeek = null;
    target.iconChef = null;
    target.textDate = null;
    target.txt_limit_goods_title = null;
    target.layoutTodayRecipe = null;
    target.rl_limit_container = null;
    target.txt_limit_goodsname = null;
    target.txt_limit_goodstime = null;
    target.btn_limit = null;
  }
}
