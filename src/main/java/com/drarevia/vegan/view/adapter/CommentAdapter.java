/*
 * Builds each comment row. getView reuses a recycled row's tagged holder or inflates
 * adapter_sport_topic, then fills avatar, nickname, time, content, praise count and reply count
 * from a CommentBean. Attached images go into the fixed children of layoutPicture, one URL per
 * child, and unused children are hidden. The praise and reply bar shows only when the father reply
 * id is zero, and the distance text is hidden on every row.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.CommentBean;
import com.drarevia.vegan.util.TimeUtil;

import java.util.List;

/**
 * 评论适配器
 */
public class CommentAdapter extends VeganBaseAdapter<CommentBean> {
    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // adapter_sport_topic must contain all nine ids the holder binds, or binding throws
            // when the first row is inflated.
            convertView = inflater.inflate(R.layout.adapter_sport_topic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        CommentBean commentBean = getItem(position);
        String string = commentBean.getPosterAvatar();
        if (!TextUtils.isEmpty(string)) {
            FrescoUtils.showImage(holder.imgAvatar, string);
        } else {
            holder.imgAvatar.setImageURI((Uri) null);
        }
        string = commentBean.getReplyerNickname();
        if (!TextUtils.isEmpty(string)) {
            // Nicknames over nine characters are cut; for example, 'VeganLoverForever' (17 chars)
            // shows as 'VeganLove...'.
            if (string.length() > 9) {
                holder.textNickname.setText(string.substring(0, 9) + "...");
            } else {
                holder.textNickname.setText(string);
            }
        } else {
            holder.textNickname.setText("");
        }
        string = commentBean.getCreateTime();
        if (!TextUtils.isEmpty(string)) {
            String timeStr = new TimeUtil(string).getTimeStr();
            if (timeStr.contains("年"))
                holder.textTime.setText(timeStr.substring(timeStr.indexOf("年") + 1));
            else
                holder.textTime.setText(timeStr);
            holder.textTime.setText(new TimeUtil(string).getTimeStr());
        }
        string = commentBean.getContent();
        if (!TextUtils.isEmpty(string)) {
            holder.textContent.setText(string);
        } else {
            holder.textContent.setText("");
        }
        // The empty-string prefix makes these counts text, so setText takes the text overload
        // rather than the resource-id one.
        holder.textPriaseCount.setText("" + commentBean.getPraiseTimes());
        holder.textCommentCount.setText("" + commentBean.getReplyTimes());

        // Distance is hidden on every row, so its text is never filled here.
        holder.textDistance.setVisibility(View.GONE);
        List<String> pictureList = commentBean.getLargeimagelist();
        // A null or empty image list hides the whole picture strip. Otherwise child slot i shows
        // image i if one exists; for example, with three children and two URLs, the third slot is
        // set to GONE.
        if (pictureList != null && pictureList.size() > 0) {
            holder.layoutPicture.setVisibility(View.VISIBLE);
            int size = pictureList.size();
            int count = holder.layoutPicture.getChildCount();
            for (int i = 0; i < count; i++) {
                // Every child of layoutPicture must be a SimpleDraweeView or this cast throws.
                // URLs beyond the child count are not shown.
                SimpleDraweeView dv = (SimpleDraweeView) holder.layoutPicture.getChildAt(i);
                if (i >= size) {
                    dv.setVisibility(View.GONE);
                } else {
                    FrescoUtils.showImage(dv, pictureList.get(i));
                    // Visibility is restored explicitly because a recycled row may have hidden
                    // this slot for an earlier comment with fewer images.
                    dv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.layoutPicture.setVisibility(View.GONE);
        }

        // Rows with a nonzero father reply id hide the praise and reply bar, and rows with zero
        // show it. Both branches set visibility, so a recycled row is always reset.
        if (commentBean.getFatherReplyID()!=0){
            holder.ln_comment_praise.setVisibility(View.GONE);
        } else {
            holder.ln_comment_praise.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    /**
     * Holds the row's bound views; the constructor binds all nine at once, so the holder is
     * complete as soon as it is created.
     */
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
        @Bind(R.id.ln_comment_praise)
        LinearLayout ln_comment_praise;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
