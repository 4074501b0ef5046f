/*
 * Data holder for a list of replies, each reply carrying a PostForum string and a nested record of
 * reply details such as identifiers, counts, times, content and image lists. The outer object owns
 * only the reply list; each ReplylistEntity owns one BaseinfoEntity. Every method is a plain
 * getter or setter, so there is no call order to keep and no state beyond the fields. Any field
 * that is never set keeps the Java default: null for strings and lists, 0 for ints.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class MereplyBean extends JsonBeanBase {
	
    /**
     * Stays null until setReplylist is called, so callers must check for null before iterating.
     * The getter hands back the same list reference, so changes a caller makes to it are seen
     * here.
     */
    private List<ReplylistEntity> replylist;

    public void setReplylist(List<ReplylistEntity> replylist) {
        this.replylist = replylist;
    }

    public List<ReplylistEntity> getReplylist() {
        return replylist;
    }

    /**
     * Static nested, so it can be created without an enclosing MereplyBean. It pairs the PostForum
     * string with one details record.
     */
    public static class ReplylistEntity {
        private String PostForum;
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public void setPostForum(String PostForum) {
            this.PostForum = PostForum;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        public String getPostForum() {
            return PostForum;
        }

        /**
         * Holds one reply's details. The int counters default to 0 when never set, so a count of 0
         * cannot be told apart from a missing value. CreateTime and LastReplyTime are kept as raw
         * strings and never parsed here.
         */
        public static class BaseinfoEntity {
            private String FatherPostUUID;
            private int ReplyTimes;
            private String ReplyUUID;
            private int PostID;
            private String Title;
            private String ReplyerUUID;
            /**
             * Stored independently of the two image lists; nothing here keeps ImageCount equal to
             * either list's size.
             */
            private int ImageCount;
            private String PosterAvatar;
            private String ReplyerNickname;
            private String CreateTime;
            private int ViewTimes;
            private String LastReplyTime;
            private int PraiseTimes;
            /**
             * FatherReplyID is an int and FatherPostUUID is a string; the two are separate values
             * and neither is checked against the other.
             */
            private int FatherReplyID;
            private String Content;
            /**
             * Declared as List<?>, so the element type is unspecified: the setter accepts a list
             * of anything, and callers reading the elements must cast them.
             */
            private List<?> largeimagelist;
            private List<?> imagelist;

            /**
             * Each setter stores its argument as given, with no validation, so null strings and
             * negative counts are accepted.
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

            public void setLargeimagelist(List<?> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public void setImagelist(List<?> imagelist) {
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

            public List<?> getLargeimagelist() {
                return largeimagelist;
            }

            public List<?> getImagelist() {
                return imagelist;
            }
        }
    }
}
