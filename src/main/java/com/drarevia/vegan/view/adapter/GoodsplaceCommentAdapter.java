/*
 * Fills the rows of a list of place comments. Each row shows the poster's avatar, a formatted
 * time, a shortened nickname, the text, up to three attached images and a star rating derived from
 * a numeric score. getView reuses a recycled row when the list passes one, taking its ViewHolder
 * from the view tag; otherwise it inflates the row layout and binds a new holder through
 * ButterKnife. Because rows are reused, every view is reset or overwritten on each call, which is
 * why the image slots and stars are cleared before being set.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.drarevia.vegan.model.bean.jsonbean.GoodsPlaceCommentsJsonbean;
import com.drarevia.vegan.util.TimeUtil;

public class GoodsplaceCommentAdapter extends VeganBaseAdapter<GoodsPlaceCommentsJsonbean.ReplylistEntity> {

    public GoodsplaceCommentAdapter(Context context) {
        super(context);
    }

    /**
     * Builds or reuses the row for position and writes all of its views from the item's baseinfo;
     * getItem and the inflater come from VeganBaseAdapter.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder as its tag, so no view lookup is repeated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with attachToRoot false lets the list add the row itself while the
            // parent's layout parameters still apply.
            convertView = inflater.inflate(R.layout.adapter_restaurant_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        GoodsPlaceCommentsJsonbean.ReplylistEntity replylistEntity =
                getItem(position);

        GoodsPlaceCommentsJsonbean.ReplylistEntity.BaseinfoEntity baseinfo = replylistEntity.getBaseinfo();

        String avatar = baseinfo.getPosterAvatar();
        // An empty avatar URL clears the avatar view.
        if (!TextUtils.isEmpty(avatar)) {
            FrescoUtils.showImage(holder.imgAvatar, avatar);
        } else {
            holder.imgAvatar.setImageURI((Uri) null);
        }

        String time = baseinfo.getCreateTime();
        // TimeUtil turns the raw create time into the displayed string; an empty time clears the
        // text so a recycled row does not keep an older time.
        if (!TextUtils.isEmpty(time)) {
            TimeUtil timeUtil = new TimeUtil(time);
            holder.textTime.setText(timeUtil.getTimeStr());
        } else {
            holder.textTime.setText("");
        }

        String nickname = baseinfo.getReplyerNickname();
        if (!TextUtils.isEmpty(nickname)) {
            // Nicknames over nine characters are cut to the first nine plus "...", so a
            // 12-character name shows as 9 characters followed by the ellipsis.
            if (nickname.length() > 9) {
                holder.textNickname.setText(nickname.substring(0, 9) + "...");
            } else {
                holder.textNickname.setText(nickname);
            }
        } else {
            // A fixed placeholder text is shown when no nickname is set.
            holder.textNickname.setText("未设置昵称");
        }

        String content = baseinfo.getContent();
        if (!TextUtils.isEmpty(content)) {
            holder.textContent.setText(content);
        } else {
            holder.textContent.setText("");
        }
        // All four image slots start hidden so a recycled row never keeps images from its previous
        // item; each case below only turns on the slots it fills.
        holder.img_content1.setVisibility(View.GONE);
        holder.img_content2.setVisibility(View.GONE);
        holder.img_content3.setVisibility(View.GONE);
        holder.img_content4.setVisibility(View.GONE);
        // The image lists are read only when the item reports a positive image count; otherwise
        // every slot stays hidden even if the lists hold URLs.
        if (baseinfo.getImageCount() > 0) {
            int len = 0;
            // The large image list takes priority; the plain image list is used only when the
            // large one is empty.
            if (baseinfo.getLargeimagelist().size() > 0) {
                len = baseinfo.getLargeimagelist().size();
                // The count is capped at three, so img_content4 is never made visible here; a list
                // of five URLs shows only the first three.
                len = len > 3 ? 3 : len;
                String imgContent1Data;
                String imgContent2Data;
                String imgContent3Data;
                switch (len) {
                    case 1:
                        imgContent1Data = baseinfo.getLargeimagelist().get(0);
                        // A slot whose URL is empty stays hidden, so visible images can have gaps:
                        // URLs [a, "", c] show slots 1 and 3 only.
                        if (!TextUtils.isEmpty(imgContent1Data)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, imgContent1Data);
                        }
                        holder.img_content2.setVisibility(View.GONE);
                        holder.img_content3.setVisibility(View.GONE);
                        holder.img_content4.setVisibility(View.GONE);
                        break;
                    case 2:
                        imgContent1Data = baseinfo.getLargeimagelist().get(0);
                        if (!TextUtils.isEmpty(imgContent1Data)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, imgContent1Data);
                        }
                        imgContent2Data = baseinfo.getLargeimagelist().get(1);
                        if (!TextUtils.isEmpty(imgContent2Data)) {
                            holder.img_content2.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content2, imgContent2Data);
                        }
                        holder.img_content3.setVisibility(View.GONE);
                        holder.img_content4.setVisibility(View.GONE);
                        break;
                    case 3:
                        imgContent1Data = baseinfo.getLargeimagelist().get(0);
                        if (!TextUtils.isEmpty(imgContent1Data)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, imgContent1Data);
                        }
                        imgContent2Data = baseinfo.getLargeimagelist().get(1);
                        if (!TextUtils.isEmpty(imgContent2Data)) {
                            holder.img_content2.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content2, imgContent2Data);
                        }
                        imgContent3Data = baseinfo.getLargeimagelist().get(2);
                        if (!TextUtils.isEmpty(imgContent3Data)) {
                            holder.img_content3.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content3, imgContent3Data);
                        }
                        holder.img_content4.setVisibility(View.GONE);
                        break;
                }
            } else if (baseinfo.getImagelist().size() > 0) {
                len = baseinfo.getImagelist().size();
                len = len > 3 ? 3 : len;
                String imgContent1Data;
                String imgContent2Data;
                String imgContent3Data;
                switch (len) {
                    case 1:
                        imgContent1Data = baseinfo.getImagelist().get(0);
                        if (!TextUtils.isEmpty(imgContent1Data)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, imgContent1Data);
                        }
                        break;
                    case 2:
                        imgContent1Data = baseinfo.getImagelist().get(0);
                        if (!TextUtils.isEmpty(imgContent1Data)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, imgContent1Data);
                        }
                        imgContent2Data = baseinfo.getImagelist().get(1);
                        if (!TextUtils.isEmpty(imgContent2Data)) {
                            holder.img_content2.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content2, imgContent2Data);
                        }
                        break;
                    case 3:
                        imgContent1Data = baseinfo.getImagelist().get(0);
                        if (!TextUtils.isEmpty(imgContent1Data)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, imgContent1Data);
                        }
                        imgContent2Data = baseinfo.getImagelist().get(1);
                        if (!TextUtils.isEmpty(imgContent2Data)) {
                            holder.img_content2.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content2, imgContent2Data);
                        }
                        imgContent3Data = baseinfo.getImagelist().get(2);
                        if (!TextUtils.isEmpty(imgContent3Data)) {
                            holder.img_content3.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content3, imgContent3Data);
                        }
                        break;
                }
            } else if (baseinfo.getImageCount() == 0) {
                holder.img_content1.setVisibility(View.GONE);
                holder.img_content2.setVisibility(View.GONE);
                holder.img_content3.setVisibility(View.GONE);
                holder.img_content4.setVisibility(View.GONE);
            }
        }
        // Stars are half the score by integer division: a score of 7 gives 3 stars, 10 gives 5.
        int score = baseinfo.getScore();
        int stars = score / 2;
        // clear stars left over from a recycled row
        holder.img_start1.setActivated(false);
        holder.img_start2.setActivated(false);
        holder.img_start3.setActivated(false);
        holder.img_start4.setActivated(false);
        holder.img_start5.setActivated(false);
        // Each case activates a leading run of the five stars; a star count outside one to five,
        // such as from a score of 0 or 12, leaves all of them inactive.
        switch (stars) {
            case 1:
                holder.img_start1.setActivated(true);
                break;
            case 2:
                holder.img_start1.setActivated(true);
                holder.img_start2.setActivated(true);
                break;
            case 3:
                holder.img_start1.setActivated(true);
                holder.img_start2.setActivated(true);
                holder.img_start3.setActivated(true);
                break;
            case 4:
                holder.img_start1.setActivated(true);
                holder.img_start2.setActivated(true);
                holder.img_start3.setActivated(true);
                holder.img_start4.setActivated(true);
                break;
            case 5:
                holder.img_start1.setActivated(true);
                holder.img_start2.setActivated(true);
                holder.img_start3.setActivated(true);
                holder.img_start4.setActivated(true);
                holder.img_start5.setActivated(true);
                break;
            default:
                break;
        }
        // The shown figure adds the score's remainder to the star count in integer arithmetic
        // before widening to float. A score of 7 gives 1 + 3 = 4 and prints as "4.0" with the
        // suffix; a score of 8 gives 0 + 4 and also prints "4.0".
        float shownScore = score % 2 + stars;
        holder.txt_score.setText(shownScore + "分");
        return convertView;
    }

    /**
     * Holds the row's views; ButterKnife fills the annotated fields from the matching ids when the
     * constructor runs, and getView stores the holder as the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.img_avatar)
        SimpleDraweeView imgAvatar;
        @Bind(R.id.text_nickname)
        TextView textNickname;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.text_content)
        TextView textContent;
        @Bind(R.id.txt_score)
        TextView txt_score;
        @Bind(R.id.img_start1)
        ImageView img_start1;
        @Bind(R.id.img_start2)
        ImageView img_start2;
        @Bind(R.id.img_start3)
        ImageView img_start3;
        @Bind(R.id.img_start4)
        ImageView img_start4;
        @Bind(R.id.img_start5)
        ImageView img_start5;
        @Bind(R.id.img_content1)
        SimpleDraweeView img_content1;
        @Bind(R.id.img_content2)
        SimpleDraweeView img_content2;
        @Bind(R.id.img_content3)
        SimpleDraweeView img_content3;
        @Bind(R.id.img_content4)
        SimpleDraweeView img_content4;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
