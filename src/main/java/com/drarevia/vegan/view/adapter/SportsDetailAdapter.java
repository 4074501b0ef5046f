/*
 * Fills rows for ActivityBean items using the same adapter_sports layout as the plain sports list,
 * with a simpler image rule: only the large image list is consulted. Rows are recycled through a
 * ViewHolder kept as the view tag. The title, date and address are written only when they are
 * present.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.ActivityBean;

public class SportsDetailAdapter extends VeganBaseAdapter<ActivityBean> {


    public SportsDetailAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // This is the same adapter_sports layout, so this ViewHolder binds the same four ids.
            convertView = inflater.inflate(R.layout.adapter_sports, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        ActivityBean bean = getItem(position);

        // 显示活动图片
        if(bean.getLargeimagelist() != null && bean.getLargeimagelist().size() > 0){
            // Only the first large image is shown; a null or empty list falls through to clearing
            // the controller.
            String imgUrl = bean.getLargeimagelist().get(0);
            FrescoUtils.showImage(holder.imgContent, imgUrl);
        } else {
            // Removing the controller clears the drawee, so a reused row does not keep the image
            // of a previous activity.
            holder.imgContent.setController(null);
        }


        // 显示标题
        String title = bean.getTitle();
        // The title is written with its prefix only when it is non-empty; with no else branch, the
        // view is left unchanged otherwise.
        if (!TextUtils.isEmpty(title)) {
            holder.textTitle.setText("主题: " + title);
        }

        // 显示日期
        String date = bean.getActivityTime();
        // The date and address follow the same rule: they are written when non-empty and left
        // unchanged otherwise.
        if (!TextUtils.isEmpty(date)) {
            holder.textDate.setText(date);
        }

        // 显示地点
        String addr = bean.getActivityAdress();
        if (!TextUtils.isEmpty(addr)) {
            holder.textAddr.setText(addr);
        }

        return convertView;
    }


    static class ViewHolder {

        @Bind(R.id.img_content)
        SimpleDraweeView imgContent;

        @Bind(R.id.text_title)
        TextView textTitle;

        @Bind(R.id.text_date)
        TextView textDate;

        @Bind(R.id.text_addr)
        TextView textAddr;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
