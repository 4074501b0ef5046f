/*
 * Fills one list row per liked post with the post's content excerpt, the poster's avatar and
 * nickname, a cover image and the creation date, using the views cached in ViewHolder. Items come
 * from getItem and the inflater from VeganBaseAdapter. Rows are recycled, so each call sets or
 * resets every view and no value from an earlier post stays on screen.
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
import com.drarevia.vegan.model.bean.jsonbean.MeloveBean;

public class MeLoveAdapter extends VeganBaseAdapter<MeloveBean.PostlistEntity> {

    public MeLoveAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag. A new row is inflated without
        // being attached, and its new holder is stored in the tag.
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.adapter_melove, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MeloveBean.PostlistEntity baseInfo = getItem(position);

        String text = baseInfo.getBaseinfo().getContent();
        // Each xxxxx run is replaced by a space before the length is checked again. A 36-character
        // text with one such run shrinks to 32 characters and is shown whole. A 40-character text
        // with no run is cut to 35 characters plus an ellipsis.
        if (!TextUtils.isEmpty(text) && text.length() > 35) {
            String content = text;
            if (text.contains("xxxxx"))
                content = text.replace("xxxxx", " ");
            holder.txt_content.setText(content.length() > 35 ? content.substring(0, 35) + "..." : content);
        } else if (!TextUtils.isEmpty(text)) {
            String content = text;
            if (text.contains("xxxxx"))
                content = text.replace("xxxxx", " ");
            holder.txt_content.setText(content);
        } else {
            holder.txt_content.setText("");
        }

        text = baseInfo.getBaseinfo().getPosterAvatar();
        if (!TextUtils.isEmpty(text))
            FrescoUtils.showImage(holder.img_header, text);
        else
            holder.img_header.setImageResource(R.mipmap.default_avatar);

        text = baseInfo.getBaseinfo().getPosterNickname();
        if (!TextUtils.isEmpty(text)) {
            // A nickname longer than nine characters keeps its first nine and gains an ellipsis,
            // so abcdefghij shows as abcdefghi...
            if (text.length() > 9)
                holder.txt_name.setText(text.substring(0, 9) + "...");
            else
                holder.txt_name.setText(text);
        } else {
            holder.txt_name.setText("");
        }

        // The cover is the title image when one is present, otherwise the first entry of the image
        // list. With neither, the view is hidden. The view is made visible again in the other
        // cases because a recycled row may have hidden it.
        if (baseInfo.getBaseinfo().getTitleImage() != null && !TextUtils.isEmpty(baseInfo.getBaseinfo().getTitleImage())) {
            text = baseInfo.getBaseinfo().getTitleImage();
            if (!TextUtils.isEmpty(text)) {
                holder.img_content.setVisibility(View.VISIBLE);
                FrescoUtils.showImage(holder.img_content, text);
            }
        } else if (baseInfo.getBaseinfo().getImagelist() != null && baseInfo.getBaseinfo().getImagelist().size() >= 1) {
            String imageUrl = baseInfo.getBaseinfo().getImagelist().get(0);
            if (!TextUtils.isEmpty(imageUrl)) {
                holder.img_content.setVisibility(View.VISIBLE);
                FrescoUtils.showImage(holder.img_content, imageUrl);
            } else {
                holder.img_content.setVisibility(View.GONE);
            }
        } else {
            holder.img_content.setVisibility(View.GONE);
        }

        text = baseInfo.getBaseinfo().getCreateTime();
        // Shows the part of the creation time before the first space, so the value must contain a
        // space.
        if (!TextUtils.isEmpty(text))
            holder.txt_date.setText(text.substring(0, text.indexOf(" ")));
        else
            holder.txt_date.setText("");
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.txt_content)
        TextView txt_content;
        @Bind(R.id.img_header)
        SimpleDraweeView img_header;
        @Bind(R.id.img_content)
        SimpleDraweeView img_content;
        @Bind(R.id.txt_name)
        TextView txt_name;
        @Bind(R.id.txt_date)
        TextView txt_date;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
