/*
 * Holds the current user and one shared AttentionUtil in static fields, so all callers see the
 * same state. Both count methods return 0 until setAttentionList runs; that call creates the
 * AttentionUtil on first use and later only replaces its list.
 */
package com.drarevia.vegan.model;

import com.drarevia.vegan.model.bean.AttentionBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;

import java.util.ArrayList;

public class UserUtil {

	private static UserBean user;
	
	private static AttentionUtil attentionUtil;
	
	public static UserBean getUser(){
		return user;
	}
	
	public static void setUser(UserBean u){
		user = u;
	}
	
	public static void init() {
		user = new UserBean();
	}
	
	public static AttentionUtil getAttentionUtil(){
		return attentionUtil;
	}
	
	public static int getAttentionCount(){
		return attentionUtil == null ? 0 : attentionUtil.getAttentionCount();
	}
	
	public static int getFansCount(){
		return attentionUtil == null ? 0 : attentionUtil.getFansCount();
	}
	
	public static void setAttentionList(ArrayList<AttentionBean> list) {
		if(attentionUtil == null){
			attentionUtil = new AttentionUtil();
		}
		attentionUtil.setList(list);
	}
	
}
