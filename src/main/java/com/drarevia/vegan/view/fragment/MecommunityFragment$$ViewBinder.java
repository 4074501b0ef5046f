/*
 * Connects the three TextView fields of MecommunityFragment to views in a layout through
 * ButterKnife's Finder, and sets them back to null on unbind.
 */
package com.drarevia.vegan.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarevia.vegan.R;

public class MecommunityFragment$$ViewBinder<T extends com.drarevia.vegan.view.fragment.MecommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_member, "field 'txt_member'");
    target.txt_member = finder.castView(view, R.id.txt_member, "field 'txt_member'");
    // The txt_life field is looked up under R.id.txt_line. The description string names the field,
    // so a lookup failure reports 'txt_life'.
    view = finder.findRequiredView(source, R.id.txt_line, "field 'txt_life'");
    target.txt_life = finder.castView(view, R.id.txt_line, "field 'txt_life'");
    view = finder.findRequiredView(source, R.id.txt_car, "field 'txt_car'");
    target.txt_car = finder.castView(view, R.id.txt_car, "field 'txt_car'");
  }

  /**
   * With these fields nulled, the fragment's handler sees txt_life == null and skips its view
   * updates.
   */
  @Override public void unbind(T target) {
    target.txt_member = null;
    target.txt_life = null;
    target.txt_car = null;
  }
}
