/*
 * Fills one ranking row per contribution entry, held in a recycled ViewHolder. The row shows the
 * rank number taken from the row position, a nickname capped at nine characters, and the head
 * image.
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
import com.drarevia.vegan.model.bean.jsonbean.MerankBean;

public class MeRankAdapter extends VeganBaseAdapter<MerankBean.ContributionlistEntity> {

    public MeRankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.adapter_merank, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MerankBean.ContributionlistEntity baseInfo = getItem(position);

        // Rank is position plus one, so the first entry shows 1. The list order is taken as the
        // ranking order.
        int rank = position + 1;
        // Concatenating with an empty string makes this call use the CharSequence overload of
        // setText, not the overload that takes a resource id.
        holder.txt_rank.setText(rank+"");

        String nickName = baseInfo.getNickname();
        if (!TextUtils.isEmpty(nickName)) {
            // A ten-character nickname such as abcdefghij shows as abcdefghi... An empty nickname
            // shows a fixed placeholder text.
            if (nickName.length() > 9)
                holder.txt_name.setText(nickName.substring(0,9)+"...");
            else
                holder.txt_name.setText(nickName);
        } else
            holder.txt_name.setText("没有昵称");

        String headImage = baseInfo.getHeadimage();
        // Without a head image URL the image view is cleared.
        if (!TextUtils.isEmpty(headImage))
            FrescoUtils.showImage(holder.img_header, headImage);
        else
            holder.img_header.setImageURI((Uri) null);
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.txt_rank)
        TextView txt_rank;
        @Bind(R.id.img_header)
        SimpleDraweeView img_header;
        @Bind(R.id.txt_name)
        TextView txt_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
