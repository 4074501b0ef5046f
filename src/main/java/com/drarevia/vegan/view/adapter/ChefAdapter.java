/*
 * Builds each row of a chef list from a ChefBean. getView reuses a recycled row and its tagged
 * ViewHolder when one is passed in; otherwise it inflates adapter_chef and creates a holder. It
 * then writes avatar, nickname, signature, level, fan and kitchen counts, and up to two style
 * tags. Every view is reset on each call, including the empty cases, so a recycled row never keeps
 * the previous chef's data.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.ChefBean;

public class ChefAdapter extends VeganBaseAdapter<ChefBean> {

    public ChefAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The tag set at inflation is the only link from a row view to its holder. So any
        // convertView handed back must be a row this adapter inflated.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false gives the row layout params from the list
            // without adding it; the list attaches the returned view itself.
            convertView = inflater.inflate(R.layout.adapter_chef, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ChefBean chefBean = getItem(position);

        /**
         * 头像
         */
        String string = chefBean.getPosterAvatar();
        if (!TextUtils.isEmpty(string)) {
            FrescoUtils.showImage(holder.imageHeader, string);
        } else {
            // Clearing with a null URI stops a reused row from showing the previous chef's avatar.
            holder.imageHeader.setImageURI((Uri) null);
        }

        /**
         * 名字
         */
        string = chefBean.getNickname();
        if (!TextUtils.isEmpty(string)) {
            // Nicknames longer than six characters keep the first six plus an ellipsis; for
            // example, 'GreenKitchen' (12 chars) shows as 'GreenK...'.
            if (string.length() > 6) {
                holder.textTab.setText(string.substring(0, 6) + "...");
            } else {
                holder.textTab.setText(string);
            }
        } else {
            holder.textTab.setText("");
        }

        /**
         * 厨师签名
         */
        string = chefBean.getDescription();
        if (!TextUtils.isEmpty(string)) {
            holder.textTitle.setText(string);
        } else {
            holder.textTitle.setText("");
        }

        // 当前等级
        holder.textRank.setText("" + chefBean.getLevel());
        // 粉丝数
        holder.textFans.setText("" + chefBean.getFansCount());
        // 菜单数
        holder.textMenu.setText("" + chefBean.getKitchenCount());
        // 厨师闪光点1
        string = chefBean.getStyle1();
        // Each style tag is set to GONE when empty, so it takes no space. When it has text it is
        // made VISIBLE again, which a recycled row needs after an earlier GONE.
        if (!TextUtils.isEmpty(string)) {
            holder.buttonAdvantage01.setText(string);
            holder.buttonAdvantage01.setVisibility(View.VISIBLE);
        } else {
            holder.buttonAdvantage01.setVisibility(View.GONE);
        }
        // 厨师闪光点2
        string = chefBean.getStyle2();
        if (!TextUtils.isEmpty(string)) {
            holder.buttonAdvantage02.setText(string);
            holder.buttonAdvantage02.setVisibility(View.VISIBLE);
        } else {
            holder.buttonAdvantage02.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Keeps the row's views so getView avoids repeated lookups; the constructor binds all eight
     * fields at once.
     */
    static class ViewHolder {
        @Bind(R.id.image_header)
        SimpleDraweeView imageHeader;
        @Bind(R.id.text_tab)
        TextView textTab;
        @Bind(R.id.text_rank)
        TextView textRank;
        @Bind(R.id.text_title)
        TextView textTitle;
        @Bind(R.id.text_menu)
        TextView textMenu;
        @Bind(R.id.text_fans)
        TextView textFans;
        @Bind(R.id.text_advantage_01)
        TextView buttonAdvantage01;
        @Bind(R.id.text_advantage_02)
        TextView buttonAdvantage02;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
