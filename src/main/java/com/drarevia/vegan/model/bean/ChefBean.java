/*
 * Carries one chef profile: description, two style slots, a kitchen count, nickname, avatar,
 * follower count, level, uid and a recent-time string. It is Serializable, and every field is a
 * String or int.
 */
package com.drarevia.vegan.model.bean;

import java.io.Serializable;

public class ChefBean implements Serializable{

	private String Description;
	private String Style1;
	private int KitchenCount;
	private String Style2;
	private String Nickname;
	private String PosterAvatar;
	/**
	 * FansCount is a stored number, not derived from an attention list the way
	 * UserUtil.getFansCount is, so the two can differ.
	 */
	private int FansCount;
	private int Level;
	private String Uid;
	/**
	 * RecentTime is plain text; nothing here parses or compares it.
	 */
	private String RecentTime;
	public void setDescription(String Description){
		this.Description = Description;
	}
	public String getDescription(){
		return Description;
	}
	public void setStyle1(String Style1){
		this.Style1 = Style1;
	}
	public String getStyle1(){
		return Style1;
	}
	public void setKitchenCount(int KitchenCount){
		this.KitchenCount = KitchenCount;
	}
	public int getKitchenCount(){
		return KitchenCount;
	}
	public void setStyle2(String Style2){
		this.Style2 = Style2;
	}
	public String getStyle2(){
		return Style2;
	}
	public void setNickname(String Nickname){
		this.Nickname = Nickname;
	}
	public String getNickname(){
		return Nickname;
	}
	public void setPosterAvatar(String PosterAvatar){
		this.PosterAvatar = PosterAvatar;
	}
	public String getPosterAvatar(){
		return PosterAvatar;
	}
	public void setFansCount(int FansCount){
		this.FansCount = FansCount;
	}
	public int getFansCount(){
		return FansCount;
	}
	public void setLevel(int Level){
		this.Level = Level;
	}
	public int getLevel(){
		return Level;
	}
	public void setUid(String Uid){
		this.Uid = Uid;
	}
	public String getUid(){
		return Uid;
	}
	public void setRecentTime(String RecentTime){
		this.RecentTime = RecentTime;
	}
	public String getRecentTime(){
		return RecentTime;
	}
}
