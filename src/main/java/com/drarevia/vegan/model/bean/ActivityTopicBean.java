/*
 * Carries one topic post tied to an activity by ActivityUUID, with poster details, counters, text,
 * a map position and two image lists. Unlike ActivityBean it is not Serializable and exposes the
 * lists as ArrayList, so a List of another kind cannot be set.
 */
package com.drarevia.vegan.model.bean;

import java.util.ArrayList;

public class ActivityTopicBean {

	private int TopFlag;
	private int ReplyTimes;
	private String Subject;
	private String PostUUID;
	private String Title;
	/**
	 * PostID is an int while PostUUID is a string; both are kept and neither is derived from the
	 * other.
	 */
	private int PostID;
	private String City;
	private int ImageCount;
	private String PosterNickname;
	private String PosterAvatar;
	private String CreateTime;
	private int ViewTimes;
	private String PosterID;
	private String LastReplyTime;
	/**
	 * Latitude and Longitude are doubles defaulting to 0.0, so an unset position reads as 0.0, 0.0
	 * and cannot be told apart from a real one at that point.
	 */
	private double Latitude;
	private double Longitude;
	private int PraiseTimes;
	private String Content;
	/**
	 * ActivityUUID is stored as given; nothing here checks its format or that the activity exists.
	 */
	private String ActivityUUID;
	private ArrayList<String> largeimagelist;
	private ArrayList<String> imagelist;
	
	/**
	 * Setters take parameters named exactly like the fields, so this. is needed; without it the
	 * parameter would be assigned to itself and the field left unchanged.
	 */
	public void setTopFlag(int TopFlag){
		this.TopFlag = TopFlag;
	}
	public int getTopFlag(){
		return TopFlag;
	}
	public void setReplyTimes(int ReplyTimes){
		this.ReplyTimes = ReplyTimes;
	}
	public int getReplyTimes(){
		return ReplyTimes;
	}
	public void setSubject(String Subject){
		this.Subject = Subject;
	}
	public String getSubject(){
		return Subject;
	}
	public void setPostUUID(String PostUUID){
		this.PostUUID = PostUUID;
	}
	public String getPostUUID(){
		return PostUUID;
	}
	public void setTitle(String Title){
		this.Title = Title;
	}
	public String getTitle(){
		return Title;
	}
	public void setPostID(int PostID){
		this.PostID = PostID;
	}
	public int getPostID(){
		return PostID;
	}
	public void setCity(String City){
		this.City = City;
	}
	public String getCity(){
		return City;
	}
	public void setImageCount(int ImageCount){
		this.ImageCount = ImageCount;
	}
	public int getImageCount(){
		return ImageCount;
	}
	public void setPosterNickname(String PosterNickname){
		this.PosterNickname = PosterNickname;
	}
	public String getPosterNickname(){
		return PosterNickname;
	}
	public void setPosterAvatar(String PosterAvatar){
		this.PosterAvatar = PosterAvatar;
	}
	public String getPosterAvatar(){
		return PosterAvatar;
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
	public void setPosterID(String PosterID){
		this.PosterID = PosterID;
	}
	public String getPosterID(){
		return PosterID;
	}
	public void setLastReplyTime(String LastReplyTime){
		this.LastReplyTime = LastReplyTime;
	}
	public String getLastReplyTime(){
		return LastReplyTime;
	}
	public void setLatitude(double Latitude){
		this.Latitude = Latitude;
	}
	public double getLatitude(){
		return Latitude;
	}
	public void setLongitude(double Longitude){
		this.Longitude = Longitude;
	}
	public double getLongitude(){
		return Longitude;
	}
	public void setPraiseTimes(int PraiseTimes){
		this.PraiseTimes = PraiseTimes;
	}
	public int getPraiseTimes() {
		return PraiseTimes;
	}
	public void setContent(String Content){
		this.Content = Content;
	}
	public String getContent(){
		return Content;
	}
	public void setActivityUUID(String ActivityUUID){
		this.ActivityUUID = ActivityUUID;
	}
	public String getActivityUUID(){
		return ActivityUUID;
	}
	public void setLargeimagelist(ArrayList<String> largeimagelist){
		this.largeimagelist = largeimagelist;
	}
	/**
	 * Returns the live list, so a caller adding or removing entries changes this bean directly.
	 */
	public ArrayList<String> getLargeimagelist(){
		return largeimagelist;
	}
	public void setImagelist(ArrayList<String> imagelist){
		this.imagelist = imagelist;
	}
	public ArrayList<String> getImagelist(){
		return imagelist;
	}
}
