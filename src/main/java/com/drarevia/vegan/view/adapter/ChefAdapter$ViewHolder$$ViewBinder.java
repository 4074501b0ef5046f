/*
 * Fills a ChefAdapter.ViewHolder's eight view fields from a list row. Each field is looked up by
 * id in source, then cast to the field's declared type. unbind sets all eight back to null. The
 * holder's constructor triggers bind, so the holder keeps these views while the row it is tagged
 * on gets reused.
 */
package com.drarevia.vegan.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;

public class ChefAdapter$ViewHolder$$ViewBinder<T extends ChefAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent. castView
    // throws likewise if the view has the wrong type; for example, image_header must be a
    // SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.image_header, "field 'imageHeader'");
    target.imageHeader = finder.castView(view, R.id.image_header, "field 'imageHeader'");
    view = finder.findRequiredView(source, R.id.text_tab, "field 'textTab'");
    target.textTab = finder.castView(view, R.id.text_tab, "field 'textTab'");
    view = finder.findRequiredView(source, R.id.text_rank, "field 'textRank'");
    target.textRank = finder.castView(view, R.id.text_rank, "field 'textRank'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_menu, "field 'textMenu'");
    target.textMenu = finder.castView(view, R.id.text_menu, "field 'textMenu'");
    view = finder.findRequiredView(source, R.id.text_fans, "field 'textFans'");
    target.textFans = finder.castView(view, R.id.text_fans, "field 'textFans'");
    // The two advantage fields are bound as plain TextViews from the text_advantage ids, so the
    // layout may use any TextView subtype there.
    view = finder.findRequiredView(source, R.id.text_advantage_01, "field 'buttonAdvantage01'");
    target.buttonAdvantage01 = finder.castView(view, R.id.text_advantage_01, "field 'buttonAdvantage01'");
    view = finder.findRequiredView(source, R.id.text_advantage_02, "field 'buttonAdvantage02'");
    target.buttonAdvantage02 = finder.castView(view, R.id.text_advantage_02, "field 'buttonAdvantage02'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references releases the row's views; the holder must be bound again before
    // getView uses it.
    target.imageHeader = null;
    target.textTab = null;
    target.textRank = null;
    target.textTitle = null;
    target.textMenu = null;
    target.textFans = null;
    target.buttonAdvantage01 = null;
    target.buttonAdvantage02 = null;
  }
}
