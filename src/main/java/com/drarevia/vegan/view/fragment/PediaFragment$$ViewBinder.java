/*
 * Connects eleven of the fragment's views to its fields and click handlers. bind looks up each
 * view by id in source, stores it on target cast to the field's type, and attaches a debouncing
 * click listener that forwards to one no-argument method on target. unbind clears every field that
 * bind set. bind must run after the layout has been inflated, because every lookup is required,
 * and unbind leaves the listeners on the views.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class PediaFragment$$ViewBinder<T extends PediaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so reusing
    // the local does not change which view a listener was attached to.
    View view;
    // Handlers are not paired with ids by matching names. text_vegan calls onHealthbase,
    // text_protect calls onVegan and text_health calls onProtect, so renaming a handler means
    // editing these pairings rather than guessing from the id.
    view = finder.findRequiredView(source, R.id.text_vegan, "field 'text_vegan' and method 'onHealthbase'");
    target.text_vegan = finder.castView(view, R.id.text_vegan, "field 'text_vegan'");
    // Clicks go through the debouncing listener, which ignores rapid repeat taps, so one quick
    // double tap normally opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealthbase();
      }
    });
    view = finder.findRequiredView(source, R.id.text_protect, "field 'text_protect' and method 'onVegan'");
    target.text_protect = finder.castView(view, R.id.text_protect, "field 'text_protect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVegan();
      }
    });
    view = finder.findRequiredView(source, R.id.text_animal, "field 'text_animal' and method 'onAnimal'");
    target.text_animal = finder.castView(view, R.id.text_animal, "field 'text_animal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnimal();
      }
    });
    view = finder.findRequiredView(source, R.id.text_health, "field 'text_health' and method 'onProtect'");
    target.text_health = finder.castView(view, R.id.text_health, "field 'text_health'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtect();
      }
    });
    // Each image repeats its text counterpart's pairing with an Img-suffixed method; for example,
    // image_protect calls onVeganImg just as text_protect calls onVegan.
    view = finder.findRequiredView(source, R.id.image_vegan, "field 'image_vegan' and method 'onHealthbaseImg'");
    target.image_vegan = finder.castView(view, R.id.image_vegan, "field 'image_vegan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealthbaseImg();
      }
    });
    view = finder.findRequiredView(source, R.id.image_protect, "field 'image_protect' and method 'onVeganImg'");
    target.image_protect = finder.castView(view, R.id.image_protect, "field 'image_protect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeganImg();
      }
    });
    view = finder.findRequiredView(source, R.id.image_animal, "field 'image_animal' and method 'onAnimalImg'");
    target.image_animal = finder.castView(view, R.id.image_animal, "field 'image_animal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnimalImg();
      }
    });
    view = finder.findRequiredView(source, R.id.image_health, "field 'image_health' and method 'onProtectImg'");
    target.image_health = finder.castView(view, R.id.image_health, "field 'image_health'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtectImg();
      }
    });
    view = finder.findRequiredView(source, R.id.button_online, "field 'button_online' and method 'onOnlineQuestion'");
    target.button_online = finder.castView(view, R.id.button_online, "field 'button_online'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlineQuestion();
      }
    });
    view = finder.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onOnlineQuestionImg'");
    target.img_top = finder.castView(view, R.id.img_top, "field 'img_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlineQuestionImg();
      }
    });
    // The liner field is bound to the liner_famous id, and its click goes to the method named on.
    view = finder.findRequiredView(source, R.id.liner_famous, "field 'liner' and method 'on'");
    target.liner = finder.castView(view, R.id.liner_famous, "field 'liner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on();
      }
    });
  }

  /**
   * Nulls each bound field so the fragment no longer holds the views. The click listeners set in
   * bind stay on the views and still point at target.
   */
  @Override
  public void unbind(T target) {
    target.text_vegan = null;
    target.text_protect = null;
    target.text_animal = null;
    target.text_health = null;
    target.image_vegan = null;
    target.image_protect = null;
    target.image_animal = null;
    target.image_health = null;
    target.button_online = null;
    target.img_top = null;
    target.liner = null;
  }
}
