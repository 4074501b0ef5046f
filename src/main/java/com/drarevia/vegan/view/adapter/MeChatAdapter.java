/*
 * Shows a private message list with two row layouts chosen by the message type. Type "0" uses the
 * to-message layout and any other type uses the from-message layout. getViewTypeCount and
 * getItemViewType make the list recycle rows only within the same type, so getView can rely on a
 * reused row's tag holding a holder for the right layout. For from-message rows the sender's
 * profile is requested, and its gender picks the bubble background.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MemessageBean;
import com.drarevia.vegan.model.bean.jsonbean.MeuserBean;

public class MeChatAdapter extends VeganBaseAdapter<MemessageBean.PrivatemessagelistEntity> {

    public MeChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {// 规定了view的类型个数
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MemessageBean.PrivatemessagelistEntity entity =
                getItem(position);
        String type = entity.getType();
        // Type "0" maps to 0 and every other string to 1; a null type throws here.
        return type.equals("0") ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemessageBean.PrivatemessagelistEntity entity =
                getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            if (getItemViewType(position) == 0) {// 不同类型的行使用不同的布局
                // The row is inflated without a parent, and its views are looked up by id once and
                // cached in the holder.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_to_msg, null);
                holder = new ViewHolder();
                holder.tv_date = (TextView) convertView.findViewById(R.id.id_to_msg_date);
                holder.tv_message = (TextView) convertView.findViewById(R.id.id_to_msg_info);
                holder.img_header = (SimpleDraweeView) convertView.findViewById(R.id.img_header);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_from_msg, null);
                holder = new ViewHolder();
                holder.tv_date = (TextView) convertView.findViewById(R.id.id_form_msg_date);
                holder.tv_message = (TextView) convertView.findViewById(R.id.id_from_msg_info);
                holder.img_header = (SimpleDraweeView) convertView.findViewById(R.id.img_header);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The date is the text before the first space of the time; a time without a space makes
        // substring fail with an end index of -1.
        holder.tv_date.setText(entity.getTime().substring(0, entity.getTime().indexOf(" ")));
        holder.tv_message.setText(entity.getContent());
        // Only from-message rows fetch the sender's profile: "male" sets the green background, and
        // any other value, including an empty gender, sets the pink one.
        if (getItemViewType(position) != 0) {
            String src_uid = entity.getSrcUid();
            if (!TextUtils.isEmpty(src_uid)) {
                final ViewHolder capturedHolder = holder;
                MeNetApi.getMeUser(src_uid, new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase jsonBean) {
                        if (jsonBean.isSucc()) {
                            MeuserBean meuserBean = (MeuserBean) jsonBean;
                            if (!TextUtils.isEmpty(meuserBean.getGender())) {
                                if ("male".equals(meuserBean.getGender().toString())) {
                                    capturedHolder.tv_message.setBackgroundResource(R.mipmap.green);
                                } else {
                                    capturedHolder.tv_message.setBackgroundResource(R.mipmap.pink);
                                }
                            } else {
                                capturedHolder.tv_message.setBackgroundResource(R.mipmap.pink);
                            }
                        }
                    }
                });
            }
        }
        // Both row types show the sender avatar taken directly from the message item.
        FrescoUtils.showImage(holder.img_header, entity.getSrcAvatar());
        return convertView;
    }

    /**
     * Holder filled by findViewById when the row is inflated and stored as the row's tag.
     */
    class ViewHolder {
        public TextView tv_date;
        public TextView tv_message;
        public SimpleDraweeView img_header;
    }
}
