/*
 * Fills list rows for reply entries: the poster avatar, the replier's nickname, the reply text and
 * the date, plus the text and first image of the parent post the reply belongs to. getView reuses
 * a row view and its ViewHolder through the view tag and sets the fields it can read from the
 * entry at once. It also starts a network request for the current user's posts, and the callback
 * finds the parent post by UUID and fills the topic area. The PostUUID stored as a tag on
 * txt_topic is the state that getView and that callback share.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MereplyBean;
import com.drarevia.vegan.model.bean.jsonbean.Metopicbean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;

public class MereplyAdapter extends VeganBaseAdapter<MereplyBean.ReplylistEntity> {

    public MereplyAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is final so that the asynchronous callback below can write into it.
        final ViewHolder holder;
        if (convertView != null) {
            // A recycled row already carries its holder as a tag; only new rows are inflated and
            // bound.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_mereply, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final MereplyBean.ReplylistEntity baseInfo = getItem(position);
        final MereplyBean.ReplylistEntity.BaseinfoEntity entity = baseInfo.getBaseinfo();
        //for header image
        String mereplyAvatar = entity.getPosterAvatar();
        if (!TextUtils.isEmpty(mereplyAvatar)) {
            FrescoUtils.showImage(holder.img_header, mereplyAvatar);
        } else {
            holder.img_header.setImageResource(R.mipmap.default_avatar);
        }
        //for name
        String mereplyName = entity.getReplyerNickname();
        if (!TextUtils.isEmpty(mereplyName)) {
            // Names over nine characters are cut to nine plus an ellipsis, so a 12-character name
            // shows its first 9 characters followed by "...".
            if (mereplyName.length() > 9) {
                holder.txt_name.setText(mereplyName.substring(0, 9) + "...");
            } else {
                holder.txt_name.setText(mereplyName);
            }
        } else {
            // With no name the row shows a single space, which replaces any name left from a
            // recycled row.
            holder.txt_name.setText(" ");
        }
        //for topic
        final String PostUUID = entity.getFatherPostUUID();
        UserBean user = UserUtil.getUser();
        // Every getView call sends one request for the user's posts, among them the parent post.
        // The callback fills this holder's topic views when the request finishes, if the row
        // still shows the same parent post.
        holder.txt_topic.setTag(PostUUID);
        // The topic area is reset before the request, so a recycled row does not show the previous
        // reply's post while it waits. It stays hidden if no matching post arrives.
        holder.txt_topic.setText("");
        holder.img_content.setVisibility(View.GONE);
        holder.ln.setVisibility(View.GONE);
        MeNetApi.getMeTopic(user.getUid(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // Drops the response when the row has since been reused for a reply to another
                // post, because the tag then holds a different UUID.
                if (!TextUtils.equals(PostUUID, (String) holder.txt_topic.getTag())) {
                    return;
                }
                if (result.isSucc()) {
                    Metopicbean bean = (Metopicbean) result;
                    // isSucc alone is not enough: a null cause or a missing post list also leaves
                    // the topic area empty.
                    if (result.getCause() == null || bean.getPostlist() == null) {
                        return;
                    }
                    // Every post in the list whose UUID matches is written into the row.
                    for (int postIndex = 0; postIndex < bean.getPostlist().size(); postIndex++) {
                        if (PostUUID.equals(bean.getPostlist().get(postIndex).getBaseinfo().getPostUUID())) {
                            String string = bean.getPostlist().get(postIndex).getBaseinfo().getContent();
                            // Content over 50 characters is cut to 47 plus "...", which keeps the
                            // shown text at 50; a 60-character post shows its first 47 characters
                            // and the ellipsis.
                            if (string.length() > 50) {
                                holder.txt_topic.setText(string.substring(0, 47) + "...");
                            } else {
                                holder.txt_topic.setText(string);
                            }
                            if (bean.getPostlist().get(postIndex).getBaseinfo().getImageCount() > 0) {
                                String topicPic = bean.getPostlist().get(postIndex).getBaseinfo().getLargeimagelist().get(0).toString();
                                // The first large image is shown only when its string is non-empty
                                // and contains "http"; otherwise the image view stays hidden.
                                if (!TextUtils.isEmpty(topicPic) && topicPic.contains("http")) {
                                    holder.img_content.setVisibility(View.VISIBLE);
                                    FrescoUtils.showImage(holder.img_content, topicPic);
                                } else {
                                    holder.img_content.setVisibility(View.GONE);
                                }
                            } else {
                                holder.img_content.setVisibility(View.GONE);
                            }
                            // The container stays hidden only when the post has neither text nor
                            // images.
                            if (TextUtils.isEmpty(string) && bean.getPostlist().get(postIndex).getBaseinfo().getImageCount() == 0) {
                                holder.ln.setVisibility(View.GONE);
                            } else {
                                holder.ln.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });

        //for date
        String date=entity.getCreateTime();
        if(!TextUtils.isEmpty(date)){
            // Only the text before the first space of the creation time is shown, so a value "A B"
            // displays "A".
            holder.txt_date.setText(date.substring(0,date.indexOf(" ")));
        }
        //for content
        String mereplyContent=entity.getContent();
        holder.txt_title.setText(mereplyContent);
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.txt_name)
        TextView txt_name;
        @Bind(R.id.img_header)
        SimpleDraweeView img_header;
        @Bind(R.id.txt_date)
        TextView txt_date;
        @Bind(R.id.txt_topic)
        TextView txt_topic;
        @Bind(R.id.txt_title)
        TextView txt_title;
        @Bind(R.id.ln)
        LinearLayout ln;
        @Bind(R.id.img_content)
        SimpleDraweeView img_content;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
