/*
 * Holds a list of replies as plain data: the outer object owns a reply list, each reply entry
 * wraps one record, and the record keeps string ids, int ids and counters, text, time strings and
 * two wildcard-typed image lists. Setters store values and getters return them unchanged, with no
 * validation or copying. The outer class extends JsonBeanBase, and both nested classes here also
 * implement Serializable. Unset strings and lists read null, and unset ints read 0.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class PediaQuestionanswerInfo extends JsonBeanBase implements Serializable {
    /**
     * Named replylist rather than postlist; the setter keeps the given list and the getter returns
     * that same instance.
     */
    private List<ReplylistEntity> replylist;

    public void setReplylist(List<ReplylistEntity> replylist) {
        this.replylist = replylist;
    }

    public List<ReplylistEntity> getReplylist() {
        return replylist;
    }

    /**
     * Static and Serializable, so an entry can be built alone and written out with its record;
     * Java serialization still fails if a list holds an element that is not serializable.
     */
    public static class ReplylistEntity implements Serializable {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        /**
         * No logic: each field is set and read directly, and any value, including null or a
         * negative number, is accepted.
         */
        public static class BaseinfoEntity implements Serializable {
            private String PosterAvatar;
            private int PraiseTimes;
            private String CreateTime;
            private String Title;
            /**
             * The father references mix types: FatherPostUUID is a String and FatherReplyID an
             * int, so when unset one reads null and the other 0.
             */
            private String FatherPostUUID;
            private int ReplyTimes;
            private String ReplyerNickname;
            private int PostID;
            private int ViewTimes;
            private String LastReplyTime;
            /**
             * ImageCount is stored apart from the lists; a record can carry 0 here while imagelist
             * has items.
             */
            private int ImageCount;
            /**
             * ReplyerUUID and ReplyUUID are separate strings; nothing here checks that either is
             * non-empty or that they differ.
             */
            private String ReplyerUUID;
            private String Content;
            private int FatherReplyID;
            private String ReplyUUID;
            /**
             * Wildcard element type: any list can be stored, elements come back as Object, and
             * only null can be added through the returned reference.
             */
            private List<?> imagelist;
            private List<?> largeimagelist;

            public void setPosterAvatar(String PosterAvatar) {
                this.PosterAvatar = PosterAvatar;
            }

            public void setPraiseTimes(int PraiseTimes) {
                this.PraiseTimes = PraiseTimes;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setFatherPostUUID(String FatherPostUUID) {
                this.FatherPostUUID = FatherPostUUID;
            }

            public void setReplyTimes(int ReplyTimes) {
                this.ReplyTimes = ReplyTimes;
            }

            public void setReplyerNickname(String ReplyerNickname) {
                this.ReplyerNickname = ReplyerNickname;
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

            public void setReplyerUUID(String ReplyerUUID) {
                this.ReplyerUUID = ReplyerUUID;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setFatherReplyID(int FatherReplyID) {
                this.FatherReplyID = FatherReplyID;
            }

            public void setReplyUUID(String ReplyUUID) {
                this.ReplyUUID = ReplyUUID;
            }

            public void setImagelist(List<?> imagelist) {
                this.imagelist = imagelist;
            }

            /**
             * Keeps the caller's list by reference with no type or size check.
             */
            public void setLargeimagelist(List<?> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public String getPosterAvatar() {
                return PosterAvatar;
            }

            public int getPraiseTimes() {
                return PraiseTimes;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getTitle() {
                return Title;
            }

            public String getFatherPostUUID() {
                return FatherPostUUID;
            }

            public int getReplyTimes() {
                return ReplyTimes;
            }

            public String getReplyerNickname() {
                return ReplyerNickname;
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

            public String getReplyerUUID() {
                return ReplyerUUID;
            }

            public String getContent() {
                return Content;
            }

            public int getFatherReplyID() {
                return FatherReplyID;
            }

            public String getReplyUUID() {
                return ReplyUUID;
            }

            public List<?> getImagelist() {
                return imagelist;
            }

            /**
             * Returns the stored list or null; the caller casts each element to the type it
             * expects.
             */
            public List<?> getLargeimagelist() {
                return largeimagelist;
            }
        }
    }
}
