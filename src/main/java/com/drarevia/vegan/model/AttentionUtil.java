/*
 * Answers follow-relation questions about a list of AttentionBean records, always relative to the
 * user returned by UserUtil.getUser(). The two counts scan the whole list on each call, matching
 * the user's uid against FromUid for people followed and against ToUid for followers, so results
 * track the latest setList with nothing cached.
 */
package com.drarevia.vegan.model;

import android.text.TextUtils;

import com.drarevia.vegan.model.bean.AttentionBean;

import java.util.ArrayList;

public class AttentionUtil {

	private ArrayList<AttentionBean> list;

	public ArrayList<AttentionBean> getList() {
		return list;
	}

	public void setList(ArrayList<AttentionBean> list) {
		this.list = list;
	}

	/**
	 * 获取我关注了多少人
	 */
	public int getAttentionCount(){
		int count = 0;
		// A missing or empty list, or no current user, gives 0 before any uid is read.
		if(list == null || list.size() == 0 || UserUtil.getUser() == null){
			return count;
		}
		String uid = UserUtil.getUser().getUid();
		if(TextUtils.isEmpty(uid)){
			return count;
		}
		count = 0;
		for(AttentionBean o : list){
			// Example: entries A to B, A to C and B to A with uid A give 2 here and 1 in
			// getFansCount.
			if(o.getFromUid().equals(uid)){
				count++;
			}
		}
		return count;
	}
	
	/**
	 * 关注我的人数
	 */
	public int getFansCount(){
		int count = 0;
		if(list == null || list.size() == 0 || UserUtil.getUser() == null){
			return count;
		}
		String uid = UserUtil.getUser().getUid();
		if(TextUtils.isEmpty(uid)){
			return count;
		}
		count = 0;
		for(AttentionBean o : list){
			if(o.getToUid().equals(uid)){
				count++;
			}
		}
		return count;
	}
	
	/**
	 * 某人是否在我的关注列表里
	 */
	public boolean isAttention(String userId){
		if(list == null || list.size() == 0 || UserUtil.getUser() == null){
			return false;
		}
		
		// Matches on ToUid and my FromUid, and stops at the first hit.
		for(AttentionBean o : list){
			if(o.getToUid().equals(userId) && o.getFromUid().equals(UserUtil.getUser().getUid())){
				return true;
			}
		}
		
		return false;
	}
}
