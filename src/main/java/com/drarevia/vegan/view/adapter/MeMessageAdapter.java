/*
 * Fills one list row per private message. The content excerpt and the date come straight from the
 * entity, while the other party's avatar and nickname are fetched through MeNetApi.getMeUser and
 * written when the reply arrives. The holder's item field records which entity the row currently
 * shows. Each callback compares it with the entity the request was started for and drops its
 * result once the recycled row has moved on. Name and avatar are cleared before each request so an
 * earlier user's data is not shown in the meantime.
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
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MemessageBean;
import com.drarevia.vegan.model.bean.jsonbean.MeuserBean;

public class MeMessageAdapter extends VeganBaseAdapter<MemessageBean.PrivatemessagelistEntity> {

    public MeMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.adapter_me_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MemessageBean.PrivatemessagelistEntity baseInfo = getItem(position);

        String text = baseInfo.getContent();
        // Content longer than 15 characters is cut to its first 15 characters plus an ellipsis.
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > 15)
                holder.txt_content.setText(text.substring(0,15)+"...");
            else
                holder.txt_content.setText(text);
        }

        final ViewHolder viewHolder = holder;
        final MemessageBean.PrivatemessagelistEntity entity = baseInfo;
        viewHolder.item = entity;
        viewHolder.txt_name.setText("");
        viewHolder.img_header.setImageURI((Uri) null);

        // The other party is the sender when the signed-in user is the destination, otherwise the
        // destination. With own uid u1, a message from u2 to u1 fetches u2, and a message from u1
        // to u2 also fetches u2.
        String PosterId = UserUtil.getUser().getUid();
        if (baseInfo.getDestUid().equals(PosterId)) {
            MeNetApi.getMeUser(baseInfo.getSrcUid(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    // This is a reference comparison, so a reply for an entity the holder no
                    // longer shows is ignored.
                    if (viewHolder.item != entity)
                        return;
                    // The reply is cast to MeuserBean, which assumes getMeUser delivers a user
                    // bean. Avatar and name are set only when non-empty; otherwise the values
                    // cleared earlier remain.
                    if (result.isSucc() && result.getCause() != null) {
                        MeuserBean user = (MeuserBean) result;

                        if (!TextUtils.isEmpty(user.getHeadimageurl()))
                            FrescoUtils.showImage(viewHolder.img_header, user.getHeadimageurl());

                        if (!TextUtils.isEmpty(user.getNickname())) {
                            if (user.getNickname().length() > 9)
                                viewHolder.txt_name.setText(user.getNickname().substring(0,9)+"...");
                            else
                                viewHolder.txt_name.setText(user.getNickname());
                        }
                    }
                }
            });
        } else {
            // Same handling as above, applied to the destination user.
            MeNetApi.getMeUser(baseInfo.getDestUid(), new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    if (viewHolder.item != entity)
                        return;
                    if (result.isSucc() && result.getCause() != null) {
                        MeuserBean user = (MeuserBean) result;

                        if (!TextUtils.isEmpty(user.getHeadimageurl()))
                            FrescoUtils.showImage(viewHolder.img_header, user.getHeadimageurl());

                        if (!TextUtils.isEmpty(user.getNickname())) {
                            if (user.getNickname().length() > 9)
                                viewHolder.txt_name.setText(user.getNickname().substring(0,9)+"...");
                            else
                                viewHolder.txt_name.setText(user.getNickname());
                        }
                    }
                }
            });
        }

        text = baseInfo.getTime();
        // The date is the text before the first space of the message time.
        if (!TextUtils.isEmpty(text))
            holder.txt_date.setText(text.substring(0,text.indexOf(" ")));

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.txt_content)
        TextView txt_content;
        @Bind(R.id.img_header)
        SimpleDraweeView img_header;
        @Bind(R.id.txt_name)
        TextView txt_name;
        @Bind(R.id.txt_date)
        TextView txt_date;
        /**
         * The entity last bound to this holder, read by the network callbacks to detect reuse.
         */
        MemessageBean.PrivatemessagelistEntity item;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
