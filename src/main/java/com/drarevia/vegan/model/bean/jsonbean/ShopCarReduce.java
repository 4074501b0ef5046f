/*
 * Holds a list of cart records, each wrapped in a PostlistEntity with a single baseinfo. The
 * record has the same fields as the cart record in ShopcarBean, except that it lacks IsTimeLimit
 * and stores the price as a double rather than a float, so neither type can be used in place of
 * the other. Values pass through the accessors unchanged, and unset fields read as 0 or null.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

/**
 * @ClassName ShopCarReduce
 */
public class ShopCarReduce extends JsonBeanBase {
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    public static class PostlistEntity {
        private BaseinfoEntity baseinfo;

        public void setBaseinfo(BaseinfoEntity baseinfo) {
            this.baseinfo = baseinfo;
        }

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        /**
         * Cart record; LotusGoodsCount is an int that is not checked for zero or negative values,
         * and Status, CreateTime and UpdateTime are raw strings.
         */
        public static class BaseinfoEntity {
            private String ShoppingCartUUID;
            private String LotusGoodsUUID;
            private String Status;
            private int LotusGoodsCount;
            private String CreateTime;
            private String UpdateTime;
            /**
             * Storing the price as a double keeps about fifteen to sixteen significant digits,
             * more than a float does, though decimal fractions such as 0.1 are still not exact.
             */
            private double LotusGoodsPrice;
            /**
             * PostID is an int kept apart from the string UUIDs; nothing checks it against
             * LotusGoodsUUID.
             */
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

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setLotusGoodsPrice(double LotusGoodsPrice) {
                this.LotusGoodsPrice = LotusGoodsPrice;
            }

            public void setPostID(int PostID) {
                this.PostID = PostID;
            }

            public void setLotusGoodsUUID(String LotusGoodsUUID) {
                this.LotusGoodsUUID = LotusGoodsUUID;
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

            public String getUpdateTime() {
                return UpdateTime;
            }

            public double getLotusGoodsPrice() {
                return LotusGoodsPrice;
            }

            public int getPostID() {
                return PostID;
            }

            public String getLotusGoodsUUID() {
                return LotusGoodsUUID;
            }

            public int getLotusGoodsCount() {
                return LotusGoodsCount;
            }
        }
    }
}
