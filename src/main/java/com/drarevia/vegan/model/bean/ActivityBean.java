/*
 * Carries the data of one activity post: counters, poster details, text, venue, time, a
 * participant limit and two string lists of images. Every member only gets or sets a field, with
 * no validation, conversion or copying, so ints stay 0 and strings and lists stay null until set.
 */
package com.drarevia.vegan.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can be written out with Java serialization; the lists must then
 * hold a serializable List implementation for that to succeed.
 */
public class ActivityBean implements Serializable{

	private int TopFlag;
	private int ReplyTimes;
	private int topiccount;
	private String Subject;
	private String PostUUID;
	private int onlinecount;
	private String Title;
	private int PostID;
	private String City;
	/**
	 * ImageCount is set on its own; nothing here keeps it equal to the size of imagelist or
	 * largeimagelist.
	 */
	private int ImageCount;
	private String PosterNickname;
	private String PosterAvatar;
	private int membercount;
	private String CreateTime;
	private int ViewTimes;
	private String PosterID;
	private String LastReplyTime;
	private String Label;
	private int PraiseTimes;
	private String Content;
	private String ActivityAdress;
	private String ActivityTime;
	/**
	 * The limit is stored beside membercount, but no code here compares the two or rejects members
	 * over the limit.
	 */
	private int LimitPersonCount;
	
	/**
	 * The two image lists are independent; this class does not tie their lengths or order
	 * together.
	 */
	private List<String> largeimagelist;
	private List<String> imagelist;
	
	public int getLimitPersonCount() {
		return LimitPersonCount;
	}
	/**
	 * The parameter name differs from the field only in case, so the bare assignment reaches the
	 * field; the setters below use this. because their parameters share the field's exact name.
	 */
	public void setLimitPersonCount(int limitPersonCount) {
		LimitPersonCount = limitPersonCount;
	}
	public String getActivityAdress() {
		return ActivityAdress;
	}
	public void setActivityAdress(String activityAdress) {
		ActivityAdress = activityAdress;
	}
	public String getActivityTime() {
		return ActivityTime;
	}
	public void setActivityTime(String activityTime) {
		ActivityTime = activityTime;
	}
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
	public void setTopiccount(int topiccount){
		this.topiccount = topiccount;
	}
	public int getTopiccount(){
		return topiccount;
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
	public void setOnlinecount(int onlinecount){
		this.onlinecount = onlinecount;
	}
	public int getOnlinecount(){
		return onlinecount;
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
	public void setMembercount(int membercount){
		this.membercount = membercount;
	}
	public int getMembercount(){
		return membercount;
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
	public void setLabel(String Label){
		this.Label = Label;
	}
	public String getLabel(){
		return Label;
	}
	public void setPraiseTimes(int PraiseTimes){
		this.PraiseTimes = PraiseTimes;
	}
	public int getPraiseTimes(){
		return PraiseTimes;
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
	/**
	 * Returns the stored list itself, so changes the caller makes appear in this bean and in
	 * anything else holding it.
	 */
	public List<String> getLargeimagelist(){
		return largeimagelist;
	}
	public void setImagelist(List<String> imagelist){
		this.imagelist = imagelist;
	}
	public List<String> getImagelist(){
		return imagelist;
	}
	
	
}
