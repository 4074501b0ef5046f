/*
 * Binds three views of GetAddrByMapActivity from its layout after the base binder has bound its
 * own: the map view, the confirm button and the address text. The confirm button's click is wired
 * to onConfirm. unbind clears the same three fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.drarevia.vegan.R;

public class GetAddrByMapActivity$$ViewBinder<T extends GetAddrByMapActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onConfirm'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
    // The debouncing listener drops a second tap that arrives in the same instant, so a quick
    // double tap does not run onConfirm, which finishes the activity, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.text_addr, "field 'text_addr'");
    target.text_addr = finder.castView(view, R.id.text_addr, "field 'text_addr'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields lets the activity stop holding the views after unbind.
    target.mapView = null;
    target.btn_right = null;
    target.text_addr = null;
  }
}
