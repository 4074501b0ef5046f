/*
 * Holds goods posts in three levels: the outer bean's postlist, each PostlistEntity, and a
 * BaseinfoEntity that carries the item data. That data covers title, content, unit and unit price,
 * sold count, poster details, counters and two image lists. Every member is a plain getter or
 * setter that stores or returns a field, with no checks, derived values or copies. Callers unwrap
 * entries by hand through getPostlist and getBaseinfo.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class GoodsOneBean extends JsonBeanBase {
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Wraps one item; baseinfo is null until set, so callers reading getBaseinfo must allow for
     * that.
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
         * Static nested class, so instances can be created without an enclosing PostlistEntity.
         */
        public static class BaseinfoEntity {
            private String City;
            private String Content;
            /**
             * CreateTime and LastReplyTime are stored as strings with no parsing, so ordering them
             * by time is up to the caller.
             */
            private String CreateTime;
            private String GoodsOriginTitle;
            private String GoodsOriginUUID;
            /**
             * ImageCount is stored apart from imagelist and largeimagelist, and nothing keeps it
             * equal to their sizes.
             */
            private int ImageCount;
            private String LastReplyTime;
            /**
             * Id fields such as GoodsOriginUUID, LotusStoreUUID, PostUUID and PosterID are plain
             * strings with no format check.
             */
            private String LotusStoreUUID;
            private int PostID;
            private String PostUUID;
            private String PosterAvatar;
            private String PosterID;
            private String PosterNickname;
            /**
             * The counters PraiseTimes, ReplyTimes, SoldCount and ViewTimes are ints that default
             * to 0 when never set, so a missing value reads the same as zero.
             */
            private int PraiseTimes;
            private int ReplyTimes;
            /**
             * Score is an int with no range enforced here.
             */
            private int Score;
            private int SoldCount;
            private String Subject;
            private String Title;
            /**
             * TopFlag is an int rather than a boolean, and the class gives no meaning to its
             * values.
             */
            private int TopFlag;
            private String Unit;
            /**
             * UnitPrice is a float, so decimal prices may not be exact; for example 0.1f is stored
             * as about 0.100000001. Unit is a separate string beside it.
             */
            private float UnitPrice;
            private int ViewTimes;
            /**
             * The two image lists are separate fields with no link between them, so an item at one
             * index of imagelist need not match the same index of largeimagelist.
             */
            private List<String> imagelist;
            private List<String> largeimagelist;

            public void setTopFlag(int TopFlag) {
                this.TopFlag = TopFlag;
            }

            public void setReplyTimes(int ReplyTimes) {
                this.ReplyTimes = ReplyTimes;
            }

            public void setGoodsOriginUUID(String GoodsOriginUUID) {
                this.GoodsOriginUUID = GoodsOriginUUID;
            }

            public void setPostUUID(String PostUUID) {
                this.PostUUID = PostUUID;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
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

            public void setViewTimes(int ViewTimes) {
                this.ViewTimes = ViewTimes;
            }

            public void setLastReplyTime(String LastReplyTime) {
                this.LastReplyTime = LastReplyTime;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public void setSubject(String Subject) {
                this.Subject = Subject;
            }

            /**
             * No rounding or sign check is done, so a negative price is kept as given.
             */
            public void setUnitPrice(float UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setGoodsOriginTitle(String GoodsOriginTitle) {
                this.GoodsOriginTitle = GoodsOriginTitle;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setPostID(int PostID) {
                this.PostID = PostID;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setSoldCount(int SoldCount) {
                this.SoldCount = SoldCount;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setPosterID(String PosterID) {
                this.PosterID = PosterID;
            }

            public void setPraiseTimes(int PraiseTimes) {
                this.PraiseTimes = PraiseTimes;
            }

            public void setLotusStoreUUID(String LotusStoreUUID) {
                this.LotusStoreUUID = LotusStoreUUID;
            }

            /**
             * Stores the caller's list reference without copying, so later changes to that list
             * show through getImagelist.
             */
            public void setImagelist(List<String> imagelist) {
                this.imagelist = imagelist;
            }

            public void setLargeimagelist(List<String> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public int getTopFlag() {
                return TopFlag;
            }

            public int getReplyTimes() {
                return ReplyTimes;
            }

            public String getGoodsOriginUUID() {
                return GoodsOriginUUID;
            }

            public String getPostUUID() {
                return PostUUID;
            }

            public String getUnit() {
                return Unit;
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

            public int getViewTimes() {
                return ViewTimes;
            }

            public String getLastReplyTime() {
                return LastReplyTime;
            }

            public String getContent() {
                return Content;
            }

            public int getScore() {
                return Score;
            }

            public String getSubject() {
                return Subject;
            }

            public float getUnitPrice() {
                return UnitPrice;
            }

            public String getGoodsOriginTitle() {
                return GoodsOriginTitle;
            }

            public String getCity() {
                return City;
            }

            public int getPostID() {
                return PostID;
            }

            public String getTitle() {
                return Title;
            }

            public int getSoldCount() {
                return SoldCount;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getPosterID() {
                return PosterID;
            }

            public int getPraiseTimes() {
                return PraiseTimes;
            }

            public String getLotusStoreUUID() {
                return LotusStoreUUID;
            }

            /**
             * Returns the stored list itself, or null if none was set, so changes made by the
             * caller alter this bean.
             */
            public List<String> getImagelist() {
                return imagelist;
            }

            public List<String> getLargeimagelist() {
                return largeimagelist;
            }
        }
    }
}
