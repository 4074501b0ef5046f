/*
 * Fills one list row per topic post. Each row shows a content excerpt, the poster's avatar, the
 * creation date and time, the reply and praise counts with their icons, and an optional first
 * large image. All data comes from the entity's baseinfo. Rows are recycled through the holder
 * stored in the view tag, so every view is set on each call.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.Metopicbean;

public class MeTopicAdapter extends VeganBaseAdapter<Metopicbean.PostlistEntity> {

    public MeTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.adapter_metopic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Metopicbean.PostlistEntity base = getItem(position);
        Metopicbean.PostlistEntity.BaseinfoEntity baseInfo = base.getBaseinfo();

        String text = baseInfo.getContent();
        // Content over 50 characters is cut to 50 without an ellipsis. Shorter or empty text is
        // set as it is.
        if (!TextUtils.isEmpty(text) && text.length() > 50)
            holder.txt_content.setText(text.substring(0, 50));
        else
            holder.txt_content.setText(text);

        text = baseInfo.getPosterAvatar();
        if (!TextUtils.isEmpty(text))
            FrescoUtils.showImage(holder.img_header, text);
        else
            holder.img_header.setImageResource(R.mipmap.default_avatar);

        text = baseInfo.getCreateTime();
        if (!TextUtils.isEmpty(text)) {
            holder.txt_date.setText(text.substring(0, text.indexOf(" ")));
        } else {
            holder.txt_date.setText("");
        }

        text = baseInfo.getCreateTime();
        if (!TextUtils.isEmpty(text)) {
            // The time runs from the first space up to, but not including, the last colon, and it
            // keeps the leading space. For example, D 10:20:30 gives a space followed by 10:20,
            // which is hours and minutes without seconds.
            holder.txt_time.setText(text.substring(text.indexOf(" "), text.lastIndexOf(":")));
        } else {
            holder.txt_time.setText("");
        }

        int times = baseInfo.getReplyTimes();
        if (times > 0) {
            holder.img_comment.setBackgroundResource(R.mipmap.icon_comment_green);
        } else {
            holder.img_comment.setBackgroundResource(R.mipmap.icon_comment_green);
        }
        // The count is turned into a string so that the CharSequence version of setText is used
        // instead of the resource-id version.
        holder.txt_comment.setText(times + "");

        times = baseInfo.getPraiseTimes();
        if (times > 0) {
            holder.img_love.setBackgroundResource(R.mipmap.icon_love_red);
        } else {
            holder.img_love.setBackgroundResource(R.mipmap.icon_love_red);
        }
        holder.txt_love.setText(times + "");

        // An image is shown only when the image count is positive and the large image list is
        // non-empty. The view is made visible again because a recycled row may have hidden it. The
        // first entry is loaded through showLongImage.
        if (baseInfo.getImageCount() > 0 && baseInfo.getLargeimagelist().size() > 0) {
            text = baseInfo.getLargeimagelist().get(0).toString();
            if (!TextUtils.isEmpty(text)) {
                holder.img_content.setVisibility(View.VISIBLE);
                FrescoUtils.showLongImage(holder.img_content, text);
            }
        } else {
            holder.img_content.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's nine views. The constructor fills them through ButterKnife.bind.
     */
    static class ViewHolder {

        @Bind(R.id.txt_content)
        TextView txt_content;
        @Bind(R.id.img_header)
        SimpleDraweeView img_header;
        @Bind(R.id.img_content)
        SimpleDraweeView img_content;
        @Bind(R.id.txt_date)
        TextView txt_date;
        @Bind(R.id.txt_time)
        TextView txt_time;
        @Bind(R.id.txt_love)
        TextView txt_love;
        @Bind(R.id.txt_comment)
        TextView txt_comment;
        @Bind(R.id.img_love)
        ImageView img_love;
        @Bind(R.id.img_comment)
        ImageView img_comment;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
