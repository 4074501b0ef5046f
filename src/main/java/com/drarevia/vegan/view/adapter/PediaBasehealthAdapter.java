/*
 * Binds health-post entries into grid cells that show a title, the first large image, and praise
 * and reply counts. Cells are recycled through a ViewHolder kept in the view tag, so each bind
 * overwrites the title, image and counts left by the previous entry.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.PediaDynamicInfo;

public class PediaBasehealthAdapter extends VeganBaseAdapter<PediaDynamicInfo.PostlistEntity> {


    public PediaBasehealthAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the holder from a recycled cell's tag; a new cell inflates the grid layout and
        // stores its holder there.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_gridview_pedia, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        PediaDynamicInfo.PostlistEntity baseinfo_bean = getItem(position);
        String content = baseinfo_bean.getBaseinfo().getTitle();
        // An empty or null title writes an empty string rather than leaving a recycled cell's old
        // title.
        if (!TextUtils.isEmpty(content)) {
            holder.txt_content.setText(content);
        } else {
            holder.txt_content.setText("");
        }
        // Only the first large image is shown, loaded as a long image. A cell without images has
        // its image view cleared.
        boolean imageShown = false;
        // Expects a non-null large-image list; only index 0 is read even if the list holds more.
        if (baseinfo_bean.getBaseinfo().getLargeimagelist().size() > 0) {
            String imge_url = baseinfo_bean.getBaseinfo().getLargeimagelist().get(0);
            if (!TextUtils.isEmpty(imge_url)) {

                imageShown = true;
                FrescoUtils.showLongImage(holder.img_content, imge_url);
            }
        }
        if (!imageShown) {
            // The cast selects the Uri-typed overload of setImageURI for the null argument.
            holder.img_content.setImageURI((Uri) null);
        }
        String love = Integer.toString(baseinfo_bean.getBaseinfo().getPraiseTimes());
        // Both radio buttons are set checked on every bind, whatever the entry's state.
        holder.check_love.setChecked(true);
        // Integer.toString always yields at least one digit, so this count is always written; zero
        // praises shows as 0.
        if (!TextUtils.isEmpty(love)) {
            holder.txt_love.setText(love);
        }
        String comment = Integer.toString(baseinfo_bean.getBaseinfo().getReplyTimes());
        holder.check_comment.setChecked(true);
        if (!TextUtils.isEmpty(comment)) {
            holder.txt_comment.setText(comment);
        }


        return convertView;
    }

    static class ViewHolder {

        /**
         * 文本
         */
        @Bind(R.id.txt_content)
        TextView txt_content;

        //单个图片
        @Bind(R.id.img_content)
        SimpleDraweeView img_content;

        /**
         * 喜欢
         */
        @Bind(R.id.txt_love)
        TextView txt_love;

        /**
         * 评论
         */
        @Bind(R.id.txt_comment)
        TextView txt_comment;

        /**
         * 喜欢
         */
        @Bind(R.id.check_love)
        RadioButton check_love;
        /**
         * 评论
         */
        @Bind(R.id.check_comment)
        RadioButton check_comment;

        /**
         * Only binds views; no other per-holder state is captured.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
