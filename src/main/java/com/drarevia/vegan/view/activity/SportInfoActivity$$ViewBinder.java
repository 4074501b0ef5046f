/*
 * Binds the activity's views and click handlers by resource id after the base class has bound its
 * own. The right button and the add-topic layout each get a click listener that drops repeated
 * clicks in quick succession and then calls the activity's regesterProccess or addTopic. The list
 * view is bound without a handler. unbind clears the same three fields after the base class clears
 * its own.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class SportInfoActivity$$ViewBinder<T extends SportInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'regesterProccess'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.regesterProccess();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.layout_add_topic, "field 'layoutAddTopic' and method 'addTopic'");
    target.layoutAddTopic = finder.castView(view, R.id.layout_add_topic, "field 'layoutAddTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addTopic();
      }
    });
  }

  /**
   * Nulling the fields keeps the activity from holding views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnRight = null;
    target.list = null;
    target.layoutAddTopic = null;
  }
}
