/*
 * Renders online-question rows with a title, the posting date as month and day, a shortened
 * nickname, the poster's avatar and the reply count. Every field gets either data or an explicit
 * blank or default, since rows are recycled through a ViewHolder stored in the view tag.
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
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.bean.jsonbean.PediaOnlinequestionInfo;
import com.drarevia.vegan.util.TimeUtil;

public class PediaOnlinequesitonAdapter extends VeganBaseAdapter<PediaOnlinequestionInfo.PostlistEntity> {

	public PediaOnlinequesitonAdapter(Context context) {
		super(context);

	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();		
		} else {	
			convertView = inflater.inflate(R.layout.adpter_online_question, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}		
		
		PediaOnlinequestionInfo.PostlistEntity baseinfo_bean=getItem(position);	
		//内容
		String content=baseinfo_bean.getBaseinfo().getTitle();
		if (!TextUtils.isEmpty(content)){
			holder.text_content.setText(content);
		}else {
			holder.text_content.setText("");
		}
		//日期
		String date=baseinfo_bean.getBaseinfo().getCreateTime();	
		// A non-empty creation time is handed to TimeUtil, and only its month-and-day form is
		// shown.
		if (!TextUtils.isEmpty(date)){
			TimeUtil timeUtil =new   TimeUtil(date);
			holder.text_date.setText(timeUtil.getMonthAndDay());
		}else {
			holder.text_date.setText("");	
		}
		
		//昵称
		String  nickname=baseinfo_bean.getBaseinfo().getPosterNickname();
		
		if(!TextUtils.isEmpty(nickname)){
			// Names longer than 9 characters keep their first 9 plus an ellipsis: a 12-character
			// name shows 9 characters and "..."; a name of exactly 9 is shown whole.
			if(nickname.length()>9){
				holder.text_nickname.setText(nickname.substring(0,9)+"...");
			}else{
				holder.text_nickname.setText(nickname);
			}

		}else{
			holder.text_nickname.setText("");
		}
		
		//头像
		String header=baseinfo_bean.getBaseinfo().getPosterAvatar();
		
		// A missing avatar falls back to the default avatar resource, replacing any recycled
		// image.
		if(!TextUtils.isEmpty(header)){
			FrescoUtils.showImage(holder.image_header, header);
		}else{
			holder.image_header.setImageResource(R.mipmap.default_avatar);
		}
		
		//评论数目
		String comment=Integer.toString(baseinfo_bean.getBaseinfo().getReplyTimes());
		
		// Integer.toString gives at least one digit, so a count of 0 shows as 0.
		if(!TextUtils.isEmpty(comment)){
			holder.text_comment.setText(comment);
		}else{
			holder.text_comment.setText("");
		}
		return convertView;
	}
	
	static class ViewHolder {	
        /**
         * 要提问内容
         */
        @Bind(R.id.text_content)
        TextView text_content;
		 /**
         * 日期
         */
		@Bind(R.id.text_date)
		TextView text_date;
		/**
		 * 头像
		 */
        @Bind(R.id.image_header)
		SimpleDraweeView  image_header;
		/**
		 * userNickName
		 */
		@Bind(R.id.text_nickname)
		TextView text_nickname;
		 /**
         * 评论数目
         */
		@Bind(R.id.text_comment)
		TextView text_comment;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
	}
}
