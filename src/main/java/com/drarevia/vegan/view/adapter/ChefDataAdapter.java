/*
 * Builds each row of a recipe list from RecipeInfo. getView reuses a recycled row with its tagged
 * holder, or inflates adapter_chef_data and creates one. It then shows the title image, like and
 * reply counts, title, a formatted creation time and the content, all read from the item's base
 * info. Each view is set on every call, with empty text or a null image for missing values, so
 * recycled rows hold no stale data.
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
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.util.TimeUtil;

public class ChefDataAdapter extends VeganBaseAdapter<RecipeInfo> {

    public ChefDataAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_chef_data, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        RecipeInfo recipeInfo = getItem(position);
        // All shown values come from this base info object, so getBaseinfo must return non-null
        // for every item.
        RecipeInfo.RecipeBaseInfo info = recipeInfo.getBaseinfo();
        String string = info.getTitleImage();
        if (!TextUtils.isEmpty(string)) {
            FrescoUtils.showImage(holder.imgContent, string);
        } else {
            // A null URI clears any image a reused row may still show.
            holder.imgContent.setImageURI((Uri) null);
        }
        holder.textLove.setText(""+info.getPraiseTimes());
        holder.textComment.setText(""+info.getReplyTimes());

        string = info.getTitle();
        if (!TextUtils.isEmpty(string)) {
            holder.textTitle.setText(string);
        } else {
            holder.textTitle.setText("");
        }

        /**
         * 时间
         */
        string = info.getCreateTime();
        if (!TextUtils.isEmpty(string)) {
            // TimeUtil takes the raw creation time string and getTimeStr gives the display text.
            // An empty time skips this step and blanks the date.
            TimeUtil tu = new TimeUtil(string);
            holder.textDate.setText(tu.getTimeStr());
        } else {
            holder.textDate.setText("");
        }
        string = info.getContent();
        if (!TextUtils.isEmpty(string)) {
            holder.textContent.setText(string);
        } else {
            holder.textContent.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.text_title)
        TextView textTitle;
        @Bind(R.id.text_date)
        TextView textDate;
        @Bind(R.id.img_content)
        SimpleDraweeView imgContent;
        @Bind(R.id.text_content)
        TextView textContent;
        @Bind(R.id.text_love)
        TextView textLove;
        @Bind(R.id.text_comment)
        TextView textComment;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
