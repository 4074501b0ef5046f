/*
 * Fills list rows for activity members from MemberlistEntity items, reusing rows through a
 * ViewHolder stored as the row's tag. getView inflates adapter_nearby_user only when no recycled
 * row is passed in. It then writes the avatar, a shortened nickname, the distance computed by the
 * location helper, the join time and a shortened signature into the holder's views. The avatar,
 * nickname, distance, time and signature views are written on each call, so a recycled row keeps
 * none of those values from its previous item.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.ActivityMemberListJsonBean;
import com.drarevia.vegan.util.TimeUtil;

public class SportMemberAdapter extends VeganBaseAdapter<ActivityMemberListJsonBean.MemberlistEntity> {

    public SportMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A recycled row already carries its holder as a tag, set below when the row was first
        // inflated, so its views are not looked up again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false because the ListView adds the returned row itself.
            convertView = inflater.inflate(R.layout.adapter_nearby_user, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        ActivityMemberListJsonBean.MemberlistEntity bean = getItem(position);

        // The gender block is hidden for every member but still keeps its space, since INVISIBLE,
        // unlike GONE, takes part in layout.
        holder.layoutGender.setVisibility(View.INVISIBLE);
        // 显示头像
        String imgUrl = bean.getAvatar();
        if (!TextUtils.isEmpty(imgUrl)) {
            FrescoUtils.showImage(holder.imgContent, imgUrl);
        } else {
            // Clearing the image on an empty avatar stops a recycled row from showing the previous
            // member's picture; the cast selects the Uri overload of setImageURI.
            holder.imgContent.setImageURI((Uri) null);
        }

        String nickname = bean.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            // Names longer than 7 characters are cut to their first 7 plus "...": a 10-character
            // name shows 7 characters and the ellipsis. Null or empty names get a fixed
            // placeholder text.
            if (nickname.length() > 7) {
                holder.textNickname.setText(nickname.substring(0, 7) + "...");
            } else {
                holder.textNickname.setText(nickname);
            }
        }else{
            holder.textNickname.setText("未设置昵称");
        }

        // The helper computes the distance from the member's target coordinates, and the adapter
        // shows whatever string it returns.
        String distance = BdLocationHelper.getInstance().getDistanceStr(new LatLng(bean.getToLatitude(), bean.getToLongitude()));
        holder.textDistance.setText(distance);

        // TimeUtil formats the raw join time into the displayed string.
        String time = new TimeUtil(bean.getJoinTime()).getTimeStr();
        holder.textTime.setText(time);

        // 更新个性签名的状态
        String sign = bean.getSignature();
        if (!TextUtils.isEmpty(sign)) {
            // Signatures get a longer limit of 13 characters: a 20-character signature shows its
            // first 13 followed by "...". Empty signatures get a placeholder text.
            if (sign.length() > 13) {
                holder.textSign.setText(sign.substring(0, 13) + "...");
            } else {
                holder.textSign.setText(sign);
            }
        } else {
            holder.textSign.setText("没有签名");
        }

        return convertView;
    }


    static class ViewHolder {

        @Bind(R.id.img_content)
        SimpleDraweeView imgContent;

        @Bind(R.id.text_nickname)
        TextView textNickname;

        @Bind(R.id.text_distance)
        TextView textDistance;

        @Bind(R.id.text_time)
        TextView textTime;

        @Bind(R.id.text_age)
        TextView textAge;

        @Bind(R.id.layout_gender)
        LinearLayout layoutGender;

        @Bind(R.id.text_sign)
        TextView textSign;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
