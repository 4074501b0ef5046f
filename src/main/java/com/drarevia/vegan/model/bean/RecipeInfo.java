/*
 * Groups what belongs to one recipe into three parts: a base-info record with post metadata and
 * images, a list of ingredients and a list of preparation steps. The container only stores and
 * returns references, and nothing here fills, sorts or cross-checks the parts. The three part
 * types are non-static inner classes, so each instance is tied to an enclosing RecipeInfo and must
 * be created through one, as in recipe.new RecipeStepInfo().
 */
package com.drarevia.vegan.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 食谱信息
 *
 *
 *
 */
public class RecipeInfo implements Serializable {

    /**
     * The three part fields are package-private, so code in this package can bypass the accessors.
     * Each stays null until its setter runs.
     */
    ArrayList<RecipeMaterial> materiallist;
   ArrayList<RecipeStepInfo> steplist;
   RecipeBaseInfo baseinfo;

    public RecipeBaseInfo getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(RecipeBaseInfo baseinfo) {
        this.baseinfo = baseinfo;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this recipe.
     */
    public ArrayList<RecipeMaterial> getMateriallist() {
        return materiallist;
    }

    public void setMateriallist(ArrayList<RecipeMaterial> materiallist) {
        this.materiallist = materiallist;
    }

    /**
     * Steps come back in list order. SIndex is stored on each step, but nothing here sorts by it.
     */
    public ArrayList<RecipeStepInfo> getSteplist() {
        return steplist;
    }

    public void setSteplist(ArrayList<RecipeStepInfo> steplist) {
        this.steplist = steplist;
    }

    /**
     * An inner class, not a static one: it holds a hidden reference to its RecipeInfo. Java
     * serialization of a material therefore also writes out the whole enclosing recipe, which
     * succeeds because RecipeInfo is itself Serializable.
     */
    public class RecipeMaterial implements Serializable{
      String  GoodUnit;
      String  LotusGoodsUUID;
      /**
       * A primitive, so it reads 0 when never set. Like the other fields here it is
       * package-private.
       */
      int   MIndex;
      String   Material;
      /**
       * Price is numeric while Quantity beside it is free text, so amounts cannot be summed or
       * scaled without parsing.
       */
      double     Price;
      String    Quantity;
      String   Unit;

        public String getGoodUnit() {
            return GoodUnit;
        }

        public void setGoodUnit(String goodUnit) {
            GoodUnit = goodUnit;
        }

        public String getLotusGoodsUUID() {
            return LotusGoodsUUID;
        }

        public void setLotusGoodsUUID(String lotusGoodsUUID) {
            LotusGoodsUUID = lotusGoodsUUID;
        }

        public String getMaterial() {
            return Material;
        }

        public void setMaterial(String material) {
            Material = material;
        }

        public int getMIndex() {
            return MIndex;
        }

        public void setMIndex(int MIndex) {
            this.MIndex = MIndex;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public String getQuantity() {
            return Quantity;
        }

        public void setQuantity(String quantity) {
            Quantity = quantity;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }
    }


    /**
     * Also an inner class. A step keeps two image links, PhotoLink and LargePhotoLink, which are
     * set independently and may differ or be null.
     */
    public class RecipeStepInfo  implements Serializable{
       String Content;
       String LargePhotoLink;
       String PhotoLink;
       /**
        * A primitive, so an unset step index reads 0 and cannot be told apart from an explicit 0.
        */
       int SIndex;

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getLargePhotoLink() {
            return LargePhotoLink;
        }

        public void setLargePhotoLink(String largePhotoLink) {
            LargePhotoLink = largePhotoLink;
        }

        public String getPhotoLink() {
            return PhotoLink;
        }

        public void setPhotoLink(String photoLink) {
            PhotoLink = photoLink;
        }

        public int getSIndex() {
            return SIndex;
        }

        public void setSIndex(int SIndex) {
            this.SIndex = SIndex;
        }
    }

    /**
     * An inner class holding the recipe's post metadata. Its fields are split: the first eight are
     * declared here and the rest after the accessors. Java allows this, since where a field is
     * declared does not limit which methods can use it.
     */
    public class RecipeBaseInfo implements Serializable{
        String  Day;
        /**
         * Calorie is a double and Difficulty an int. Neither is range-checked, so any value passed
         * to a setter is kept.
         */
        double   Calorie;
        String  Content;
        String   CreateTime;
        String   DietType;
        int   Difficulty;
        String    Forum;
        String    HotKey1;

        public String getDay() {
            return Day;
        }

        public void setDay(String day) {
            Day = day;
        }

        public double getCalorie() {
            return Calorie;
        }

        public void setCalorie(double calorie) {
            Calorie = calorie;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getDietType() {
            return DietType;
        }

        public void setDietType(String dietType) {
            DietType = dietType;
        }

        public int getDifficulty() {
            return Difficulty;
        }

        public void setDifficulty(int difficulty) {
            Difficulty = difficulty;
        }

        public String getForum() {
            return Forum;
        }

        public void setForum(String forum) {
            Forum = forum;
        }

        public String getHotKey1() {
            return HotKey1;
        }

        public void setHotKey1(String hotKey1) {
            HotKey1 = hotKey1;
        }

        public String getHotKey2() {
            return HotKey2;
        }

        public void setHotKey2(String hotKey2) {
            HotKey2 = hotKey2;
        }

        /**
         * ImageCount is stored on its own and is not derived from imagelist, so the two can
         * disagree if only one is updated.
         */
        public int getImageCount() {
            return ImageCount;
        }

        public void setImageCount(int imageCount) {
            ImageCount = imageCount;
        }

        /**
         * Returns the stored list reference. imagelist and largeimagelist are separate lists, and
         * no rule ties their lengths or order together.
         */
        public ArrayList<String> getImagelist() {
            return imagelist;
        }

        /**
         * Keeps the caller's list without copying it, so the caller and this object then share it.
         */
        public void setImagelist(ArrayList<String> imagelist) {
            this.imagelist = imagelist;
        }

        public ArrayList<String> getLargeimagelist() {
            return largeimagelist;
        }

        public void setLargeimagelist(ArrayList<String> largeimagelist) {
            this.largeimagelist = largeimagelist;
        }

        public String getLargeTitleImage() {
            return LargeTitleImage;
        }

        public void setLargeTitleImage(String largeTitleImage) {
            LargeTitleImage = largeTitleImage;
        }

        public String getLastReplyTime() {
            return LastReplyTime;
        }

        public void setLastReplyTime(String lastReplyTime) {
            LastReplyTime = lastReplyTime;
        }

        public String getPosterAvatar() {
            return PosterAvatar;
        }

        public void setPosterAvatar(String posterAvatar) {
            PosterAvatar = posterAvatar;
        }

        public String getPosterID() {
            return PosterID;
        }

        public void setPosterID(String posterID) {
            PosterID = posterID;
        }

        public String getPosterNickname() {
            return PosterNickname;
        }

        public void setPosterNickname(String posterNickname) {
            PosterNickname = posterNickname;
        }

        public int getPostID() {
            return PostID;
        }

        public void setPostID(int postID) {
            PostID = postID;
        }

        public String getPostUUID() {
            return PostUUID;
        }

        public void setPostUUID(String postUUID) {
            PostUUID = postUUID;
        }

        public int getPraiseTimes() {
            return PraiseTimes;
        }

        public void setPraiseTimes(int praiseTimes) {
            PraiseTimes = praiseTimes;
        }

        public int getReplyTimes() {
            return ReplyTimes;
        }

        public void setReplyTimes(int replyTimes) {
            ReplyTimes = replyTimes;
        }

        public int getServing() {
            return Serving;
        }

        public void setServing(int serving) {
            Serving = serving;
        }

        public int getShareFlag() {
            return ShareFlag;
        }

        public void setShareFlag(int shareFlag) {
            ShareFlag = shareFlag;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getTitleImage() {
            return TitleImage;
        }

        public void setTitleImage(String titleImage) {
            TitleImage = titleImage;
        }

        public String getTool() {
            return Tool;
        }

        public void setTool(String tool) {
            Tool = tool;
        }

        public int getViewTimes() {
            return ViewTimes;
        }

        public void setViewTimes(int viewTimes) {
            ViewTimes = viewTimes;
        }

        /**
         * The remaining base-info fields. Like the first group they are package-private; the
         * primitive ones default to 0, and the String and list ones default to null.
         */
        String  HotKey2;
        int   ImageCount;
        ArrayList<String>  imagelist;
        ArrayList<String>  largeimagelist;
        String    LargeTitleImage;
        String   LastReplyTime;
        String    PosterAvatar;
        String    PosterID;
        String    PosterNickname;
        int   PostID;
        String    PostUUID;
        int   PraiseTimes;
        int   ReplyTimes;
        int   Serving;
        int   ShareFlag;
        String   Title;
        String   TitleImage;
        String   Tool;
        int   ViewTimes;

    }


}
