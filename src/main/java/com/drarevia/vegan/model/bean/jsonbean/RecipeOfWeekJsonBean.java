/*
 * Carries a list of entries, each wrapping one record of string ids and titles, an image string, a
 * tip text and two ints, filled and read only through setters and getters. Unlike the sibling
 * beans, the nested classes here are inner classes rather than static ones, so each entry holds a
 * hidden reference to the enclosing object and each record to its entry. The outer class extends
 * JsonBeanBase, and all three classes implement Serializable. No method validates or copies; unset
 * strings read null and unset ints read 0.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class RecipeOfWeekJsonBean extends JsonBeanBase implements Serializable {
    /**
     * Stored and returned by reference; the list may hold entries created through a different
     * enclosing object, since nothing checks where they came from.
     */
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Being an inner class, an entry can only be made through an enclosing object, as bean.new
     * PostlistEntity(), and Java serialization of an entry also writes out that enclosing object.
     */
    public class PostlistEntity implements Serializable {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        /**
         * Also inner: a record is created with entry.new BaseinfoEntity(), so it keeps its entry,
         * and through it the outer object, reachable.
         */
        public class BaseinfoEntity implements Serializable {
            /**
             * Each ...KitchenID has a matching ...KitchenTitle, but the pairs are set separately;
             * one can be filled while its partner stays null.
             */
            private String DinnerKitchenID;
            /**
             * DIndex and id are ints without range checks; an unset value reads 0, which cannot be
             * told apart from a real 0.
             */
            private int DIndex;
            private String LunchKitchenTitle;
            private String FilterID;
            private String TitleImage;
            private String SkillPostID;
            private String LunchKitchenID;
            private String BreakfastKitchenTitle;
            private String DinnerKitchenTitle;
            private int id;
            private String BreakfastKitchenID;
            private String SnackKitchenID;
            private String SnackKitchenTitle;
            /**
             * Tip and TitleImage are stored as given; empty text is kept, not turned into null.
             */
            private String Tip;
            private String SkillPostTitle;

            public void setDinnerKitchenID(String DinnerKitchenID) {
                this.DinnerKitchenID = DinnerKitchenID;
            }

            public void setDIndex(int DIndex) {
                this.DIndex = DIndex;
            }

            public void setLunchKitchenTitle(String LunchKitchenTitle) {
                this.LunchKitchenTitle = LunchKitchenTitle;
            }

            public void setFilterID(String FilterID) {
                this.FilterID = FilterID;
            }

            public void setTitleImage(String TitleImage) {
                this.TitleImage = TitleImage;
            }

            public void setSkillPostID(String SkillPostID) {
                this.SkillPostID = SkillPostID;
            }

            public void setLunchKitchenID(String LunchKitchenID) {
                this.LunchKitchenID = LunchKitchenID;
            }

            public void setBreakfastKitchenTitle(String BreakfastKitchenTitle) {
                this.BreakfastKitchenTitle = BreakfastKitchenTitle;
            }

            public void setDinnerKitchenTitle(String DinnerKitchenTitle) {
                this.DinnerKitchenTitle = DinnerKitchenTitle;
            }

            /**
             * The lower-case id field, unlike the capitalized ones, is reached through setId and
             * getId.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setBreakfastKitchenID(String BreakfastKitchenID) {
                this.BreakfastKitchenID = BreakfastKitchenID;
            }

            public void setSnackKitchenID(String SnackKitchenID) {
                this.SnackKitchenID = SnackKitchenID;
            }

            public void setSnackKitchenTitle(String SnackKitchenTitle) {
                this.SnackKitchenTitle = SnackKitchenTitle;
            }

            public void setTip(String Tip) {
                this.Tip = Tip;
            }

            public void setSkillPostTitle(String SkillPostTitle) {
                this.SkillPostTitle = SkillPostTitle;
            }

            public String getDinnerKitchenID() {
                return DinnerKitchenID;
            }

            public int getDIndex() {
                return DIndex;
            }

            public String getLunchKitchenTitle() {
                return LunchKitchenTitle;
            }

            public String getFilterID() {
                return FilterID;
            }

            public String getTitleImage() {
                return TitleImage;
            }

            public String getSkillPostID() {
                return SkillPostID;
            }

            public String getLunchKitchenID() {
                return LunchKitchenID;
            }

            public String getBreakfastKitchenTitle() {
                return BreakfastKitchenTitle;
            }

            public String getDinnerKitchenTitle() {
                return DinnerKitchenTitle;
            }

            public int getId() {
                return id;
            }

            public String getBreakfastKitchenID() {
                return BreakfastKitchenID;
            }

            public String getSnackKitchenID() {
                return SnackKitchenID;
            }

            public String getSnackKitchenTitle() {
                return SnackKitchenTitle;
            }

            public String getTip() {
                return Tip;
            }

            /**
             * Returns null until setSkillPostTitle has run; no default title is supplied.
             */
            public String getSkillPostTitle() {
                return SkillPostTitle;
            }
        }
    }
}
