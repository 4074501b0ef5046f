/*
 * Describes one follow relation as two user snapshots, each side with uid, nickname, avatar,
 * signature and coordinates, plus an Id, a Time string and a ReadFlag. AttentionUtil reads only
 * FromUid and ToUid from it to count follows and followers.
 */
package com.drarevia.vegan.model.bean;

public class AttentionBean {

	private String ToAvatar;
	/**
	 * FromUid and ToUid are compared with String.equals against the current uid, so they must
	 * match it exactly, including case and whitespace.
	 */
	private String FromUid;
	/**
	 * The four coordinates are doubles that read 0.0 until set; nothing here checks their range.
	 */
	private double ToLatitude;
	private double FromLongitude;
	private double ToLongitude;
	private double FromLatitude;
	private String ToSignature;
	private String FromAvatar;
	private String FromNickname;
	private String ToNickname;
	/**
	 * Time is kept as text; no parsing or ordering of records by it happens here.
	 */
	private String Time;
	private String ToUid;
	private String FromSignature;
	private int Id;
	/**
	 * ReadFlag is a bare int defaulting to 0; no constants or checks here limit its values.
	 */
	private int ReadFlag;
	public void setToAvatar(String ToAvatar){
		this.ToAvatar = ToAvatar;
	}
	public String getToAvatar(){
		return ToAvatar;
	}
	public void setFromUid(String FromUid){
		this.FromUid = FromUid;
	}
	public String getFromUid(){
		return FromUid;
	}
	public void setToLatitude(double ToLatitude){
		this.ToLatitude = ToLatitude;
	}
	public double getToLatitude() {
		return ToLatitude;
	}
	public void setFromLongitude(double FromLongitude){
		this.FromLongitude = FromLongitude;
	}
	public double getFromLongitude(){
		return FromLongitude;
	}
	public void setToLongitude(double ToLongitude){
		this.ToLongitude = ToLongitude;
	}
	public double getToLongitude(){
		return ToLongitude;
	}
	public void setFromLatitude(double FromLatitude){
		this.FromLatitude = FromLatitude;
	}
	public double getFromLatitude(){
		return FromLatitude;
	}
	public void setToSignature(String ToSignature){
		this.ToSignature = ToSignature;
	}
	public String getToSignature(){
		return ToSignature;
	}
	public void setFromAvatar(String FromAvatar){
		this.FromAvatar = FromAvatar;
	}
	public String getFromAvatar(){
		return FromAvatar;
	}
	public void setFromNickname(String FromNickname){
		this.FromNickname = FromNickname;
	}
	public String getFromNickname(){
		return FromNickname;
	}
	public void setToNickname(String ToNickname){
		this.ToNickname = ToNickname;
	}
	public String getToNickname(){
		return ToNickname;
	}
	public void setTime(String Time){
		this.Time = Time;
	}
	public String getTime(){
		return Time;
	}
	public void setToUid(String ToUid){
		this.ToUid = ToUid;
	}
	public String getToUid(){
		return ToUid;
	}
	public void setFromSignature(String FromSignature){
		this.FromSignature = FromSignature;
	}
	public String getFromSignature(){
		return FromSignature;
	}
	public void setId(int Id){
		this.Id = Id;
	}
	public int getId(){
		return Id;
	}
	public void setReadFlag(int ReadFlag){
		this.ReadFlag = ReadFlag;
	}
	public int getReadFlag(){
		return ReadFlag;
	}
}
