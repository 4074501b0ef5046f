/*
 * Fills each row of a goods-comment list from a ShopcommentsBean.ReplylistEntity: avatar, time,
 * nickname, text, up to three comment images and a star score. Every view is either set or reset
 * on each call, because a recycled row still shows the previous comment's values. Images load
 * through FrescoUtils, and TimeUtil turns the create time into display text. The integer score is
 * split into a number of lit stars and a shown number.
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
import com.drarevia.vegan.model.bean.jsonbean.ShopcommentsBean;
import com.drarevia.vegan.util.TimeUtil;

/**
 * Items are ShopcommentsBean.ReplylistEntity. The inflater and getItem come from VeganBaseAdapter.
 */
public class ShopgoodsCommentAdapter extends VeganBaseAdapter<ShopcommentsBean.ReplylistEntity> {


    public ShopgoodsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the ViewHolder stored as its tag. A new row is inflated without
        // attaching it to the parent and gets a holder stored as its tag.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_restaurant_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ShopcommentsBean.ReplylistEntity item = getItem(position);
        String strHolder = item.getBaseinfo().getPosterAvatar();
        if (!TextUtils.isEmpty(strHolder)) {
            FrescoUtils.showImage(holder.imgAvatar, strHolder);
        } else {
            // The cast picks the Uri overload, so passing null clears an avatar left over from a
            // recycled row.
            holder.imgAvatar.setImageURI((Uri) null);
        }
        // TimeUtil formats a non-empty create time. An empty one blanks the view rather than
        // keeping the previous row's time.
        strHolder = item.getBaseinfo().getCreateTime();
        if (!TextUtils.isEmpty(strHolder)) {
            TimeUtil timeUtil = new TimeUtil(strHolder);
            holder.textTime.setText(timeUtil.getTimeStr());
        } else {
            holder.textTime.setText("");
        }

        strHolder = item.getBaseinfo().getReplyerNickname();
        if (!TextUtils.isEmpty(strHolder)) {
            holder.textNickname.setText(strHolder);
            // A name longer than eleven characters is cut to its first ten plus "..."; for
            // example, a 12-character name shows 10 characters and the dots. An 11-character name
            // is shown whole.
            if (strHolder.length() > 11) {
                holder.textNickname.setText(strHolder.substring(0, 10) + "...");
            } else {
                holder.textNickname.setText(strHolder);
            }
        } else {
            // The placeholder text means "nickname not set".
            holder.textNickname.setText("未设置昵称");
        }
        // An empty content string blanks the view so text from a recycled row does not remain.
        strHolder = item.getBaseinfo().getContent();
        if (!TextUtils.isEmpty(strHolder)) {
            holder.textContent.setText(strHolder);
        } else {
            holder.textContent.setText("");
        }

        // The large image list is used when it has entries, otherwise the plain image list. Either
        // way, at most three images are shown.
        // hide image slots left over from a recycled row
        holder.img_content1.setVisibility(View.GONE);
        holder.img_content2.setVisibility(View.GONE);
        holder.img_content3.setVisibility(View.GONE);
        holder.img_content4.setVisibility(View.GONE);
        // When the image count is zero or negative, neither list is read and every slot stays
        // hidden from the reset above.
        if (item.getBaseinfo().getImageCount()>0) {
            if (item.getBaseinfo().getLargeimagelist().size()>0) {
                int j = item.getBaseinfo().getLargeimagelist().size();
                // Capping j at 3 sends any longer list to case 3; for example, five large images
                // show the first three. Since the list is non-empty here, j is always 1, 2 or 3.
                if (j > 3) j = 3;
                switch (j) {
                    case 1:
                        strHolder = item.getBaseinfo().getLargeimagelist().get(0).toString();
                        // An empty URL leaves its slot hidden. So if the first URL is empty and
                        // the second is not, slot two is visible while slot one is hidden.
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, strHolder);
                        }
                        holder.img_content2.setVisibility(View.GONE);
                        holder.img_content3.setVisibility(View.GONE);
                        holder.img_content4.setVisibility(View.GONE);
                        break;
                    case 2:
                        strHolder = item.getBaseinfo().getLargeimagelist().get(0).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, strHolder);
                        }
                        strHolder = item.getBaseinfo().getLargeimagelist().get(1).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content2.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content2, strHolder);
                        }
                        holder.img_content3.setVisibility(View.GONE);
                        holder.img_content4.setVisibility(View.GONE);
                        break;
                    case 3:
                        strHolder = item.getBaseinfo().getLargeimagelist().get(0).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, strHolder);
                        }
                        strHolder = item.getBaseinfo().getLargeimagelist().get(1).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content2.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content2, strHolder);
                        }
                        strHolder = item.getBaseinfo().getLargeimagelist().get(2).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content3.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content3, strHolder);
                        }
                        holder.img_content4.setVisibility(View.GONE);
                        break;
                }
            }else  if(item.getBaseinfo().getImagelist().size()>0){
                int j =item.getBaseinfo().getImagelist().size();
                if (j > 3) j = 3;
                switch (j) {
                    case 1:
                        strHolder = item.getBaseinfo().getImagelist().get(0).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, strHolder);
                        }
                        break;
                    case 2:
                        strHolder = item.getBaseinfo().getImagelist().get(0).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, strHolder);
                        }
                        strHolder = item.getBaseinfo().getImagelist().get(1).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content2.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content2, strHolder);
                        }
                        break;
                    case 3:
                        strHolder = item.getBaseinfo().getImagelist().get(0).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content1.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content1, strHolder);
                        }
                        strHolder = item.getBaseinfo().getImagelist().get(1).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content2.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content2, strHolder);
                        }
                        strHolder = item.getBaseinfo().getImagelist().get(2).toString();
                        if (!TextUtils.isEmpty(strHolder)) {
                            holder.img_content3.setVisibility(View.VISIBLE);
                            FrescoUtils.showImage(holder.img_content3, strHolder);
                        }
                        break;
                }
            }else if(item.getBaseinfo().getImageCount()==0){
                holder.img_content1.setVisibility(View.GONE);
                holder.img_content2.setVisibility(View.GONE);
                holder.img_content3.setVisibility(View.GONE);
                holder.img_content4.setVisibility(View.GONE);
            }
        }


        // The score is an integer that is split below into whole stars and a displayed number.
        int score=item.getBaseinfo().getScore();

        // clear stars left over from a recycled row
        holder.img_start1.setActivated(false);
        holder.img_start2.setActivated(false);
        holder.img_start3.setActivated(false);
        holder.img_start4.setActivated(false);
        holder.img_start5.setActivated(false);

        // Integer division gives the number of lit stars; for example, score 7 gives 3 and scores
        // 10 and 11 give 5. A result below 1 or above 5 matches no case, so every star stays off
        // after the reset.
        int stars =score/2;
        switch (stars){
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
        }
        // The remainder of the division is added back; for example, 7 gives 1 + 3 = 4.0, and 8
        // gives 0 + 4 = 4.0. Concatenating the float prints a whole value with one decimal, as
        // "4.0".
        float shownScore=score%2+stars;
        holder.txt_score.setText(""+shownScore);

        return convertView;
    }

    /**
     * Holds the row's views, which ButterKnife binds in the constructor through the ViewBinder
     * class. The adapter only ever fills img_content1 to img_content3.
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
