/*
 * Binds the payment screen's views after the base binder: the more icon, plus two option rows,
 * each with its own label and check-mark image. findRequiredView fails with the given message if
 * an id is missing from the layout, and castView converts each view to the field's declared type.
 * A tap on the first row calls ontimeall and a tap on the second calls ontimework, each through a
 * debouncing listener so a fast double tap is handled once. unbind runs the base unbind and then
 * nulls all seven fields.
 */
package com.drarevia.vegan.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarevia.vegan.R;

public class ShopUpdatepayActivity$$ViewBinder<T extends ShopUpdatepayActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
        target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
        // The row view is both stored in the field and used as the click target; the message names
        // both uses so a missing id is reported clearly.
        view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rl_weixin' and method 'ontimeall'");
        target.rl_weixin = finder.castView(view, R.id.rl_weixin, "field 'rl_weixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.ontimeall();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_weixin, "field 'txt_weixin'");
        target.txt_weixin = finder.castView(view, R.id.txt_weixin, "field 'txt_weixin'");
        view = finder.findRequiredView(source, R.id.img_weixin, "field 'img_weixin'");
        target.img_weixin = finder.castView(view, R.id.img_weixin, "field 'img_weixin'");
        // The second row follows the same pattern, and its click handler is ontimework.
        view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rl_zhifubao' and method 'ontimework'");
        target.rl_zhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'rl_zhifubao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.ontimework();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_zhifubao, "field 'txt_zhifubao'");
        target.txt_zhifubao = finder.castView(view, R.id.txt_zhifubao, "field 'txt_zhifubao'");
        view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'img_zhifubao'");
        target.img_zhifubao = finder.castView(view, R.id.img_zhifubao, "field 'img_zhifubao'");
    }

    /**
     * The fields are cleared after the base unbind, so the activity keeps no views once it is torn
     * down.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.img_more = null;
        target.rl_weixin = null;
        target.txt_weixin = null;
        target.img_weixin = null;
        target.rl_zhifubao = null;
        target.txt_zhifubao = null;
        target.img_zhifubao = null;
    }
}
