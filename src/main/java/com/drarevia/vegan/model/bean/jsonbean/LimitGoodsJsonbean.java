/*
 * Holds a list of goods posts on top of JsonBeanBase's result and cause status. Each
 * PostlistEntity wraps a BaseinfoEntity with the post text, poster details, counters, a limit
 * count and price, a unit price, and a LeftSecond value. Unlike GoodsPlaceJsonbean, it has no page
 * number, and its entries carry no address, coordinates or phone. The classes have no logic:
 * setters store what they are given and getters return it, so a reader goes from getPostlist() to
 * each entry's getBaseinfo().
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class LimitGoodsJsonbean extends JsonBeanBase {

    /**
     * Stored by reference, not copied, and null until setPostlist is called, so callers need a
     * null check before looping.
     */
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Wrapper around the post details; getBaseinfo() returns null until setBaseinfo is called.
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
         * Flat record of one post. String fields stay null and number fields stay 0 when they are
         * never set, so an unset count or price cannot be told apart from a real zero.
         */
        public static class BaseinfoEntity {

            private String City;
            private String Content;
            private String CreateTime;
            private String GoodsOriginUUID;
            /**
             * Id and PostID are separate ints, both 0 until set, and nothing here links the two.
             */
            private int Id;
            private int ImageCount;
            private String LastReplyTime;
            /**
             * Plain int that nothing in this class decrements; it changes only through
             * setLeftSecond.
             */
            private int LeftSecond;
            /**
             * LimitCount and SoldCount are independent ints, and nothing here compares them or
             * keeps one within the other.
             */
            private int LimitCount;
            /**
             * LimitPrice and UnitPrice are floats, so an amount such as 0.1 is held as the nearest
             * binary float (about 0.100000001), not exactly. Round or format these values before
             * showing or comparing them.
             */
            private float LimitPrice;
            private String LotusStoreUUID;
            private int PostID;
            private String PostUUID;
            private String PosterAvatar;
            private String PosterID;
            private String PosterNickname;
            private int PraiseTimes;
            private int ReplyTimes;
            /**
             * Score and TopFlag are raw ints with no named values defined here; any int is
             * accepted.
             */
            private int Score;
            private int SoldCount;
            private String Subject;
            private String Title;
            private int TopFlag;
            /**
             * Unit is a free string stored next to UnitPrice, and nothing here checks that the two
             * are consistent.
             */
            private String Unit;
            private float UnitPrice;
            private int ViewTimes;
            /**
             * imagelist and largeimagelist are separate lists, null until set; nothing pairs them
             * by index or checks that their sizes match.
             */
            private List<String> imagelist;
            private List<String> largeimagelist;

            public void setCity(String City) {
                this.City = City;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setGoodsOriginUUID(String GoodsOriginUUID) {
                this.GoodsOriginUUID = GoodsOriginUUID;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setImageCount(int ImageCount) {
                this.ImageCount = ImageCount;
            }

            public void setLastReplyTime(String LastReplyTime) {
                this.LastReplyTime = LastReplyTime;
            }

            public void setLeftSecond(int LeftSecond) {
                this.LeftSecond = LeftSecond;
            }

            public void setLimitCount(int LimitCount) {
                this.LimitCount = LimitCount;
            }

            public void setLimitPrice(float LimitPrice) {
                this.LimitPrice = LimitPrice;
            }

            public void setLotusStoreUUID(String LotusStoreUUID) {
                this.LotusStoreUUID = LotusStoreUUID;
            }

            public void setPostID(int PostID) {
                this.PostID = PostID;
            }

            public void setPostUUID(String PostUUID) {
                this.PostUUID = PostUUID;
            }

            public void setPosterAvatar(String PosterAvatar) {
                this.PosterAvatar = PosterAvatar;
            }

            public void setPosterID(String PosterID) {
                this.PosterID = PosterID;
            }

            public void setPosterNickname(String PosterNickname) {
                this.PosterNickname = PosterNickname;
            }

            public void setPraiseTimes(int PraiseTimes) {
                this.PraiseTimes = PraiseTimes;
            }

            public void setReplyTimes(int ReplyTimes) {
                this.ReplyTimes = ReplyTimes;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public void setSoldCount(int SoldCount) {
                this.SoldCount = SoldCount;
            }

            public void setSubject(String Subject) {
                this.Subject = Subject;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setTopFlag(int TopFlag) {
                this.TopFlag = TopFlag;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setUnitPrice(float UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setViewTimes(int ViewTimes) {
                this.ViewTimes = ViewTimes;
            }

            public void setImagelist(List<String> imagelist) {
                this.imagelist = imagelist;
            }

            public void setLargeimagelist(List<String> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public String getCity() {
                return City;
            }

            public String getContent() {
                return Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getGoodsOriginUUID() {
                return GoodsOriginUUID;
            }

            public int getId() {
                return Id;
            }

            public int getImageCount() {
                return ImageCount;
            }

            public String getLastReplyTime() {
                return LastReplyTime;
            }

            public int getLeftSecond() {
                return LeftSecond;
            }

            public int getLimitCount() {
                return LimitCount;
            }

            public float getLimitPrice() {
                return LimitPrice;
            }

            public String getLotusStoreUUID() {
                return LotusStoreUUID;
            }

            public int getPostID() {
                return PostID;
            }

            public String getPostUUID() {
                return PostUUID;
            }

            public String getPosterAvatar() {
                return PosterAvatar;
            }

            public String getPosterID() {
                return PosterID;
            }

            public String getPosterNickname() {
                return PosterNickname;
            }

            public int getPraiseTimes() {
                return PraiseTimes;
            }

            public int getReplyTimes() {
                return ReplyTimes;
            }

            public int getScore() {
                return Score;
            }

            public int getSoldCount() {
                return SoldCount;
            }

            public String getSubject() {
                return Subject;
            }

            public String getTitle() {
                return Title;
            }

            public int getTopFlag() {
                return TopFlag;
            }

            public String getUnit() {
                return Unit;
            }

            public float getUnitPrice() {
                return UnitPrice;
            }

            public int getViewTimes() {
                return ViewTimes;
            }

            public List<String> getImagelist() {
                return imagelist;
            }

            public List<String> getLargeimagelist() {
                return largeimagelist;
            }
        }
    }
}
