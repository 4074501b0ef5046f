/*
 * Pairs an int index and a type string with a post UUID, an optional RecipeInfo object and a
 * calorie figure held as text; all are plain mutable fields with no checks.
 */
package com.drarevia.vegan.model.bean;

public class WeekRecipeIdBean {
    /**
     * An unset index reads as 0, like any int field.
     */
    private int index;
    private String type;
    private String PostUUID;
    private RecipeInfo recipeInfo;
    /**
     * Calorie stays a String, so any arithmetic needs the caller to parse it first.
     */
    private String calorie;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPostUUID() {
        return PostUUID;
    }

    public void setPostUUID(String PostUUID) {
        this.PostUUID = PostUUID;
    }

    public RecipeInfo getRecipeInfo() {
        return recipeInfo;
    }

    public void setRecipeInfo(RecipeInfo recipeInfo) {
        this.recipeInfo = recipeInfo;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }
}
