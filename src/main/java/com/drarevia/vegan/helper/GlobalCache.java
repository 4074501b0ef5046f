/*
 * Static slots through which one screen leaves an object for another screen to read back, so the
 * value must be stored before the reader looks. Nothing here clears a slot: each value stays until
 * the next set, and every getter returns null before its first set.
 */
package com.drarevia.vegan.helper;

import android.graphics.Bitmap;

import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.RecipeInfo;
import com.drarevia.vegan.model.bean.RestaurantBean;
import com.drarevia.vegan.model.bean.jsonbean.ActivityMemberListJsonBean;

import java.util.List;

/**
 * Objects handed from one screen to the next that opens.
 */
public class GlobalCache {

    /**
     * Public and static, so any class may replace or read it directly; the bitmap stays in memory
     * as long as it is referenced here.
     */
    public static Bitmap screenShot;

    public static List<ActivityMemberListJsonBean.MemberlistEntity> activityMemberList;

    private static RecipeInfo recipeForShow;
    private static ActivityTopicBean activityTopicBeanForShow;
    private static RestaurantBean restaurantForShow;

    public static RecipeInfo getRecipeForShow() {
        return recipeForShow;
    }

    public static void setRecipeForShow(RecipeInfo recipe) {
        recipeForShow = recipe;
    }

    public static ActivityTopicBean getActivityTopicBeanForShow() {
        return activityTopicBeanForShow;
    }

    public static void setActivityTopicBeanForShow(ActivityTopicBean topic) {
        activityTopicBeanForShow = topic;
    }

    public static RestaurantBean getRestaurantForShow() {
        return restaurantForShow;
    }

    public static void setRestaurantForShow(RestaurantBean restaurant) {
        restaurantForShow = restaurant;
    }
}
