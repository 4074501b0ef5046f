/*
 * Fills list rows for nearby users: avatar, shortened nickname and signature, a gender marker, the
 * distance from the device's location, the time of the last update and the age from the birthday.
 * getView reuses row views through the ViewHolder kept in the view tag. A row is filled only when
 * its user is not the logged-in user.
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
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.NearbyUser;
import com.drarevia.vegan.util.TimeUtil;
import com.drarevia.vegan.util.Util;

public class NearbyUserAdapter extends VeganBaseAdapter<NearbyUser> {

    public NearbyUserAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_nearby_user, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        NearbyUser user = getItem(position);
        // For the logged-in user's own entry nothing is set, so the row keeps whatever the
        // inflated layout or a recycled row holds. Further down, the age is appended to "" so that
        // setText receives a string and not an int, which TextView would read as a resource ID.
        if (!user.getUid().equals(UserUtil.getUser().getUid())) {
            //for head image
            String avatar = user.getAvatar();
            // With no avatar URL, the image is cleared.
            if (!TextUtils.isEmpty(avatar)) {
                FrescoUtils.showImage(holder.imgContent, avatar);
            } else {
                // Without an avatar URL the image is cleared, so a recycled row does not keep
                // another user's picture.
                holder.imgContent.setImageURI((Uri) null);
            }
            //for nickName
            String nickName = user.getNickname();
            if (!TextUtils.isEmpty(nickName)) {
                // Nicknames over six characters keep the first six plus "...", so an 8-character
                // name shows 6 characters and the ellipsis. An empty nickname gets a fixed
                // placeholder text.
                if (nickName.length() > 6) {
                    holder.textNickname.setText(nickName.substring(0, 6) + "...");
                } else {
                    holder.textNickname.setText(nickName);
                }
            } else {
                holder.textNickname.setText("未设置昵称");
            }
            //for gender
            if (Util.isMale(user.getGender())) {
                // Male users set the gender layout's activated state and all others clear it,
                // which also resets the state left by a recycled row.
                holder.layoutGender.setActivated(true);
            } else {
                holder.layoutGender.setActivated(false);
            }
            //for distance
            holder.textDistance.setText(BdLocationHelper.getInstance().getDistanceStr(new LatLng(user.getLatitude(), user.getLongitude())));
            //for time
            holder.textTime.setText(new TimeUtil(user.getUpdateTime()).getTimeStr());
            //for sign
            String sign = user.getSignature();
            if (!TextUtils.isEmpty(sign)) {
                // Signatures over 13 characters are cut to 13 plus "...", so a 20-character
                // signature shows its first 13. An empty signature shows a fixed placeholder.
                if (sign.length() > 13) {
                    holder.textSign.setText(sign.substring(0, 13) + "...");
                } else {
                    holder.textSign.setText(sign);
                }
            } else {
                holder.textSign.setText("没有签名");
            }
            //for age
            holder.textAge.setText(new TimeUtil("yyyy-MM-dd", user.getBirthday()).getAge() + "");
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
