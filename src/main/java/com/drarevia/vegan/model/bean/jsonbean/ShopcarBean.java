/*
 * Holds the cart as a list of wrapped records and offers three static helpers that turn such a
 * list into string lists of goods UUIDs, unit prices and counts. Each helper walks its input in
 * the same order, so passing one list to all three gives lists whose entries line up by index. The
 * helpers work on whatever list is passed in rather than on this object's postlist, so
 * getPostlist() or a subset of it can be used.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ShopcarBean
 */
/*
    * postlist 	List<PostlistEntity>	购物车信息LIST
    * */
public class ShopcarBean extends JsonBeanBase {
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Returns a new list that is empty when the input is null or empty; every entry must have a
     * non-null baseinfo or a NullPointerException is thrown, and a null UUID is added as null.
     */
    public static List<String> getGoodsIdList(List<PostlistEntity> list) {
        List<String> resultList = new ArrayList<>();
        if (list != null) {
            for (PostlistEntity entity : list) {
                resultList.add(entity.getBaseinfo().getLotusGoodsUUID());
            }
        }
        return resultList;
    }

    /**
     * Each float price becomes text through string concatenation, e.g. 12.5f gives "12.5" and 3f
     * gives "3.0", so whole prices carry a trailing .0.
     */
    public static List<String> getGoodsUnitPriceList(List<PostlistEntity> list) {
        List<String> resultList = new ArrayList<>();
        if (list != null) {
            for (PostlistEntity entity : list) {
                resultList.add(entity.getBaseinfo().getLotusGoodsPrice() + "");
            }
        }
        return resultList;
    }

    /**
     * Counts are ints, so 2 becomes "2" with no decimal part; the null and order rules are the
     * same as in getGoodsIdList.
     */
    public static List<String> getGoodsCountList(List<PostlistEntity> list) {
        List<String> resultList = new ArrayList<>();
        if (list != null) {
            for (PostlistEntity entity : list) {
                resultList.add(entity.getBaseinfo().getLotusGoodsCount() + "");
            }
        }
        return resultList;
    }

    public static class PostlistEntity {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        public static class BaseinfoEntity {
            private String ShoppingCartUUID;
            private String LotusGoodsUUID;
            private int LotusGoodsCount;
            private String UpdateTime;
            private String Status;
            /**
             * IsTimeLimit is a String rather than a boolean, and nothing here interprets it.
             */
            private String IsTimeLimit;
            private String CreateTime;
            /**
             * The price is stored as a float, and the string built by getGoodsUnitPriceList is
             * whatever Float.toString prints, so large values switch to exponent form, e.g.
             * 10000000f prints as "1.0E7".
             */
            private float LotusGoodsPrice;
            private int PostID;

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setShoppingCartUUID(String ShoppingCartUUID) {
                this.ShoppingCartUUID = ShoppingCartUUID;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setIsTimeLimit(String IsTimeLimit) {
                this.IsTimeLimit = IsTimeLimit;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setLotusGoodsUUID(String LotusGoodsUUID) {
                this.LotusGoodsUUID = LotusGoodsUUID;
            }

            public void setLotusGoodsPrice(float LotusGoodsPrice) {
                this.LotusGoodsPrice = LotusGoodsPrice;
            }

            public void setPostID(int PostID) {
                this.PostID = PostID;
            }

            public void setLotusGoodsCount(int LotusGoodsCount) {
                this.LotusGoodsCount = LotusGoodsCount;
            }

            public String getStatus() {
                return Status;
            }

            public String getShoppingCartUUID() {
                return ShoppingCartUUID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getIsTimeLimit() {
                return IsTimeLimit;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getLotusGoodsUUID() {
                return LotusGoodsUUID;
            }

            public float getLotusGoodsPrice() {
                return LotusGoodsPrice;
            }

            public int getPostID() {
                return PostID;
            }

            public int getLotusGoodsCount() {
                return LotusGoodsCount;
            }
        }
    }
}
