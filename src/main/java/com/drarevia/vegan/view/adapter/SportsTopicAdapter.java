/*
 * Fills topic rows for ActivityTopicBean items in adapter_sport_topic, reusing rows through a
 * ViewHolder kept as the view tag. Each call fills in the poster's avatar and shortened nickname,
 * the formatted creation time, the content, the praise and reply counts, and the distance from the
 * location helper. Children of the picture container are matched to the large image URLs by index,
 * and children beyond the URL count are hidden.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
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
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.util.TimeUtil;

import java.util.ArrayList;

public class SportsTopicAdapter extends VeganBaseAdapter<ActivityTopicBean> {

    public SportsTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A reused row carries the holder set at inflation, so its child views are not looked up
        // again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_sport_topic, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        // item data
        ActivityTopicBean bean = getItem(position);

        // 显示头像
        String url = bean.getPosterAvatar();
        // The avatar is set only when a URL exists; with no else branch, the view is left
        // unchanged otherwise.
        if (!TextUtils.isEmpty(url)) {
            FrescoUtils.showImage(holder.imgAvatar, url);
        }

        // 用户昵称
        String name = bean.getPosterNickname();
        if (!TextUtils.isEmpty(name)) {
            // Nicknames are cut at 9 characters: a 12-character name shows its first 9 followed by
            // "...", and names of 9 or fewer show in full.
            if (name.length() > 9) {
                holder.textNickname.setText(name.substring(0, 9) + "...");
            } else {
                holder.textNickname.setText(name);
            }
        }

        // 时间
        String dateString = bean.getCreateTime();
        if (!TextUtils.isEmpty(dateString)) {
            String time = new TimeUtil(dateString).getTimeStr();
            // When the formatted string contains the 年 character, everything up to and including
            // its first occurrence is dropped.
            if (time.contains("年")) {
                holder.textTime.setText(time.substring(time.indexOf("年") + 1));
            } else {
                holder.textTime.setText(time);
            }

            time = new TimeUtil(dateString).getTimeStr();
            holder.textTime.setText(time);
        }

        // 内容
        String content = bean.getContent();
        if (!TextUtils.isEmpty(content)) {
            holder.textContent.setText(content);
        }

        // 赞 评论
        holder.textPriaseCount.setText(bean.getPraiseTimes() + "");
        holder.textCommentCount.setText(bean.getReplyTimes() + "");

        // 距离你多远
        if(bean.getLongitude() > 0 && bean.getLongitude() < 8000){
            // The distance is shown only when the longitude is greater than 0 and less than 8000;
            // a longitude of 0, for example, clears the text.
            Double latitude = bean.getLatitude();
            Double longitude = bean.getLongitude();

            String distance = BdLocationHelper.getInstance().getDistanceStr(new LatLng(latitude, longitude));
            holder.textDistance.setText(distance);
        } else {
            // The explicit clear keeps a recycled row from showing the previous topic's distance.
            holder.textDistance.setText("");
        }


        // 显示图片
        ArrayList<String> imgUrlList = bean.getLargeimagelist();
        // The picture container is shown only when the large image list holds at least one URL.
        if(imgUrlList != null && imgUrlList.size() > 0){
            holder.layoutPicture.setVisibility(View.VISIBLE);

            int imgCount = imgUrlList.size();

            // The loop runs over the container's children, not the URLs, so URLs beyond the child
            // count are ignored: with 3 children and 5 URLs, only the first 3 URLs are shown.
            int count = holder.layoutPicture.getChildCount();
            for(int i = 0; i < count; ++i){
                // Every child of the container must be a SimpleDraweeView, or this cast throws
                // ClassCastException.
                SimpleDraweeView img = (SimpleDraweeView)holder.layoutPicture.getChildAt(i);
                if(i < imgCount){
                    FrescoUtils.showImage(img, imgUrlList.get(i));
                    img.setVisibility(View.VISIBLE);
                }else{
                    // With 3 children and 1 URL, children 1 and 2 are hidden, so a reused row
                    // drops the extra pictures of an earlier topic.
                    img.setVisibility(View.GONE);
                }
            }

        }else{
            // With no large images, the whole container is hidden along with all of its children.
            holder.layoutPicture.setVisibility(View.GONE);
        }


        return convertView;
    }


    static class ViewHolder {

        @Bind(R.id.img_avatar)
        SimpleDraweeView imgAvatar;

        @Bind(R.id.text_nickname)
        TextView textNickname;

        @Bind(R.id.text_distance)
        TextView textDistance;

        @Bind(R.id.text_time)
        TextView textTime;

        @Bind(R.id.text_content)
        TextView textContent;

        @Bind(R.id.layout_picture)
        LinearLayout layoutPicture;

        @Bind(R.id.text_priase_count)
        TextView textPriaseCount;

        @Bind(R.id.text_comment_count)
        TextView textCommentCount;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
