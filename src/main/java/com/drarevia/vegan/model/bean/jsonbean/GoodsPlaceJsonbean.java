/*
 * Holds one page of posts, each a PostlistEntity wrapping a BaseinfoEntity with the post's text,
 * address and coordinates, poster details, counters and image lists. It sits on top of the result
 * and cause status inherited from JsonBeanBase. None of the classes has logic: every setter stores
 * its argument as given and every getter returns the stored value. A reader therefore checks
 * isSucc() first, then walks getPostlist() and each entry's getBaseinfo(). Object fields stay null
 * and number fields stay 0 until they are set.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class GoodsPlaceJsonbean extends JsonBeanBase {

    /**
     * Defaults to 0 when never set, so a missing page number looks the same as an explicit 0.
     */
    private int PageNo;
    /**
     * The list reference is stored as given, not copied, so changes made through either reference
     * are seen by both. It is null until setPostlist is called, so code that loops over
     * getPostlist() needs a null check.
     */
    private List<PostlistEntity> postlist;

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public int getPageNo() {
        return PageNo;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Adds one level of nesting around the post details; getBaseinfo() returns null when no
     * details were set.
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
         * Flat record of one post. Latitude and Longitude are plain doubles with no range check
         * and default to 0.0, so an unset location reads as 0,0. ImageCount is kept apart from
         * imagelist, and nothing here keeps the count equal to the list size.
         */
        public static class BaseinfoEntity {

            private String Address;
            private String City;
            private String Content;
            private String CreateTime;
            private int ImageCount;
            private double Latitude;
            private double Longitude;
            private String Phone;
            /**
             * PostID is an int and PostUUID a String; both are stored as given, and nothing here
             * ties one to the other.
             */
            private int PostID;
            private String PostUUID;
            private String PosterAvatar;
            private String PosterID;
            private String PosterNickname;
            private int PraiseTimes;
            private int ReplyTimes;
            private String Title;
            private int ViewTimes;
            /**
             * Raw int with no named values in this class; any int is accepted, and 0 is the unset
             * default.
             */
            private int VisibleFlag;
            /**
             * imagelist and largeimagelist are independent lists that are null until set. Nothing
             * here pairs their entries by index or checks that the two lists have the same length.
             */
            private List<String> imagelist;
            private List<String> largeimagelist;

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setImageCount(int ImageCount) {
                this.ImageCount = ImageCount;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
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

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setViewTimes(int ViewTimes) {
                this.ViewTimes = ViewTimes;
            }

            public void setVisibleFlag(int VisibleFlag) {
                this.VisibleFlag = VisibleFlag;
            }

            public void setImagelist(List<String> imagelist) {
                this.imagelist = imagelist;
            }

            public void setLargeimagelist(List<String> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public String getAddress() {
                return Address;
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

            public int getImageCount() {
                return ImageCount;
            }

            public double getLatitude() {
                return Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getPhone() {
                return Phone;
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

            public String getTitle() {
                return Title;
            }

            public int getViewTimes() {
                return ViewTimes;
            }

            public int getVisibleFlag() {
                return VisibleFlag;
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
