/*
 * Fills picture-list rows with a caption and image per reply entry, and turns a tap on the image
 * into an EventPediaImg posted on the default EventBus carrying the row position. Rows are
 * recycled through a ViewHolder held in the view tag.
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
import com.drarevia.vegan.event.EventPediaImg;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.PediaDetialImgDean;

import de.greenrobot.event.EventBus;

public class PediaImgsAdapter extends VeganBaseAdapter<PediaDetialImgDean.ReplylistEntity> {

    public PediaImgsAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adpter_pediadetial, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        PediaDetialImgDean.ReplylistEntity baseinfo_bean = getItem(position);

        //图片单个标题
        String content =baseinfo_bean.getBaseinfo().getContent();

        // Empty captions are cleared explicitly so a recycled row does not keep the old text.
        if (!TextUtils.isEmpty(content)) {
            holder.txt_tip.setText(content);
        }else{
            holder.txt_tip.setText("");
        }
        //图片地址
       String  img=baseinfo_bean.getBaseinfo().getImg();
        if(!TextUtils.isEmpty(img)){
            FrescoUtils.showImage(holder.img_content,img);
        }else{

            // A missing image address shows the default loading background instead of the recycled
            // row's previous picture.
            holder.img_content.setImageResource(R.mipmap.default_loading_bg);
        }

        // A new listener replaces the old one on every bind, so a recycled row reports its current
        // position, not the one it was first created for.
        holder.img_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               EventPediaImg ev= new EventPediaImg();
                // flag is set to 1 before posting, and position carries the tapped row's index.
                ev.flag=1;
                ev.position=position;
                EventBus.getDefault().post(ev);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        /**
         * 图片标题
         */
        @Bind(R.id.txt_tip)
        TextView txt_tip;

        //单个图片
        @Bind(R.id.img_content)
        SimpleDraweeView img_content;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
