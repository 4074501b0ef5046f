/*
 * Fills list rows for ActivityBean items with one picture, a prefixed title, the activity time and
 * the address, reusing each inflated adapter_sports row through its tagged ViewHolder. The picture
 * is the first entry of the large image list when that list has entries. Otherwise it is the first
 * entry of the normal image list. All three text views are reset to an empty string when their
 * value is missing.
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

public class SportsAdapter extends VeganBaseAdapter<ActivityBean> {


    public SportsAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Only a freshly inflated row lacks a holder; a reused row gets its holder back from the
        // tag set a few lines below.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_sports, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        ActivityBean bean = getItem(position);

        // 显示活动图片
        if(bean.getImagelist() == null || bean.getImageCount() == 0){
            // The picture is hidden when the normal image list is null or getImageCount reports
            // zero.
            holder.imgContent.setVisibility(View.GONE);
        }

        // The large image list takes precedence over the normal one: with two large and three
        // normal URLs, the first large URL is loaded.
        if(bean.getLargeimagelist() != null && bean.getLargeimagelist().size() > 0){
            String imgUrl = bean.getLargeimagelist().get(0);

            if (!TextUtils.isEmpty(bean.getLargeimagelist().get(0))) {
                // Visibility is restored here because the check above may have hidden this
                // recycled row for an earlier item.
                holder.imgContent.setVisibility(View.VISIBLE);
                FrescoUtils.showImage(holder.imgContent, imgUrl);
            }
        }else if(bean.getImagelist() != null && bean.getImagelist().size() > 0){
            // This branch runs only when the large list is null or empty, and it uses the first
            // normal image instead.
            String imgUrl = bean.getImagelist().get(0);

            if (!TextUtils.isEmpty(bean.getImagelist().get(0))) {
                holder.imgContent.setVisibility(View.VISIBLE);
                FrescoUtils.showImage(holder.imgContent, imgUrl);
            }
        }

        // 显示标题
        String title = bean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // The title gets a "主题: " prefix. A null or empty title clears the text.
            holder.textTitle.setText("主题: " + title);
        } else {
            holder.textTitle.setText("");
        }

        // 显示日期
        String date = bean.getActivityTime();
        // The date and address are shown as given, and are cleared when null or empty.
        if (!TextUtils.isEmpty(date)) {
            holder.textDate.setText(date);
        } else {
            holder.textDate.setText("");
        }

        // 显示地点
        String addr = bean.getActivityAdress();
        if (!TextUtils.isEmpty(addr)) {
            holder.textAddr.setText(addr);
        } else {
            holder.textAddr.setText("");
        }

        // The same row is returned whether it was reused or newly inflated.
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
