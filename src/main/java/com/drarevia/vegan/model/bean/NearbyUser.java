/*
 * Carries one nearby user's profile: uid, nickname, avatar, signature, birthday, gender, diet
 * type, interest, a position and an update time. Every member only stores or returns a field, with
 * no parsing, so Birthday, Gender and UpdateTime stay raw strings.
 */
package com.drarevia.vegan.model.bean;

public class NearbyUser {

	private String Birthday;
	private String Nickname;
	private String Interest;
	private String Gender;
	private String DietType;
	private String Avatar;
	/**
	 * Latitude and Longitude read 0.0 until set, so an unset position looks like a real point at
	 * 0.0, 0.0.
	 */
	private double Latitude;
	private String UpdateTime;
	private double Longitude;
	private String Uid;
	private String Signature;
	public String getSignature() {
		return Signature;
	}
	/**
	 * The parameter differs from the field only in case, so the bare assignment reaches the field
	 * without this.
	 */
	public void setSignature(String signature) {
		Signature = signature;
	}
	public void setBirthday(String Birthday){
		this.Birthday = Birthday;
	}
	public String getBirthday(){
		return Birthday;
	}
	public void setNickname(String Nickname){
		this.Nickname = Nickname;
	}
	public String getNickname(){
		return Nickname;
	}
	public void setInterest(String Interest){
		this.Interest = Interest;
	}
	public String getInterest(){
		return Interest;
	}
	public void setGender(String Gender){
		this.Gender = Gender;
	}
	public String getGender(){
		return Gender;
	}
	public void setDietType(String DietType){
		this.DietType = DietType;
	}
	public String getDietType(){
		return DietType;
	}
	public void setAvatar(String Avatar){
		this.Avatar = Avatar;
	}
	public String getAvatar(){
		return Avatar;
	}
	public void setLatitude(double Latitude){
		this.Latitude = Latitude;
	}
	public double getLatitude(){
		return Latitude;
	}
	public void setUpdateTime(String UpdateTime){
		this.UpdateTime = UpdateTime;
	}
	public String getUpdateTime(){
		return UpdateTime;
	}
	public void setLongitude(double Longitude){
		this.Longitude = Longitude;
	}
	public double getLongitude(){
		return Longitude;
	}
	public void setUid(String Uid){
		this.Uid = Uid;
	}
	public String getUid(){
		return Uid;
	}
}
