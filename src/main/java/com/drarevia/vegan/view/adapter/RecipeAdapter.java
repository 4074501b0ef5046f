/*
 * Fills recipe list rows with an avatar, nickname, title image, praise and reply counts, a title,
 * and a like icon and a comment icon. Each icon's colour depends on whether its count is above
 * zero. getView reuses a row's ViewHolder through the view tag and reads everything from the
 * item's base info.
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
import com.drarevia.vegan.model.bean.RecipeInfo;

public class RecipeAdapter extends VeganBaseAdapter<RecipeInfo> {
    public RecipeAdapter(Context context) {
        super(context);
    }
    /**
     * Avatar, nickname, title image and title are reset when empty, so a reused row never keeps
     * its previous ones.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A reused row already carries its ViewHolder as its tag. A new row is inflated into
        // parent without being attached and gets a new holder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_recipe, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        RecipeInfo item = getItem(position);
        RecipeInfo.RecipeBaseInfo baseInfo = item.getBaseinfo();
        String strHolder = baseInfo.getPosterAvatar();
        if (!TextUtils.isEmpty(strHolder)) {
            FrescoUtils.showImage(holder.img_avatar, strHolder);
        } else {
            holder.img_avatar.setImageResource(R.mipmap.default_avatar);
        }

        strHolder = baseInfo.getPosterNickname();
        if (!TextUtils.isEmpty(strHolder)){
            holder.text_nickname.setText(strHolder);
        }else {
            holder.text_nickname.setText("");
        }

        strHolder = baseInfo.getTitleImage();
        if (!TextUtils.isEmpty(strHolder)) {
            FrescoUtils.showImage(holder.img_content, strHolder);
        } else {
            // The cast selects the Uri overload for the null argument. Clearing the URI keeps a
            // reused row from showing the previous recipe's image.
            holder.img_content.setImageURI((Uri) null);
        }
        // The count is joined to a string, for example 12 becomes "12", because TextView.setText
        // with an int would treat it as a string resource id.
        holder.text_priase_count.setText(""+baseInfo.getPraiseTimes());

        holder.text_comment_count.setText(""+baseInfo.getReplyTimes());

        strHolder = baseInfo.getTitle();
        if (!TextUtils.isEmpty(strHolder)){
            holder.text_title.setText(strHolder);
        } else {
            holder.text_title.setText("");
        }
        // A positive count gives the red heart and exactly zero the grey one. A negative count
        // matches neither branch and leaves whichever icon the row had before.
        if (baseInfo.getPraiseTimes()>0){
            holder.img_love.setImageResource(R.mipmap.icon_love_red);
        }else if (baseInfo.getPraiseTimes() == 0){
            holder.img_love.setImageResource(R.mipmap.icon_love_hui);
        }
        // Replies follow the same rule: the green icon for a positive count, the grey one for
        // zero.
        if (baseInfo.getReplyTimes()>0){
            holder.img_comment.setImageResource(R.mipmap.icon_comment_green);
        }else if (baseInfo.getReplyTimes() == 0){
            holder.img_comment.setImageResource(R.mipmap.icon_comment_hui);
        }
        return convertView;
    }

    /**
     * Caches the row's views. The two icons are plain ImageViews, set here only from local
     * resources.
     */
    static class ViewHolder {
        @Bind(R.id.img_avatar)
        SimpleDraweeView img_avatar;
        @Bind(R.id.text_nickname)
        TextView text_nickname;
        @Bind(R.id.img_content)
        SimpleDraweeView img_content;
        @Bind(R.id.text_priase_count)
        TextView text_priase_count;
        @Bind(R.id.text_comment_count)
        TextView text_comment_count;
        @Bind(R.id.text_title)
        TextView text_title;
        @Bind(R.id.img_love)
        ImageView img_love;
        @Bind(R.id.img_comment)
        ImageView img_comment;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
