/*
 * Holds replies on a goods post: a replylist of ReplylistEntity wrappers, each with a
 * BaseinfoEntity giving the reply text, its author, parent links, counters, score and two image
 * lists. All members are plain getters and setters with no checks or copies. Unlike
 * CommentJsonBean there is no helper that unwraps the list, so callers step through getReplylist
 * and getBaseinfo.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class GoodsPlaceCommentsJsonbean extends JsonBeanBase {

    private List<ReplylistEntity> replylist;

    public void setReplylist(List<ReplylistEntity> replylist) {
        this.replylist = replylist;
    }

    public List<ReplylistEntity> getReplylist() {
        return replylist;
    }

    /**
     * Wraps one reply; baseinfo stays null until set.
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
         * Static nested class, so it can be built without an outer ReplylistEntity instance.
         */
        public static class BaseinfoEntity {
            private String Content;
            /**
             * CreateTime and LastReplyTime are raw strings, and no parsing happens here.
             */
            private String CreateTime;
            /**
             * FatherPostUUID (a string) and FatherReplyID (an int) are two separate parent
             * references. Nothing here requires both or checks them against each other, and an
             * unset FatherReplyID reads as 0.
             */
            private String FatherPostUUID;
            private int FatherReplyID;
            /**
             * ImageCount is not tied to the sizes of imagelist or largeimagelist.
             */
            private int ImageCount;
            private String LastReplyTime;
            private int PostID;
            /**
             * PosterAvatar sits beside ReplyerNickname and ReplyerUUID with nothing linking it to
             * either.
             */
            private String PosterAvatar;
            /**
             * Counters default to 0 when never set, so an unset count and a real zero look the
             * same.
             */
            private int PraiseTimes;
            private int ReplyTimes;
            /**
             * ReplyUUID is a string id while PostID is an int, so each reply carries both kinds.
             */
            private String ReplyUUID;
            private String ReplyerNickname;
            private String ReplyerUUID;
            /**
             * Score is an int with no range check here.
             */
            private int Score;
            private String Title;
            private int ViewTimes;
            /**
             * The two image lists are independent fields, and matching indexes between them is not
             * enforced.
             */
            private List<String> imagelist;
            private List<String> largeimagelist;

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

            /**
             * Keeps the given reference without copying, so later edits to the caller's list
             * appear here.
             */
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

            public List<String> getLargeimagelist() {
                return largeimagelist;
            }

            /**
             * Returns the stored list itself, or null if it was never set.
             */
            public List<String> getImagelist() {
                return imagelist;
            }
        }
    }
}
