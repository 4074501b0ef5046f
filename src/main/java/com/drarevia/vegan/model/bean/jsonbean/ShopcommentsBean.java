/*
 * Holds a list of reply records as plain data with no logic. Each record has one wrapper level, so
 * a value is reached as getReplylist().get(i).getBaseinfo() followed by a getter such as
 * getContent(). Any step in that chain can return null if the matching setter was never called, so
 * callers must check each level. Setters store the references they are given, and getters hand
 * back the same objects.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

/**
 * Adds only the reply list to whatever JsonBeanBase holds.
 */
public class ShopcommentsBean extends JsonBeanBase{

    /**
     * Stays null until setReplylist is called, and is not replaced with an empty list, so callers
     * must treat null and an empty list as separate cases.
     */
    private List<ReplylistEntity> replylist;

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through this bean.
     */
    public void setReplylist(List<ReplylistEntity> replylist) {
        this.replylist = replylist;
    }

    /**
     * Returns the stored list object, so callers that add or remove entries change this bean's
     * contents.
     */
    public List<ReplylistEntity> getReplylist() {
        return replylist;
    }

    /**
     * Wrapper with a single field; all reply data lives one level down in BaseinfoEntity.
     */
    public static class ReplylistEntity {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        /**
         * Int fields start at 0 and String fields at null, so an unset count reads the same as a
         * real zero. No setter checks its input: negative counts and empty strings are stored
         * unchanged.
         */
        public static class BaseinfoEntity {
            /**
             * FatherPostUUID (String) and FatherReplyID (int) are independent fields; nothing in
             * this class keeps them consistent with each other.
             */
            private String FatherPostUUID;
            private int ReplyTimes;
            private String ReplyUUID;
            private int PostID;
            private String Title;
            private String ReplyerUUID;
            private int ImageCount;
            private String PosterAvatar;
            private String ReplyerNickname;
            private String CreateTime;
            private int ViewTimes;
            private String LastReplyTime;
            private int PraiseTimes;
            private int FatherReplyID;
            private String Content;
            private int Score;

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

            public void setScore(int Score) {
                this.Score = Score;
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

            public int getScore() {
                return Score;
            }

            /**
             * These two lists are declared after the getters but belong to the same object.
             * Nothing keeps their lengths equal to each other or to ImageCount; for example,
             * ImageCount 3 with a one-element imagelist is accepted.
             */
            private List<String> largeimagelist;
            private List<String> imagelist;

            /**
             * Stores the given list reference; a null argument clears the field.
             */
            public void setLargeimagelist(List<String> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public void setImagelist(List<String> imagelist) {
                this.imagelist = imagelist;
            }

            public List<String> getLargeimagelist() {
                return largeimagelist;
            }

            public List<String> getImagelist() {
                return imagelist;
            }
        }
    }
}
