/*
 * Holds a list of post records, with the same nested shape as the other list beans here, but every
 * level implements Serializable so the whole object graph can be written with Java serialization.
 * A field is read through getPostlist().get(i).getBaseinfo() and then a getter; each level is null
 * until set. Values are stored exactly as given: time and stock fields are snapshots and do not
 * change on their own. Setters keep the passed references, and getters return them.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class structure. Adding, removing
 * or retyping a field changes that value, and previously serialized data will then fail to
 * deserialize. Fields inherited from JsonBeanBase are serialized only if JsonBeanBase itself is
 * Serializable.
 */
public class TimeLimitJsonBean extends JsonBeanBase implements Serializable{

    /**
     * Null until set. Serializing it works only if the concrete List implementation is
     * Serializable, as java.util.ArrayList is.
     */
    private List<PostlistEntity> postlist;

    /**
     * Keeps the caller's list object, not a copy.
     */
    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Must stay Serializable; if this class or BaseinfoEntity lost the interface, writing the
     * outer bean would throw NotSerializableException once the list holds an entry.
     */
    public static class PostlistEntity implements Serializable {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        /**
         * Ints default to 0, floats to 0.0f and Strings to null. A missing value and a real zero
         * are therefore indistinguishable.
         */
        public static class BaseinfoEntity implements Serializable {
            private int TopFlag;
            private int ReplyTimes;
            private String GoodsOriginUUID;
            /**
             * Stored once and never decremented here. Any countdown must be computed by the caller
             * from the time it read this value.
             */
            private int LeftSecond;
            private String PostUUID;
            private String Unit;
            /**
             * LimitPrice and UnitPrice are floats and cannot hold most decimal fractions exactly.
             * For example, 19.9f is stored as about 19.899999618530273, which Float.toString
             * prints back as "19.9". Exact money arithmetic on these values can therefore drift.
             */
            private float LimitPrice;
            private int ImageCount;
            private String PosterNickname;
            private String PosterAvatar;
            private int ViewTimes;
            private String LastReplyTime;
            private String Content;
            private int Score;
            private String Subject;
            private float UnitPrice;
            private int PostID;
            private String City;
            private String Title;
            /**
             * LeftCount and SoldCount are separate ints; nothing here keeps their sum fixed or
             * stops LeftCount going negative.
             */
            private int LeftCount;
            private int SoldCount;
            private String CreateTime;
            private String PosterID;
            /**
             * Id and PostID are separate int fields; setting one does not affect the other.
             */
            private int Id;
            private int PraiseTimes;
            private String LotusStoreUUID;

            public void setTopFlag(int TopFlag) {
                this.TopFlag = TopFlag;
            }

            public void setReplyTimes(int ReplyTimes) {
                this.ReplyTimes = ReplyTimes;
            }

            public void setGoodsOriginUUID(String GoodsOriginUUID) {
                this.GoodsOriginUUID = GoodsOriginUUID;
            }

            public void setLeftSecond(int LeftSecond) {
                this.LeftSecond = LeftSecond;
            }

            public void setPostUUID(String PostUUID) {
                this.PostUUID = PostUUID;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setLimitPrice(float LimitPrice) {
                this.LimitPrice = LimitPrice;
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

            public void setUnitPrice(float UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public void setPostID(int PostID) {
                this.PostID = PostID;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setLeftCount(int LeftCount) {
                this.LeftCount = LeftCount;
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

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setPraiseTimes(int PraiseTimes) {
                this.PraiseTimes = PraiseTimes;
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

            public String getGoodsOriginUUID() {
                return GoodsOriginUUID;
            }

            public int getLeftSecond() {
                return LeftSecond;
            }

            public String getPostUUID() {
                return PostUUID;
            }

            public String getUnit() {
                return Unit;
            }

            public float getLimitPrice() {
                return LimitPrice;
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

            public int getPostID() {
                return PostID;
            }

            public String getCity() {
                return City;
            }

            public String getTitle() {
                return Title;
            }

            public int getLeftCount() {
                return LeftCount;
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

            public int getId() {
                return Id;
            }

            public int getPraiseTimes() {
                return PraiseTimes;
            }

            public String getLotusStoreUUID() {
                return LotusStoreUUID;
            }

            /**
             * Both image lists are serialized with the object and so need Serializable list and
             * element types; String qualifies. Their sizes are not tied to ImageCount.
             */
            private List<String> imagelist;
            private List<String> largeimagelist;

            /**
             * Stores the reference itself; null clears the field.
             */
            public void setImagelist(List<String> imagelist) {
                this.imagelist = imagelist;
            }

            public void setLargeimagelist(List<String> largeimagelist) {
                this.largeimagelist = largeimagelist;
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
