/*
 * Carries one reply, linked to other records by FatherPostUUID and FatherReplyID, with the
 * replier's uuid, nickname and avatar, counters, text and two image lists. It holds no logic;
 * every member stores or returns a field as given.
 */
package com.drarevia.vegan.model.bean;

import java.util.List;

public class CommentBean {

	/**
	 * FatherPostUUID is a string and FatherReplyID an int; nothing here checks them against each
	 * other.
	 */
	private String FatherPostUUID;
	private int ReplyTimes;
	private String ReplyUUID;
	private int PostID;
	private String Title;
	private String ReplyerUUID;
	private int ImageCount;
	/**
	 * The avatar field keeps the Poster prefix while the uuid and nickname use Replyer; all three
	 * are set separately.
	 */
	private String PosterAvatar;
	private String ReplyerNickname;
	private String CreateTime;
	private int ViewTimes;
	private String LastReplyTime;
	private int PraiseTimes;
	private int FatherReplyID;
	/**
	 * Content is stored as given; no trimming, length limit or escaping happens here.
	 */
	private String Content;
	/**
	 * The image lists are held by reference, so edits by whoever passed them in show through the
	 * getters.
	 */
	private List<String> largeimagelist;
	private List<String> imagelist;
	
	public void setFatherPostUUID(String FatherPostUUID){
		this.FatherPostUUID = FatherPostUUID;
	}
	public String getFatherPostUUID(){
		return FatherPostUUID;
	}
	/**
	 * ReplyTimes, ViewTimes and PraiseTimes default to 0 and are never incremented here; they
	 * change only through their setters.
	 */
	public void setReplyTimes(int ReplyTimes){
		this.ReplyTimes = ReplyTimes;
	}
	public int getReplyTimes(){
		return ReplyTimes;
	}
	public void setReplyUUID(String ReplyUUID){
		this.ReplyUUID = ReplyUUID;
	}
	public String getReplyUUID(){
		return ReplyUUID;
	}
	public void setPostID(int PostID){
		this.PostID = PostID;
	}
	public int getPostID(){
		return PostID;
	}
	public void setTitle(String Title){
		this.Title = Title;
	}
	public String getTitle(){
		return Title;
	}
	public void setReplyerUUID(String ReplyerUUID){
		this.ReplyerUUID = ReplyerUUID;
	}
	public String getReplyerUUID(){
		return ReplyerUUID;
	}
	public void setImageCount(int ImageCount){
		this.ImageCount = ImageCount;
	}
	public int getImageCount(){
		return ImageCount;
	}
	public void setPosterAvatar(String PosterAvatar){
		this.PosterAvatar = PosterAvatar;
	}
	public String getPosterAvatar(){
		return PosterAvatar;
	}
	public void setReplyerNickname(String ReplyerNickname){
		this.ReplyerNickname = ReplyerNickname;
	}
	public String getReplyerNickname(){
		return ReplyerNickname;
	}
	public void setCreateTime(String CreateTime){
		this.CreateTime = CreateTime;
	}
	public String getCreateTime(){
		return CreateTime;
	}
	public void setViewTimes(int ViewTimes){
		this.ViewTimes = ViewTimes;
	}
	public int getViewTimes(){
		return ViewTimes;
	}
	public void setLastReplyTime(String LastReplyTime){
		this.LastReplyTime = LastReplyTime;
	}
	public String getLastReplyTime(){
		return LastReplyTime;
	}
	public void setPraiseTimes(int PraiseTimes){
		this.PraiseTimes = PraiseTimes;
	}
	public int getPraiseTimes(){
		return PraiseTimes;
	}
	public void setFatherReplyID(int FatherReplyID){
		this.FatherReplyID = FatherReplyID;
	}
	public int getFatherReplyID(){
		return FatherReplyID;
	}
	public void setContent(String Content){
		this.Content = Content;
	}
	public String getContent(){
		return Content;
	}
	public void setLargeimagelist(List<String> largeimagelist){
		this.largeimagelist = largeimagelist;
	}
	public List<String> getLargeimagelist(){
		return largeimagelist;
	}
	/**
	 * Any List<String> is accepted and kept as is; an empty list and null both stay as given,
	 * since nothing here replaces them.
	 */
	public void setImagelist(List<String> imagelist){
		this.imagelist = imagelist;
	}
	/**
	 * The return type is List<?> although the field is List<String>: elements come back as Object.
	 */
	public List<?> getImagelist(){
		return imagelist;
	}
	
}
