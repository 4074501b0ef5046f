/*
 * Describes a list of promoted entries. Each PostlistEntity carries shared display fields (title,
 * title image, type, show flag, city, poster and post ids, creation time) plus four optional
 * payload slots: a limited-goods entry, an activity, a recipe and a restaurant. Nothing in the
 * class links Type to the slot that is filled, so readers must check each slot for null
 * themselves.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.ActivityBean;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.RestaurantBean;

import java.util.ArrayList;

public class AdvertisementJsonBean extends JsonBeanBase {
    private ArrayList<PostlistEntity> postlist;

    public void setPostlist(ArrayList<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public ArrayList<PostlistEntity> getPostlist() {
        return postlist;
    }
    public static class PostlistEntity {
        /**
         * ShowFlag and Type are kept as raw strings, and no set of allowed values is checked here.
         */
        private String ShowFlag;
        private String Type;
        private String CreateTime;
        private String TitleImage;
        /**
         * PosterID and PostUUID are strings while PostID is an int, so the same entry carries two
         * kinds of identifier.
         */
        private String PosterID;
        private String PostUUID;
        private String City;
        /**
         * Defaults to 0 when never set.
         */
        private int PostID;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        private String Title;
        /**
         * The four payload fields are independent and start null. Setting one does not clear the
         * others, so one entry can hold several at once.
         */
        private LimitGoodsJsonbean.PostlistEntity limitGoodBean;

        public LimitGoodsJsonbean.PostlistEntity getLimitGoodBean() {
            return limitGoodBean;
        }

        /**
         * Stores the given reference as is, so later changes to that object show through this
         * entry.
         */
        public void setLimitGoodBean(LimitGoodsJsonbean.PostlistEntity limitGoodBean) {
            this.limitGoodBean = limitGoodBean;
        }

        public ActivityBean getActivityBean() {
            return activityBean;
        }

        public void setActivityBean(ActivityBean activityBean) {
            this.activityBean = activityBean;
        }

        private ActivityBean activityBean;

        public RecipeInfo getRecipeInfo() {
            return recipeInfo;
        }

        public void setRecipeInfo(RecipeInfo recipeInfo) {
            this.recipeInfo = recipeInfo;
        }

        private RecipeInfo recipeInfo;

        public RestaurantBean getRestaurant() {
            return restaurant;
        }

        public void setRestaurant(RestaurantBean restaurant) {
            this.restaurant = restaurant;
        }

        private RestaurantBean restaurant;


        public void setShowFlag(String ShowFlag) {
            this.ShowFlag = ShowFlag;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }



        public void setTitleImage(String TitleImage) {
            this.TitleImage = TitleImage;
        }

        public void setPosterID(String PosterID) {
            this.PosterID = PosterID;
        }

        public void setPostUUID(String PostUUID) {
            this.PostUUID = PostUUID;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public void setPostID(int PostID) {
            this.PostID = PostID;
        }

        public String getShowFlag() {
            return ShowFlag;
        }

        public String getType() {
            return Type;
        }

        public String getCreateTime() {
            return CreateTime;
        }



        public String getTitleImage() {
            return TitleImage;
        }

        public String getPosterID() {
            return PosterID;
        }

        public String getPostUUID() {
            return PostUUID;
        }

        public String getCity() {
            return City;
        }

        public int getPostID() {
            return PostID;
        }
    }
}
