/*
 * Binds the address-editing activity's widgets to its fields, wires three of them to click
 * handlers, and clears those fields again on unbind. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it on the target. unbind sets the same fields
 * back to null. The activity calls bind in onCreate before it touches any field and unbind in
 * onDestroy, so the fields hold views only between those two calls.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ShopAddadressActivity$$ViewBinder<T extends ShopAddadressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views first, so the fields it declares are set before this
    // class's fields.
    super.bind(finder, target, source);

    View view;
    // Each required lookup fails with an error naming the quoted field when the source lacks that
    // id, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rl_name'");
    target.rl_name = finder.castView(view, R.id.rl_name, "field 'rl_name'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rl_area'");
    target.rl_area = finder.castView(view, R.id.rl_area, "field 'rl_area'");
    view = finder.findRequiredView(source, R.id.ln_address, "field 'ln_address'");
    target.ln_address = finder.castView(view, R.id.ln_address, "field 'ln_address'");
    // edit_area is both stored and given a click listener. The debouncing listener filters taps
    // that arrive in quick succession, so a fast double tap opens or closes the district panel
    // only once.
    view = finder.findRequiredView(source, R.id.edit_area, "field 'edit_area' and method 'onSelectArea'");
    target.edit_area = finder.castView(view, R.id.edit_area, "field 'edit_area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSelectArea();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'edit_address'");
    target.edit_address = finder.castView(view, R.id.edit_address, "field 'edit_address'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'");
    target.rl_phone = finder.castView(view, R.id.rl_phone, "field 'rl_phone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.switch_default, "field 'switch_default'");
    target.switch_default = finder.castView(view, R.id.switch_default, "field 'switch_default'");
    // Tapping the save text runs the activity's validation and then its network save.
    view = finder.findRequiredView(source, R.id.txt_save, "field 'txt_save' and method 'onSave'");
    target.txt_save = finder.castView(view, R.id.txt_save, "field 'txt_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSave();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sheng, "field 'txt_sheng'");
    target.txt_sheng = finder.castView(view, R.id.txt_sheng, "field 'txt_sheng'");
    view = finder.findRequiredView(source, R.id.txt_shi, "field 'txt_shi'");
    target.txt_shi = finder.castView(view, R.id.txt_shi, "field 'txt_shi'");
    // The cancel text only collapses the district panel and does not change the chosen district.
    view = finder.findRequiredView(source, R.id.cancel_area, "field 'cancel_area' and method 'onCancelSelectArea'");
    target.cancel_area = finder.castView(view, R.id.cancel_area, "field 'cancel_area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCancelSelectArea();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_area, "field 'lv_area'");
    target.lv_area = finder.castView(view, R.id.lv_area, "field 'lv_area'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.layout_filter_hint, "field 'layoutFilterHint'");
    target.layoutFilterHint = finder.castView(view, R.id.layout_filter_hint, "field 'layoutFilterHint'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    // mask is declared as a plain View, so the found view is stored without a cast.
    target.mask = view;
  }

  @Override public void unbind(T target) {
    // The base class's fields are cleared first, then this class's, so no view stays referenced
    // through these fields once the activity is destroyed.
    super.unbind(target);

    target.rl_name = null;
    target.edit_name = null;
    target.rl_area = null;
    target.ln_address = null;
    target.edit_area = null;
    target.rl_address = null;
    target.edit_address = null;
    target.rl_phone = null;
    target.edit_phone = null;
    target.switch_default = null;
    target.txt_save = null;
    target.txt_sheng = null;
    target.txt_shi = null;
    target.cancel_area = null;
    target.lv_area = null;
    target.img_more = null;
    target.layoutFilterHint = null;
    target.mask = null;
  }
}
