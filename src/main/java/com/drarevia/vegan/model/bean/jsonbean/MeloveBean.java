/*
 * Holds a list of posts on top of JsonBeanBase's status. Each PostlistEntity carries its own Id
 * and PostForum next to a BaseinfoEntity with the content, time, poster details, title, a title
 * image and an image list. Compared with the goods beans, the inner record has no counters,
 * coordinates or large-image list. There is no logic: setters store and getters return, so a
 * reader goes from getPostlist() to each entry's getBaseinfo().
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class MeloveBean extends JsonBeanBase {

    /**
     * Stored by reference and null until setPostlist is called, so callers need a null check
     * before looping.
     */
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    public static class PostlistEntity {

        /**
         * The entry's own int id, 0 until set. It is kept apart from PostUUID inside baseinfo, and
         * nothing links the two.
         */
        private int Id;
        /**
         * Stored as given; null until set, with no list of allowed values here.
         */
        private String PostForum;
        private BaseinfoEntity baseinfo;

        public int getId() {
            return Id;
        }

        /**
         * The parameter name differs from the field only in case, so the plain assignment already
         * writes the field without this.
         */
        public void setId(int id) {
            Id = id;
        }

        public String getPostForum() {
            return PostForum;
        }

        public void setPostForum(String postForum) {
            PostForum = postForum;
        }

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        /**
         * Record of one post's details. TitleImage is a single string kept apart from imagelist,
         * and nothing checks that it is one of the list's entries.
         */
        public static class BaseinfoEntity {

            private String Content;
            private String CreateTime;
            private String PostUUID;
            private String PosterAvatar;
            private String PosterID;
            private String PosterNickname;
            private String Title;
            private String TitleImage;
            /**
             * Null until set; code that loops over getImagelist() needs a null check.
             */
            private List<String> imagelist;

            public List<String> getImagelist() {
                return imagelist;
            }

            public void setImagelist(List<String> imagelist) {
                this.imagelist = imagelist;
            }

            public void setTitleImage(String TitleImage) {
                this.TitleImage = TitleImage;
            }

            public void setPostUUID(String PostUUID) {
                this.PostUUID = PostUUID;
            }

            public void setPosterNickname(String PosterNickname) {
                this.PosterNickname = PosterNickname;
            }

            public void setPosterAvatar(String PosterAvatar) {
                this.PosterAvatar = PosterAvatar;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setPosterID(String PosterID) {
                this.PosterID = PosterID;
            }

            public String getTitleImage() {
                return TitleImage;
            }

            public String getPostUUID() {
                return PostUUID;
            }

            public String getPosterNickname() {
                return PosterNickname;
            }

            public String getPosterAvatar() {
                return PosterAvatar;
            }

            public String getContent() {
                return Content;
            }

            public String getTitle() {
                return Title;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getPosterID() {
                return PosterID;
            }
        }
    }
}
