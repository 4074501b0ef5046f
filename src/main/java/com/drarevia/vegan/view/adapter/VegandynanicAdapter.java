/*
 * Fills the rows of a feed list with PediaDynamicInfo.PostlistEntity posts. Each recycled row is
 * reused through a ViewHolder kept in its tag. getView reads the entry's base info and copies the
 * avatar, nickname, date, title, first image and the praise and reply counts into the holder's
 * views. It also writes the adapter's type string into the title view. The inflater, getItem and
 * the item list come from VeganBaseAdapter. A view is not reset when its value is empty, except
 * the content image, so it keeps what a recycled row showed before.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicInfo;

public class VegandynanicAdapter extends VeganBaseAdapter<PediaDynamicInfo.PostlistEntity> {
    /**
     * Label written into every row's title view. It is fixed for the life of the adapter.
     */
    private String type;

    public VegandynanicAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    /**
     * Without a type argument, the label is the string "健康" ("health").
     */
    public VegandynanicAdapter(Context context) {
        super(context);
        this.type = "健康";
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView was inflated by this method earlier, so its tag holds the
        // ViewHolder set below.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        }
        else {
            convertView = inflater.inflate(R.layout.adpter_vegandynamic,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        PediaDynamicInfo.PostlistEntity baseInfo = getItem(position);
        // The avatar is loaded only for a non-empty URL. Otherwise the image view is left as it
        // was.
        String imgUrl = baseInfo.getBaseinfo().getPosterAvatar();//头像
        if(!TextUtils.isEmpty(imgUrl)) {
            FrescoUtils.showImage(holder.img_header,imgUrl);
        }

        String name = baseInfo.getBaseinfo().getPosterNickname();
        if(!TextUtils.isEmpty(name)) {
            // Nicknames longer than 9 characters show their first 9 characters plus "...". A
            // 12-character name becomes 9 characters and three dots; a name of 9 characters or
            // fewer is shown whole.
            if(name.length()>9){
                holder.txt_name.setText(name.substring(0,9)+"...");
            }else{
                holder.txt_name.setText(name);
            }

        }

        // Keeps only the part of the creation time before its first space, so a value shaped "day
        // time" shows just "day".
        String date = baseInfo.getBaseinfo().getCreateTime().substring(0,baseInfo.getBaseinfo().getCreateTime().indexOf(" "));
        if(!TextUtils.isEmpty(date)) {
            holder.txt_date.setText(date);
        }

        String content = baseInfo.getBaseinfo().getTitle();
        if(!TextUtils.isEmpty(content)) {
            holder.txt_content.setText(content);
        }

        // Only the first image in the list is shown. An empty list clears the image view, so a
        // recycled row does not keep an earlier post's picture.
        if(baseInfo.getBaseinfo().getImagelist().size()>0) {
            String imgCOntent = baseInfo.getBaseinfo().getImagelist().get(0);
            if (!TextUtils.isEmpty(imgCOntent)) {
                FrescoUtils.showLongImage(holder.img_content, imgCOntent);
            }
        } else {
            holder.img_content.setImageURI((Uri) null);
        }

        String content_love = Integer.toString(baseInfo.getBaseinfo().getPraiseTimes());
        // The praise indicator is set checked on every row, whatever the count is.
        holder.check_love.setChecked(true);
        String love = Integer.toString(baseInfo.getBaseinfo().getPraiseTimes());
        if(!TextUtils.isEmpty(love)) {
            holder.txt_love.setText(love);
        }

        // The reply count is shown as decimal text, e.g. 7 becomes "7".
        String comment = Integer.toString(baseInfo.getBaseinfo().getReplyTimes());
        if(!TextUtils.isEmpty(comment)) {
            holder.txt_comment.setText(comment);
        }

        String content_comment = Integer.toString(baseInfo.getBaseinfo().getReplyTimes());
        // Like the praise indicator, the comment indicator is checked on every row.
        holder.check_comment.setChecked(true);
        holder.txt_title.setText(type);
        return convertView;
    }

    /**
     * ViewHolder类
     */
    static class ViewHolder {
        @Bind(R.id.img_header)
        SimpleDraweeView img_header;//头像
        @Bind(R.id.txt_name)
        TextView txt_name;//名字
        @Bind(R.id.txt_date)
        TextView txt_date;//时间
        @Bind(R.id.txt_content)
        TextView txt_content;//文字内容
        @Bind(R.id.img_content)
        SimpleDraweeView img_content;//图片
        @Bind(R.id.check_love)
        RadioButton check_love;//点赞状态
        @Bind(R.id.txt_love)
        TextView txt_love;//点赞数
        @Bind(R.id.txt_comment)
        TextView txt_comment;//评论数
        @Bind(R.id.check_comment)
        RadioButton check_comment;//评论状态
        @Bind(R.id.txt_title)
        TextView txt_title;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
