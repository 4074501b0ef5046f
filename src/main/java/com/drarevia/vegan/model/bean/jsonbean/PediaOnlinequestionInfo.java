/*
 * Has the same layered shape as the other post beans: a list of entries, each wrapping a record of
 * ints, strings and two image lists, moved in and out only through setters and getters. The image
 * lists use a wildcard type, so any list can be stored and callers read its items only as Object.
 * The class extends JsonBeanBase and implements Serializable. No method checks or copies values;
 * unset object fields read null and unset ints read 0.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class PediaOnlinequestionInfo extends JsonBeanBase implements Serializable {
    /**
     * The setter keeps the given list, not a copy, and the getter hands back that same list.
     */
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * A static nested class, so it needs no outer instance; its only content is the record, which
     * reads null until setBaseinfo is called.
     */
    public static class PostlistEntity {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        public static class BaseinfoEntity {
            private String PostUUID;
            private String PosterAvatar;
            private int PraiseTimes;
            /**
             * CreateTime and LastReplyTime are plain strings; this class does not parse or compare
             * them.
             */
            private String CreateTime;
            private String PosterID;
            private String Title;
            private int ReplyTimes;
            private String PosterNickname;
            /**
             * PostID is an int and PostUUID a String, so when unset the first reads 0 and the
             * second null.
             */
            private int PostID;
            private int ViewTimes;
            private String Subject;
            private String LastReplyTime;
            /**
             * Independent of the lists: a record can hold ImageCount 1 with imagelist null, since
             * nothing here ties the two together.
             */
            private int ImageCount;
            private String Content;
            /**
             * With List<?>, a caller may store a List<Integer> as easily as a List<String>;
             * reading gives Object, and adding anything but null to the returned list does not
             * compile.
             */
            private List<?> imagelist;
            private List<?> largeimagelist;

            public void setPostUUID(String PostUUID) {
                this.PostUUID = PostUUID;
            }

            public void setPosterAvatar(String PosterAvatar) {
                this.PosterAvatar = PosterAvatar;
            }

            public void setPraiseTimes(int PraiseTimes) {
                this.PraiseTimes = PraiseTimes;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setPosterID(String PosterID) {
                this.PosterID = PosterID;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setReplyTimes(int ReplyTimes) {
                this.ReplyTimes = ReplyTimes;
            }

            public void setPosterNickname(String PosterNickname) {
                this.PosterNickname = PosterNickname;
            }

            public void setPostID(int PostID) {
                this.PostID = PostID;
            }

            public void setViewTimes(int ViewTimes) {
                this.ViewTimes = ViewTimes;
            }

            public void setSubject(String Subject) {
                this.Subject = Subject;
            }

            public void setLastReplyTime(String LastReplyTime) {
                this.LastReplyTime = LastReplyTime;
            }

            public void setImageCount(int ImageCount) {
                this.ImageCount = ImageCount;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            /**
             * Accepts a list of any element type and keeps that reference without checks.
             */
            public void setImagelist(List<?> imagelist) {
                this.imagelist = imagelist;
            }

            public void setLargeimagelist(List<?> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public String getPostUUID() {
                return PostUUID;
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

            public String getPosterID() {
                return PosterID;
            }

            public String getTitle() {
                return Title;
            }

            public int getReplyTimes() {
                return ReplyTimes;
            }

            public String getPosterNickname() {
                return PosterNickname;
            }

            public int getPostID() {
                return PostID;
            }

            public int getViewTimes() {
                return ViewTimes;
            }

            public String getSubject() {
                return Subject;
            }

            public String getLastReplyTime() {
                return LastReplyTime;
            }

            public int getImageCount() {
                return ImageCount;
            }

            public String getContent() {
                return Content;
            }

            public List<?> getImagelist() {
                return imagelist;
            }

            /**
             * Returns the stored list, or null if it was never set; callers must cast elements to
             * use them as strings.
             */
            public List<?> getLargeimagelist() {
                return largeimagelist;
            }
        }
    }
}
