/*
 * Holds one comment's data: the replyer's id, nickname and avatar, the title, text and score,
 * view, praise and reply counters, and two image lists, plus FatherPostUUID and FatherReplyID. It
 * is pure data with no checks. Unlike RestaurantBean it does not implement Serializable, so Java
 * serialization of it, or of an object holding it, throws NotSerializableException.
 */
package com.drarevia.vegan.model.bean;

import java.util.ArrayList;

public class RestaurantCommentBean {
    /**
     * FatherPostUUID is a String and FatherReplyID an int. They are stored separately, and nothing
     * here keeps them consistent.
     */
    private String FatherPostUUID;
    private int ReplyTimes;
    private String ReplyUUID;
    private int PostID;
    private String Title;
    private String ReplyerUUID;
    /**
     * ImageCount is stored separately from the lists and is not updated when they change.
     */
    private int ImageCount;
    private String PosterAvatar;
    private String ReplyerNickname;
    private String CreateTime;
    /**
     * ViewTimes, PraiseTimes and ReplyTimes are plain ints that change only through their setters;
     * nothing here increments them.
     */
    private int ViewTimes;
    private String LastReplyTime;
    private int PraiseTimes;
    private int FatherReplyID;
    private String Content;
    /**
     * Both lists may be null. Their getters return the stored references, so edits made through
     * them change this bean.
     */
    private ArrayList<String> largeimagelist;
    private ArrayList<String> imagelist;

    /**
     * A primitive, so a comment never given a score reads 0. No range is enforced.
     */
    private int Score;

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public void setFatherPostUUID(String FatherPostUUID) {
        this.FatherPostUUID = FatherPostUUID;
    }

    public void setReplyTimes(int ReplyTimes) {
        this.ReplyTimes = ReplyTimes;
    }

    public void setReplyUUID(String ReplyUUID) {
        this.ReplyUUID = ReplyUUID;
    }

    public void setPostID(int PostID) {
        this.PostID = PostID;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setReplyerUUID(String ReplyerUUID) {
        this.ReplyerUUID = ReplyerUUID;
    }

    public void setImageCount(int ImageCount) {
        this.ImageCount = ImageCount;
    }

    public void setPosterAvatar(String PosterAvatar) {
        this.PosterAvatar = PosterAvatar;
    }

    public void setReplyerNickname(String ReplyerNickname) {
        this.ReplyerNickname = ReplyerNickname;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setViewTimes(int ViewTimes) {
        this.ViewTimes = ViewTimes;
    }

    public void setLastReplyTime(String LastReplyTime) {
        this.LastReplyTime = LastReplyTime;
    }

    public void setPraiseTimes(int PraiseTimes) {
        this.PraiseTimes = PraiseTimes;
    }

    public void setFatherReplyID(int FatherReplyID) {
        this.FatherReplyID = FatherReplyID;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    /**
     * Keeps the caller's list without copying it.
     */
    public void setLargeimagelist(ArrayList<String> largeimagelist) {
        this.largeimagelist = largeimagelist;
    }

    public void setImagelist(ArrayList<String> imagelist) {
        this.imagelist = imagelist;
    }

    public String getFatherPostUUID() {
        return FatherPostUUID;
    }

    public int getReplyTimes() {
        return ReplyTimes;
    }

    public String getReplyUUID() {
        return ReplyUUID;
    }

    public int getPostID() {
        return PostID;
    }

    public String getTitle() {
        return Title;
    }

    public String getReplyerUUID() {
        return ReplyerUUID;
    }

    public int getImageCount() {
        return ImageCount;
    }

    public String getPosterAvatar() {
        return PosterAvatar;
    }

    public String getReplyerNickname() {
        return ReplyerNickname;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getViewTimes() {
        return ViewTimes;
    }

    public String getLastReplyTime() {
        return LastReplyTime;
    }

    public int getPraiseTimes() {
        return PraiseTimes;
    }

    public int getFatherReplyID() {
        return FatherReplyID;
    }

    public String getContent() {
        return Content;
    }

    public ArrayList<String> getLargeimagelist() {
        return largeimagelist;
    }

    public ArrayList<String> getImagelist() {
        return imagelist;
    }
}
