/*
 * Connects the hobby-editing screen's layout views to the activity's fields and sends their clicks
 * to its handler methods. bind lets the superclass bind its own views first. It then looks up each
 * view by id with findRequiredView, which throws if the view is missing, and casts it to the
 * field's type. For the confirm text and the six topic rows it also attaches a click listener that
 * calls the matching handler. unbind reverses this by nulling every field after the superclass has
 * unbound its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class MeUpdatehobbyActivity$$ViewBinder<T extends MeUpdatehobbyActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity's onCreate reaches this method, so every field below is
   * set before that onCreate goes on to use them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass call comes first so the base activity's own bindings exist before this
    // screen's are added on top.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it must still hold the row's view when
    // setOnClickListener is called right after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    // The description string names both the field and the method, so a missing or wrongly typed
    // view reports which binding it broke.
    view = finder.findRequiredView(source, R.id.txt_ensure, "field 'txt_ensure' and method 'onEnsure'");
    target.txt_ensure = finder.castView(view, R.id.txt_ensure, "field 'txt_ensure'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on confirm runs onEnsure once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEnsure();
      }
    });
    // Each of the six topics follows the same pattern: a clickable row, then its underline text
    // view, then its icon image.
    view = finder.findRequiredView(source, R.id.ln_lost_weight, "field 'ln_lost_weight' and method 'onWeight'");
    target.ln_lost_weight = finder.castView(view, R.id.ln_lost_weight, "field 'ln_lost_weight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWeight();
      }
    });
    // The underline is the view the activity recolours to show whether this topic is selected.
    view = finder.findRequiredView(source, R.id.txt_lost_weight_line, "field 'txt_lost_weight_line'");
    target.txt_lost_weight_line = finder.castView(view, R.id.txt_lost_weight_line, "field 'txt_lost_weight_line'");
    view = finder.findRequiredView(source, R.id.img_lost_weight, "field 'img_lost_weight'");
    target.img_lost_weight = finder.castView(view, R.id.img_lost_weight, "field 'img_lost_weight'");
    view = finder.findRequiredView(source, R.id.ln_health, "field 'ln_health' and method 'onHealth'");
    target.ln_health = finder.castView(view, R.id.ln_health, "field 'ln_health'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHealth();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_health_line, "field 'txt_health_line'");
    target.txt_health_line = finder.castView(view, R.id.txt_health_line, "field 'txt_health_line'");
    view = finder.findRequiredView(source, R.id.img_health, "field 'img_health'");
    target.img_health = finder.castView(view, R.id.img_health, "field 'img_health'");
    view = finder.findRequiredView(source, R.id.ln_food, "field 'ln_food' and method 'onFood'");
    target.ln_food = finder.castView(view, R.id.ln_food, "field 'ln_food'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFood();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_food_line, "field 'txt_food_line'");
    target.txt_food_line = finder.castView(view, R.id.txt_food_line, "field 'txt_food_line'");
    view = finder.findRequiredView(source, R.id.img_food, "field 'img_food'");
    target.img_food = finder.castView(view, R.id.img_food, "field 'img_food'");
    view = finder.findRequiredView(source, R.id.ln_pa, "field 'ln_pa' and method 'onPa'");
    target.ln_pa = finder.castView(view, R.id.ln_pa, "field 'ln_pa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPa();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_pa_line, "field 'txt_pa_line'");
    target.txt_pa_line = finder.castView(view, R.id.txt_pa_line, "field 'txt_pa_line'");
    view = finder.findRequiredView(source, R.id.img_pa, "field 'img_pa'");
    target.img_pa = finder.castView(view, R.id.img_pa, "field 'img_pa'");
    view = finder.findRequiredView(source, R.id.ln_pe, "field 'ln_pe' and method 'onPe'");
    target.ln_pe = finder.castView(view, R.id.ln_pe, "field 'ln_pe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPe();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_pe_line, "field 'txt_pe_line'");
    target.txt_pe_line = finder.castView(view, R.id.txt_pe_line, "field 'txt_pe_line'");
    view = finder.findRequiredView(source, R.id.img_pe, "field 'img_pe'");
    target.img_pe = finder.castView(view, R.id.img_pe, "field 'img_pe'");
    // The last of the six rows; its click goes to onMakefriends.
    view = finder.findRequiredView(source, R.id.ln_makefriends, "field 'ln_makefriends' and method 'onMakefriends'");
    target.ln_makefriends = finder.castView(view, R.id.ln_makefriends, "field 'ln_makefriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMakefriends();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_makefriends_line, "field 'txt_makefriends_line'");
    target.txt_makefriends_line = finder.castView(view, R.id.txt_makefriends_line, "field 'txt_makefriends_line'");
    view = finder.findRequiredView(source, R.id.img_makefriends, "field 'img_makefriends'");
    target.img_makefriends = finder.castView(view, R.id.img_makefriends, "field 'img_makefriends'");
  }

  /**
   * ButterKnife.unbind(this) in the activity's onDestroy reaches this method.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Once these fields are null, the views can be garbage-collected after destroy, and the
    // activity's null checks on the underline fields skip any recolouring that arrives late.
    target.img_more = null;
    target.txt_ensure = null;
    target.ln_lost_weight = null;
    target.txt_lost_weight_line = null;
    target.img_lost_weight = null;
    target.ln_health = null;
    target.txt_health_line = null;
    target.img_health = null;
    target.ln_food = null;
    target.txt_food_line = null;
    target.img_food = null;
    target.ln_pa = null;
    target.txt_pa_line = null;
    target.img_pa = null;
    target.ln_pe = null;
    target.txt_pe_line = null;
    target.img_pe = null;
    target.ln_makefriends = null;
    target.txt_makefriends_line = null;
    target.img_makefriends = null;
  }
}
