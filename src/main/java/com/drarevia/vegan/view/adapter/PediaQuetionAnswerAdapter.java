/*
 * Fills the rows of a list of question-and-answer replies, each with an avatar, nickname, short
 * date and content, plus an optional quoted parent reply. getView reuses a row's ViewHolder
 * through the view tag and fills the reply's own fields at once. When the reply has a positive
 * parent id, it asks PediaNetApi for the parent post's reply list and fills the quoted block from
 * the entry whose post id matches. That answer arrives later and rows are recycled, so the current
 * item is stored as the tag of rl_father, and the callback writes to the row only if that tag is
 * still the same item.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaQuestionanswerInfo;
import com.drarevia.vegan.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are PediaQuestionanswerInfo.ReplylistEntity values read through getItem. The inflater used
 * for new rows comes from VeganBaseAdapter.
 */
public class PediaQuetionAnswerAdapter extends VeganBaseAdapter<PediaQuestionanswerInfo.ReplylistEntity>{
    public PediaQuetionAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A non-null convertView was created here earlier, so its tag is already the matching
        // ViewHolder. Otherwise a new row is inflated into parent without being attached, and its
        // holder is stored as the tag.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_questionanswer, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final PediaQuestionanswerInfo.ReplylistEntity baseInfo = getItem(position);
        String strHolder = baseInfo.getBaseinfo().getContent();
        // Each of the reply's own fields is set in both branches, so a recycled row never shows
        // the previous item's content, date, nickname or avatar.
        if (!TextUtils.isEmpty(strHolder)){
            holder.text_content.setText(strHolder);
        }else {
            holder.text_content.setText("");
        }
        strHolder = baseInfo.getBaseinfo().getCreateTime();
        if (!TextUtils.isEmpty(strHolder)){
            TimeUtil timeUtil = new TimeUtil(strHolder);
            holder.text_date.setText(timeUtil.getMonthAndDay());
        }else {
            holder.text_date.setText("");
        }
        strHolder = baseInfo.getBaseinfo().getReplyerNickname();
        if (!TextUtils.isEmpty(strHolder)){
            // Nicknames longer than nine characters are cut to their first nine plus "...". For
            // example, a twelve-character name shows nine characters and the ellipsis, while a
            // nine-character name is shown whole.
            if (strHolder.length()>9){
                holder.text_nickname.setText(strHolder.substring(0,9)+"...");
            }else {
                holder.text_nickname.setText(strHolder);
            }
        }else {
            holder.text_nickname.setText("");
        }
        strHolder = baseInfo.getBaseinfo().getPosterAvatar();
        if (!TextUtils.isEmpty(strHolder)){
            FrescoUtils.showImage(holder.img_header, strHolder);
        } else {
            holder.img_header.setImageResource(R.mipmap.default_avatar);
        }
        // Records which item this row now shows. The network callback below compares against this
        // tag to drop answers meant for an item the row showed before it was recycled.
        holder.rl_father.setTag(baseInfo);
        final int FatherReplyID = baseInfo.getBaseinfo().getFatherReplyID();
        // A parent id of -1 or 0 hides the quoted block. Any other value shows it with cleared
        // placeholders, but only positive ids start a request, so for example -2 leaves a visible
        // but empty block.
        if (FatherReplyID != -1 && FatherReplyID != 0 ){
            // recycled rows may have had the quoted reply hidden
            holder.rl_father.setVisibility(View.VISIBLE);
            holder.img_header_father.setVisibility(View.VISIBLE);
            holder.text_content_father.setVisibility(View.VISIBLE);
            holder.text_nickname_father.setVisibility(View.VISIBLE);
            // The placeholders are set before the request so that parent data from a previous item
            // never shows while waiting. They also stay as they are if the request fails.
            holder.img_header_father.setImageResource(R.mipmap.default_avatar);
            holder.text_nickname_father.setText("");
            holder.text_date_father.setText("");
            holder.text_content_father.setText("");
            if (FatherReplyID > 0) {
                strHolder = baseInfo.getBaseinfo().getFatherPostUUID();
                final ViewHolder callbackHolder = holder ;
                // The parent is fetched by the parent post's UUID. The answer is a whole reply
                // list, which is then searched for the parent id.
                PediaNetApi.getPedaiQuestionAnswer(strHolder, new INetApi(){
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        // The row has been rebound to another item since the request started, so
                        // this result is for content no longer shown in this row and is ignored.
                        if (callbackHolder.rl_father.getTag() != baseInfo) {
                            return;
                        }
                        // On failure, or when the reply list is null, the placeholders set earlier
                        // stay as they are. The cast relies on this call returning a
                        // PediaQuestionanswerInfo on success.
                        if (result.isSucc()){
                            PediaQuestionanswerInfo replyInfo = (PediaQuestionanswerInfo) result;
                            if (replyInfo.getReplylist() !=null){
                                List<PediaQuestionanswerInfo.ReplylistEntity> replyInfos = new ArrayList<PediaQuestionanswerInfo.ReplylistEntity>();
                                boolean flag = false;
                                // The loop does not stop at the first match, so if several entries
                                // share the parent id, the last non-empty value for each field
                                // wins. Empty values keep the placeholder, such as the default
                                // avatar.
                                for (int i = 0; i<replyInfo.getReplylist().size();i++){
                                    if (replyInfo.getReplylist().get(i).getBaseinfo().getPostID() == FatherReplyID){
                                        flag = true;
                                        String fatherStr = replyInfo.getReplylist().get(i).getBaseinfo().getPosterAvatar();
                                        if (!TextUtils.isEmpty(fatherStr)){
                                            FrescoUtils.showImage(callbackHolder.img_header_father, fatherStr);
                                        }
                                        fatherStr = replyInfo.getReplylist().get(i).getBaseinfo().getReplyerNickname();
                                        if (!TextUtils.isEmpty(fatherStr)){
                                            if (fatherStr.length()>9){
                                                callbackHolder.text_nickname_father.setText(fatherStr.substring(0,9)+"...");
                                            }else {
                                                callbackHolder.text_nickname_father.setText(fatherStr);
                                            }
                                        }
                                        fatherStr = replyInfo.getReplylist().get(i).getBaseinfo().getCreateTime();
                                        if (!TextUtils.isEmpty(fatherStr)){
                                            TimeUtil fatherDate = new TimeUtil(fatherStr);
                                            callbackHolder.text_date_father.setText(fatherDate.getMonthAndDay());
                                        }
                                        fatherStr = replyInfo.getReplylist().get(i).getBaseinfo().getContent();
                                        if (!TextUtils.isEmpty(fatherStr)) {
                                            callbackHolder.text_content_father.setText(fatherStr);
                                        }
                                    }
                                }
                                // No entry matched the parent id. The avatar, content and nickname
                                // are hidden, and the date field shows a notice that the original
                                // reply was deleted; the next bind of this row makes these views
                                // visible again.
                                if (!flag){
                                    callbackHolder.img_header_father.setVisibility(View.GONE);
                                    callbackHolder.text_content_father.setVisibility(View.GONE);
                                    callbackHolder.text_nickname_father.setVisibility(View.GONE);
                                    callbackHolder.text_date_father.setText("（原评论已删除）");
                                }
                            }
                        }
                    }
                });

            }
        }else {
            // The reply has no parent, so the whole quoted block is hidden.
            holder.rl_father.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Holds the row's views so getView avoids repeated lookups. The first four fields belong to
     * the reply itself and the last five to the quoted parent block.
     */
    static class ViewHolder {
        @Bind(R.id.img_header)
        SimpleDraweeView img_header;
        @Bind(R.id.text_nickname)
        TextView text_nickname;
        @Bind(R.id.text_date)
        TextView text_date;
        @Bind(R.id.text_content)
        TextView text_content;

        @Bind(R.id.rl_father)
        RelativeLayout rl_father;
        @Bind(R.id.img_header_father)
        SimpleDraweeView img_header_father;
        @Bind(R.id.text_nickname_father)
        TextView text_nickname_father;
        @Bind(R.id.text_date_father)
        TextView text_date_father;
        @Bind(R.id.text_content_father)
        TextView text_content_father;
        /**
         * Fills the annotated fields from view, which must contain every bound id.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
