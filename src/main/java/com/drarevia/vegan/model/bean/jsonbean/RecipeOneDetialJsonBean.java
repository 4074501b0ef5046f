/*
 * Holds one page of recipe posts as plain data: the top-level object carries a start post ID, a
 * page number and a list of posts, and each post groups one header record, a list of material rows
 * and a list of step rows. Nothing is computed here; every setter stores its argument unchanged
 * and every getter returns the field as is, so whatever fills the object decides what it contains.
 * The nested types are static, so a post, header, material or step object can be built on its own
 * and attached later with the matching setter. Unset ints read as 0 and unset strings and lists
 * read as null.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

/**
 * @ClassName RecipeOneDetialJsonBean
 */
public class RecipeOneDetialJsonBean extends JsonBeanBase {
    /**
     * StartPostID and PageNo are independent ints; neither setter checks the range or ties the
     * value to postlist, so a page number of 0 cannot be told apart from one that was never set.
     */
    private int StartPostID;
    private int PageNo;
    /**
     * The setter stores the list reference and the getter hands back that same reference, so
     * changes made through either one show up in this object; the field is null until setPostlist
     * is called.
     */
    private List<PostlistEntity> postlist;

    public void setStartPostID(int StartPostID) {
        this.StartPostID = StartPostID;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public int getStartPostID() {
        return StartPostID;
    }

    public int getPageNo() {
        return PageNo;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * One post made of a header record and two lists; the three parts are stored separately and
     * nothing checks that they belong together.
     */
    public static class PostlistEntity {
        private BaseinfoEntity baseinfo;
        /**
         * Material and step lists keep whatever order they were set in; nothing here sorts them by
         * MIndex or SIndex.
         */
        private List<MateriallistEntity> materiallist;
        private List<SteplistEntity> steplist;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public void setMateriallist(List<MateriallistEntity> materiallist) {
            this.materiallist = materiallist;
        }

        public void setSteplist(List<SteplistEntity> steplist) {
            this.steplist = steplist;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        public List<MateriallistEntity> getMateriallist() {
            return materiallist;
        }

        public List<SteplistEntity> getSteplist() {
            return steplist;
        }

        /**
         * Header of one post, mixing text, counters and image references; the counters are plain
         * ints with no bounds, so negative or very large values pass through as given.
         */
        public static class BaseinfoEntity {
            private String PostUUID;
            private String PosterID;
            private String Title;
            private String Content;
            /**
             * LargeTitleImage and TitleImage are two separate strings; neither is derived from the
             * other, so each must be set on its own.
             */
            private String LargeTitleImage;
            private String TitleImage;
            /**
             * PostID is an int while PostUUID is a String; both are kept and neither is checked
             * against the other.
             */
            private int PostID;
            private String Forum;
            private int ReplyTimes;
            private int ViewTimes;
            private int ShareFlag;
            /**
             * CreateTime and LastReplyTime are raw strings; no date parsing or ordering happens in
             * this class.
             */
            private String CreateTime;
            private String PosterNickname;
            private String PosterAvatar;
            /**
             * Two fixed slots rather than a list, so at most two hot keys can be carried.
             */
            private String HotKey1;
            private String HotKey2;
            private int PraiseTimes;
            private String LastReplyTime;
            private String DietType;
            /**
             * Serving, Difficulty and Calorie are whole numbers, so a fractional value cannot be
             * held here.
             */
            private int Serving;
            private int Difficulty;
            private int Calorie;
            private String Tool;
            /**
             * ImageCount is stored on its own and is not recomputed from imagelist or
             * largeimagelist, so it can differ from their sizes, e.g. ImageCount 3 alongside a
             * two-element imagelist.
             */
            private int ImageCount;
            private List<String> imagelist;
            /**
             * largeimagelist and imagelist are independent lists; nothing pairs their entries by
             * index or checks that they have the same length.
             */
            private List<String> largeimagelist;

            public void setCalorie(int Calorie) {
                this.Calorie = Calorie;
            }

            public void setLargeTitleImage(String LargeTitleImage) {
                this.LargeTitleImage = LargeTitleImage;
            }

            public void setPostUUID(String PostUUID) {
                this.PostUUID = PostUUID;
            }

            public void setPosterAvatar(String PosterAvatar) {
                this.PosterAvatar = PosterAvatar;
            }

            public void setPraiseTimes(int PraiseTimes) {
                this.PraiseTimes = PraiseTimes;
            }

            public void setDifficulty(int Difficulty) {
                this.Difficulty = Difficulty;
            }

            public void setPosterID(String PosterID) {
                this.PosterID = PosterID;
            }

            public void setDietType(String DietType) {
                this.DietType = DietType;
            }

            public void setPostID(int PostID) {
                this.PostID = PostID;
            }

            public void setViewTimes(int ViewTimes) {
                this.ViewTimes = ViewTimes;
            }

            public void setForum(String Forum) {
                this.Forum = Forum;
            }

            public void setHotKey1(String HotKey1) {
                this.HotKey1 = HotKey1;
            }

            public void setLastReplyTime(String LastReplyTime) {
                this.LastReplyTime = LastReplyTime;
            }

            public void setServing(int Serving) {
                this.Serving = Serving;
            }

            public void setImageCount(int ImageCount) {
                this.ImageCount = ImageCount;
            }

            public void setShareFlag(int ShareFlag) {
                this.ShareFlag = ShareFlag;
            }

            public void setTool(String Tool) {
                this.Tool = Tool;
            }

            public void setTitleImage(String TitleImage) {
                this.TitleImage = TitleImage;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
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

            public void setHotKey2(String HotKey2) {
                this.HotKey2 = HotKey2;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setImagelist(List<String> imagelist) {
                this.imagelist = imagelist;
            }

            public void setLargeimagelist(List<String> largeimagelist) {
                this.largeimagelist = largeimagelist;
            }

            public int getCalorie() {
                return Calorie;
            }

            public String getLargeTitleImage() {
                return LargeTitleImage;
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

            public int getDifficulty() {
                return Difficulty;
            }

            public String getPosterID() {
                return PosterID;
            }

            public String getDietType() {
                return DietType;
            }

            public int getPostID() {
                return PostID;
            }

            public int getViewTimes() {
                return ViewTimes;
            }

            public String getForum() {
                return Forum;
            }

            public String getHotKey1() {
                return HotKey1;
            }

            public String getLastReplyTime() {
                return LastReplyTime;
            }

            public int getServing() {
                return Serving;
            }

            public int getImageCount() {
                return ImageCount;
            }

            public int getShareFlag() {
                return ShareFlag;
            }

            public String getTool() {
                return Tool;
            }

            public String getTitleImage() {
                return TitleImage;
            }

            public String getCreateTime() {
                return CreateTime;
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

            public String getHotKey2() {
                return HotKey2;
            }

            public String getContent() {
                return Content;
            }

            public List<String> getImagelist() {
                return imagelist;
            }

            public List<String> getLargeimagelist() {
                return largeimagelist;
            }
        }

        /**
         * One material row; Quantity and Price are ints, so an amount such as 1.5 cannot be held,
         * and Unit and GoodUnit are two separate strings with no conversion between them.
         */
        public static class MateriallistEntity {
            /**
             * MIndex is stored exactly as given; duplicate or missing index values are not
             * detected.
             */
            private int MIndex;
            private String Material;
            private int Quantity;
            private String GoodUnit;
            private int Price;
            /**
             * LotusGoodsUUID stays null when it is never set, and nothing here checks it.
             */
            private String LotusGoodsUUID;
            private String Unit;

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public void setMIndex(int MIndex) {
                this.MIndex = MIndex;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public void setMaterial(String Material) {
                this.Material = Material;
            }

            public void setGoodUnit(String GoodUnit) {
                this.GoodUnit = GoodUnit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setLotusGoodsUUID(String LotusGoodsUUID) {
                this.LotusGoodsUUID = LotusGoodsUUID;
            }

            public int getPrice() {
                return Price;
            }

            public int getMIndex() {
                return MIndex;
            }

            public int getQuantity() {
                return Quantity;
            }

            public String getMaterial() {
                return Material;
            }

            public String getGoodUnit() {
                return GoodUnit;
            }

            public String getUnit() {
                return Unit;
            }

            public String getLotusGoodsUUID() {
                return LotusGoodsUUID;
            }
        }

        /**
         * One step row; SIndex is kept as given and is not checked for duplicates, and this
         * Content is a separate field from the Content in the post header.
         */
        public static class SteplistEntity {
            private int SIndex;
            private String Content;
            /**
             * LargePhotoLink and PhotoLink are independent strings, and either one stays null if
             * it is never set.
             */
            private String LargePhotoLink;
            private String PhotoLink;

            public void setSIndex(int SIndex) {
                this.SIndex = SIndex;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setLargePhotoLink(String LargePhotoLink) {
                this.LargePhotoLink = LargePhotoLink;
            }

            public void setPhotoLink(String PhotoLink) {
                this.PhotoLink = PhotoLink;
            }

            public int getSIndex() {
                return SIndex;
            }

            public String getContent() {
                return Content;
            }

            public String getLargePhotoLink() {
                return LargePhotoLink;
            }

            public String getPhotoLink() {
                return PhotoLink;
            }
        }
    }
}
