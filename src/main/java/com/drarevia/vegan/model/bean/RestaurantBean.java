/*
 * Carries one restaurant entry as plain data: its post identity and author, contact details,
 * location as coordinates and as city, area and address text, counters, a score and two image
 * lists. It has no logic of its own. Each getter returns exactly what its setter last stored, and
 * unset fields keep Java defaults: null for objects and 0 or 0.0 for numbers. It implements
 * Serializable, so everything it holds, including both lists, must stay serializable for it to be
 * written out.
 */
package com.drarevia.vegan.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantBean implements Serializable {
    private String Address;
    private String PosterAvatar;
    private int PraiseTimes;
    /**
     * ServingPrice is text rather than a number, so comparing or summing prices requires parsing
     * it first.
     */
    private String ServingPrice;
    private String OpenDate;
    private String PosterID;
    /**
     * Latitude and Longitude default to 0.0 when never set. That is a real coordinate, so an unset
     * location cannot be told apart by value from one at 0,0.
     */
    private double Latitude;
    private String DietType;
    /**
     * PostID is an int and PostUUID a String. They are stored independently, and nothing here
     * checks that they refer to the same post.
     */
    private int PostID;
    private int ViewTimes;
    private String LastReplyTime;
    /**
     * ImageCount is not computed from imagelist. It holds whatever was set and can differ from the
     * list's size.
     */
    private int ImageCount;
    private String Phone;
    private String CreateTime;
    private String Title;
    private String ManagerMobile;
    private int ReplyTimes;
    private String PosterNickname;
    private String City;
    private double Longitude;
    private String Area;
    private int Score;
    /**
     * A plain int; no values are defined or validated here.
     */
    private int VisibleFlag;
    private String Content;
    /**
     * imagelist and largeimagelist are separate lists, with no enforced link between their sizes
     * or order.
     */
    private ArrayList<String> imagelist;
    private ArrayList<String> largeimagelist;
    private String FitmentStyle;
    private String PostUUID;

    public String getFitmentStyle() {
        return FitmentStyle;
    }

    public void setFitmentStyle(String fitmentStyle) {
        FitmentStyle = fitmentStyle;
    }

    public void setPostUUID(String PostUUID) {
        this.PostUUID = PostUUID;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setPosterAvatar(String PosterAvatar) {
        this.PosterAvatar = PosterAvatar;
    }

    public void setPraiseTimes(int PraiseTimes) {
        this.PraiseTimes = PraiseTimes;
    }

    public void setServingPrice(String ServingPrice) {
        this.ServingPrice = ServingPrice;
    }

    public void setOpenDate(String OpenDate) {
        this.OpenDate = OpenDate;
    }

    public void setPosterID(String PosterID) {
        this.PosterID = PosterID;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setDietType(String DietType) {
        this.DietType = DietType;
    }

    public void setPostID(int PostID) {
        this.PostID = PostID;
    }

    public void setViewTimes(int ViewTimes) {
        this.ViewTimes = ViewTimes;
    }

    public void setLastReplyTime(String LastReplyTime) {
        this.LastReplyTime = LastReplyTime;
    }

    public void setImageCount(int ImageCount) {
        this.ImageCount = ImageCount;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setManagerMobile(String ManagerMobile) {
        this.ManagerMobile = ManagerMobile;
    }

    public void setReplyTimes(int ReplyTimes) {
        this.ReplyTimes = ReplyTimes;
    }

    public void setPosterNickname(String PosterNickname) {
        this.PosterNickname = PosterNickname;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public void setVisibleFlag(int VisibleFlag) {
        this.VisibleFlag = VisibleFlag;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes show through this
     * bean.
     */
    public void setImagelist(ArrayList<String> imagelist) {
        this.imagelist = imagelist;
    }

    public void setLargeimagelist(ArrayList<String> largeimagelist) {
        this.largeimagelist = largeimagelist;
    }

    public String getPostUUID() {
        return PostUUID;
    }

    public String getAddress() {
        return Address;
    }

    public String getPosterAvatar() {
        return PosterAvatar;
    }

    public int getPraiseTimes() {
        return PraiseTimes;
    }

    public String getServingPrice() {
        return ServingPrice;
    }

    public String getOpenDate() {
        return OpenDate;
    }

    public String getPosterID() {
        return PosterID;
    }

    /**
     * To build a VLocation from this bean, pass getLatitude() first, since its constructor takes
     * latitude before longitude.
     */
    public double getLatitude() {
        return Latitude;
    }

    public String getDietType() {
        return DietType;
    }

    public int getPostID() {
        return PostID;
    }

    public int getViewTimes() {
        return ViewTimes;
    }

    public String getLastReplyTime() {
        return LastReplyTime;
    }

    public int getImageCount() {
        return ImageCount;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getTitle() {
        return Title;
    }

    public String getManagerMobile() {
        return ManagerMobile;
    }

    public int getReplyTimes() {
        return ReplyTimes;
    }

    public String getPosterNickname() {
        return PosterNickname;
    }

    public String getCity() {
        return City;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getArea() {
        return Area;
    }

    public int getScore() {
        return Score;
    }

    public int getVisibleFlag() {
        return VisibleFlag;
    }

    public String getContent() {
        return Content;
    }

    /**
     * Returns the stored list itself, which may be null. Changes made through it alter this bean.
     */
    public ArrayList<String> getImagelist() {
        return imagelist;
    }

    public ArrayList<String> getLargeimagelist() {
        return largeimagelist;
    }
}
