/*
 * Fills the rows of a reply list. Each row shows the content, the date part of the creation time,
 * the title as the name, and the poster's avatar or a default one. getView reuses the row's
 * ViewHolder from the view tag. It sets each field whether the value is present or empty, so
 * recycled rows carry nothing over.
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
import com.drarevia.vegan.model.bean.jsonbean.PediaDetialreplyDean;

/**
 * 评论adapter
 * */

public class PediadetialreplayAdapter extends VeganBaseAdapter<PediaDetialreplyDean.ReplylistEntity> {

    public PediadetialreplayAdapter(Context context) {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adpter_pediadetail_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        PediaDetialreplyDean.ReplylistEntity baseInfo = getItem(position);
        String strHolder = baseInfo.getBaseinfo().getContent();
        if (!TextUtils.isEmpty(strHolder)){
            holder.txt_comment.setText(strHolder);
        }else {
            holder.txt_comment.setText("");
        }

        strHolder = baseInfo.getBaseinfo().getCreateTime();
        if (!TextUtils.isEmpty(strHolder)){
            // Shows the text before the first space, for example "abc def" gives "abc". The
            // creation time must contain a space: otherwise indexOf returns -1 and substring(0,
            // -1) throws StringIndexOutOfBoundsException.
            holder.txt_date.setText(strHolder.substring(0,strHolder.indexOf(" ")));
        }else {
            holder.txt_date.setText("");
        }

        // The name field shows the item's title, not a nickname.
        strHolder = baseInfo.getBaseinfo().getTitle();
        if (!TextUtils.isEmpty(strHolder)){
            holder.txt_name.setText(strHolder);
        }else {
            holder.txt_name.setText("");
        }
        strHolder = baseInfo.getBaseinfo().getPosterAvatar();
        if (!TextUtils.isEmpty(strHolder)){
            FrescoUtils.showImage(holder.img_header, strHolder);
        } else {
            holder.img_header.setImageResource(R.mipmap.default_avatar);
        }

        return convertView;
    }

    /**
     * Caches the four views of a row; they are bound once in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.img_header)
        SimpleDraweeView img_header;
        @Bind(R.id.txt_name)
        TextView txt_name;
        @Bind(R.id.txt_comment)
        TextView txt_comment;
        @Bind(R.id.txt_date)
        TextView txt_date;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
