/*
 * Fills the rows of a follow list. The date comes straight from the item, while signature, gender,
 * nickname and avatar are loaded asynchronously by requesting a user profile through MeNetApi. The
 * profile fetched is the item's target user unless that is the signed-in user, in which case the
 * source user is fetched instead. A recycled row may be rebound before an earlier request returns,
 * so each request records its uid in the holder's requestedUid, and the callback writes to the row
 * only if that uid still matches.
 */
package com.drarevia.vegan.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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
import com.drarevia.vegan.model.bean.jsonbean.MeAttentionBean;
import com.drarevia.vegan.model.bean.jsonbean.MeuserBean;

public class MeAttentionsAdapter extends VeganBaseAdapter<MeAttentionBean.AttentionlistEntity> {

    public MeAttentionsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_mefriends_data, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        MeAttentionBean.AttentionlistEntity baseinfo =
                getItem(position);

        String time = baseinfo.getTime();
        // The date shown is the text before the first space of the time; a time without a space
        // makes indexOf return -1, and substring then throws.
        if (!TextUtils.isEmpty(time)) {
            String newtime = time.substring(0, time.indexOf(" "));
            holder.txt_date.setText(newtime);
        }

        final String uid = baseinfo.getToUid();
        // Clearing requestedUid first means callbacks still pending for this row's earlier item
        // are discarded even when no new request is made.
        holder.requestedUid = null;
        // When the target uid differs from the signed-in user's uid, the target's profile is
        // shown; a null uid also takes this branch and is then skipped by the empty check.
        if (!UserUtil.getUser().getUid().equals(uid)) {
            if (!TextUtils.isEmpty(uid)) {
                // The holder is copied into a final local so the anonymous callback can reach it.
                final ViewHolder capturedHolder = holder;
                holder.requestedUid = uid;
                MeNetApi.getMeUser(uid, new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase jsonBean) {
                        // The callback ignores a failed response, and also one for a uid the row
                        // no longer shows.
                        if (jsonBean.isSucc() && uid.equals(capturedHolder.requestedUid)) {
                            MeuserBean meuserBean = (MeuserBean) jsonBean;
                            String signature = meuserBean.getSignature();
                            if (!TextUtils.isEmpty(signature)) {
                                capturedHolder.txt_content.setText(signature);
                            } else {
                                capturedHolder.txt_content.setText("");
                            }
                            String gender = meuserBean.getGender();
                            // In this branch only "male" unchecks the sex button; null or any
                            // other value checks it.
                            if (gender != null && gender.equals("male")) {
                                capturedHolder.rdo_sex.setChecked(false);
                            } else {
                                capturedHolder.rdo_sex.setChecked(true);
                            }
                            String name = meuserBean.getNickname();
                            if (!TextUtils.isEmpty(name)) {
                                if (name.length() > 9) {
                                    capturedHolder.txt_name.setText(name.substring(0, 9) + "...");
                                } else {
                                    capturedHolder.txt_name.setText(name);
                                }

                            } else {
                                // A fixed placeholder text is shown when the profile has no
                                // nickname.
                                capturedHolder.txt_name.setText("没有昵称");
                            }
                            String headerImg = meuserBean.getHeadimageurl();
                            if (!TextUtils.isEmpty(headerImg)) {
                                FrescoUtils.showImage(capturedHolder.img_header, headerImg);
                            } else {
                                // An empty head image URL falls back to the bundled default
                                // avatar.
                                capturedHolder.img_header.setImageResource(R.mipmap.default_avatar);
                            }
                        }
                    }
                });
            }
        } else {
            // When the target is the signed-in user, the source user's profile is fetched instead;
            // if the source is also the signed-in user, no request is made.
            final String fromUid = baseinfo.getFromUid();
            if (!TextUtils.isEmpty(fromUid) && !UserUtil.getUser().getUid().equals(fromUid)) {
                final ViewHolder capturedHolder = holder;
                holder.requestedUid = fromUid;
                MeNetApi.getMeUser(fromUid, new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase jsonBean) {
                        if (jsonBean.isSucc() && fromUid.equals(capturedHolder.requestedUid)) {
                            MeuserBean meuserBean = (MeuserBean) jsonBean;
                            String signature = meuserBean.getSignature();
                            if (!TextUtils.isEmpty(signature)) {
                                capturedHolder.txt_content.setText(signature);
                            } else {
                                capturedHolder.txt_content.setText("");
                            }
                            String gender = meuserBean.getGender();
                            // Unlike the branch above, a null or empty gender unchecks the button
                            // here; only a non-empty value other than "male" checks it.
                            if (meuserBean.getGender() != null && gender != null && !TextUtils.isEmpty(gender)) {
                                if (gender.equals("male")) {
                                    capturedHolder.rdo_sex.setChecked(false);
                                } else {
                                    capturedHolder.rdo_sex.setChecked(true);
                                }
                            } else {
                                capturedHolder.rdo_sex.setChecked(false);
                            }
                            String name = meuserBean.getNickname();
                            if (!TextUtils.isEmpty(name)) {
                                if (name.length() > 9) {
                                    capturedHolder.txt_name.setText(name.substring(0, 9) + "...");
                                } else {
                                    capturedHolder.txt_name.setText(name);
                                }
                            } else {
                                capturedHolder.txt_name.setText("没有昵称");
                            }
                            String headerImg = meuserBean.getHeadimageurl();
                            if (!TextUtils.isEmpty(headerImg)) {
                                FrescoUtils.showImage(capturedHolder.img_header, headerImg);
                            } else {
                                capturedHolder.img_header.setImageResource(R.mipmap.default_avatar);
                            }
                        }
                    }
                });
            }
        }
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
        @Bind(R.id.rdo_sex)
        RadioButton rdo_sex;
        /**
         * Uid of the latest profile request made for this row, or null when none was made; the
         * callbacks compare against it to drop late responses.
         */
        String requestedUid;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
