/*
 * Serializable data holder for a list of replies, each wrapping one details record with
 * identifiers, counts, times, content and two string image lists. Serializable is declared at
 * every level, so a whole reply list can be written as one object graph. Accessors are plain
 * getters and setters with no validation; unset strings and lists are null and unset ints are 0.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing fields changes it, and data written by the earlier shape then fails to deserialize.
 */
public class PediaDetialreplyDean extends JsonBeanBase implements Serializable{
	
    private List<ReplylistEntity> replylist;

    public void setReplylist(List<ReplylistEntity> replylist) {
        this.replylist = replylist;
    }

    public List<ReplylistEntity> getReplylist() {
        return replylist;
    }

    /**
     * Needs Serializable because serializing the outer object walks into each list element, and a
     * non-serializable element makes writing fail with NotSerializableException.
     */
    public static class ReplylistEntity implements Serializable {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        public static class BaseinfoEntity implements Serializable {
            /**
             * FatherPostUUID is a string and FatherReplyID below is an int; they are stored
             * separately and never cross-checked.
             */
            private String FatherPostUUID;
            private int ReplyTimes;
            private String ReplyUUID;
            private int PostID;
            private String Title;
            private String ReplyerUUID;
            /**
             * Stored independently of the two image lists; nothing here keeps ImageCount equal to
             * their sizes.
             */
            private int ImageCount;
            private String PosterAvatar;
            private String CreateTime;
            private int ViewTimes;
            /**
             * CreateTime and LastReplyTime are unparsed strings.
             */
            private String LastReplyTime;
            private int PraiseTimes;
            private int FatherReplyID;
            private String Content;
            /**
             * For serialization to succeed, the runtime List assigned here must itself be
             * serializable, not only its String elements.
             */
            private List<String> largeimagelist;
            private List<String> imagelist;

            /**
             * Setters store their argument as given, so null and negative values are accepted.
             */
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

            public void setLargeimagelist(List<String> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public void setImagelist(List<String> imagelist) {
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

            public List<String> getLargeimagelist() {
                return largeimagelist;
            }

            public List<String> getImagelist() {
                return imagelist;
            }
        }
    }
}
