/*
 * Holds a list of post records as plain data with no logic. A caller reaches a field through
 * getPostlist().get(i).getBaseinfo() and then a getter such as getUnitPrice(). The list, each
 * wrapper's baseinfo and the two image lists are null until their setters run, so every level
 * needs a null check. Setters keep the objects passed in without copying them, and getters return
 * those same objects.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

/**
 * Adds only the post list to whatever JsonBeanBase holds.
 */
public class ShopgoodsCommentBean extends JsonBeanBase{

    /**
     * Null until setPostlist is called; there is no empty-list default.
     */
    private List<PostlistEntity> postlist;

    /**
     * Keeps the caller's list itself, so changes made to it later show through this bean.
     */
    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    /**
     * Returns the stored list object, not a copy.
     */
    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Wrapper with one field; the post data itself sits in BaseinfoEntity.
     */
    public static class PostlistEntity {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        /**
         * Int fields default to 0 and String fields to null, so a value that was never set reads
         * the same as an explicit 0. Setters accept any value without range checks.
         */
        public static class BaseinfoEntity {
            /**
             * Plain int; nothing limits it to particular values.
             */
            private int TopFlag;
            private int ReplyTimes;
            private String Subject;
            private String PostUUID;
            /**
             * Held as an int, so only whole numbers fit. A fractional amount such as 19.9 must be
             * converted before setUnitPrice can take it.
             */
            private int UnitPrice;
            private String Unit;
            private String Title;
            /**
             * PostID is an int while PosterID is a String; the two are unrelated fields despite
             * the similar names.
             */
            private int PostID;
            private String City;
            /**
             * Counters such as SoldCount and ViewTimes are ints. They top out at 2147483647, and
             * adding 1 to that wraps to -2147483648 in caller code.
             */
            private int SoldCount;
            private int ImageCount;
            private String PosterNickname;
            private String PosterAvatar;
            private String CreateTime;
            private int ViewTimes;
            private String PosterID;
            private String LastReplyTime;
            private int PraiseTimes;
            private String Content;
            private int Score;
            /**
             * A String stored as given; nothing checks its format.
             */
            private String LotusStoreUUID;

            public void setTopFlag(int TopFlag) {
                this.TopFlag = TopFlag;
            }

            public void setReplyTimes(int ReplyTimes) {
                this.ReplyTimes = ReplyTimes;
            }

            public void setSubject(String Subject) {
                this.Subject = Subject;
            }

            public void setPostUUID(String PostUUID) {
                this.PostUUID = PostUUID;
            }

            public void setUnitPrice(int UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setPostID(int PostID) {
                this.PostID = PostID;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setSoldCount(int SoldCount) {
                this.SoldCount = SoldCount;
            }

            public void setImageCount(int ImageCount) {
                this.ImageCount = ImageCount;
            }

            public void setPosterNickname(String PosterNickname) {
                this.PosterNickname = PosterNickname;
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

            public void setPosterID(String PosterID) {
                this.PosterID = PosterID;
            }

            public void setLastReplyTime(String LastReplyTime) {
                this.LastReplyTime = LastReplyTime;
            }

            public void setPraiseTimes(int PraiseTimes) {
                this.PraiseTimes = PraiseTimes;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public void setLotusStoreUUID(String LotusStoreUUID) {
                this.LotusStoreUUID = LotusStoreUUID;
            }

            public int getTopFlag() {
                return TopFlag;
            }

            public int getReplyTimes() {
                return ReplyTimes;
            }

            public String getSubject() {
                return Subject;
            }

            public String getPostUUID() {
                return PostUUID;
            }

            public int getUnitPrice() {
                return UnitPrice;
            }

            public String getUnit() {
                return Unit;
            }

            public String getTitle() {
                return Title;
            }

            public int getPostID() {
                return PostID;
            }

            public String getCity() {
                return City;
            }

            public int getSoldCount() {
                return SoldCount;
            }

            public int getImageCount() {
                return ImageCount;
            }

            public String getPosterNickname() {
                return PosterNickname;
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

            public String getPosterID() {
                return PosterID;
            }

            public String getLastReplyTime() {
                return LastReplyTime;
            }

            public int getPraiseTimes() {
                return PraiseTimes;
            }

            public String getContent() {
                return Content;
            }

            public int getScore() {
                return Score;
            }

            public String getLotusStoreUUID() {
                return LotusStoreUUID;
            }

            /**
             * The two image lists are independent of each other and of ImageCount; mismatched
             * sizes are stored as is.
             */
            private List<String> largeimagelist;
            private List<String> imagelist;

            /**
             * Stores the list reference itself; passing null clears it.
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
