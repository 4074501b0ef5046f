/*
 * Holds a list of order records, each wrapped in a PostlistEntity whose baseinfo carries
 * order-level values and a list of item rows. Every value is a plain string, int or float that is
 * set and read through accessors with no validation or conversion, so statuses and times stay
 * exactly as the strings given. Each item repeats the order UUID of its parent, but nothing links
 * or checks the two, so an item list can be attached to any order record.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class ReturnOrderJsonBean extends JsonBeanBase {
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Wrapper with a single baseinfo slot; the slot is null until set, so code reading getBaseinfo
     * must handle that case.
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
         * Order-level record; Status, the times and the UUIDs are strings, so comparing statuses
         * or ordering by time is left to the caller.
         */
        public static class BaseinfoEntity {
            private String CauseDescription;
            private String Status;
            private String DeliveryTime;
            private String LotusOrderUUID;
            private String CreateTime;
            private String UpdateTime;
            private String UserAddressUUID;
            /**
             * Score is an int that defaults to 0, so an order that was never scored and an order
             * with a score of 0 look the same.
             */
            private int Score;
            private String Uid;
            /**
             * Item rows for this order, kept in the order they were set; the field is null until
             * setLotusorderitemlist is called.
             */
            private List<LotusorderitemlistEntity> lotusorderitemlist;

            public void setCauseDescription(String CauseDescription) {
                this.CauseDescription = CauseDescription;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setDeliveryTime(String DeliveryTime) {
                this.DeliveryTime = DeliveryTime;
            }

            public void setLotusOrderUUID(String LotusOrderUUID) {
                this.LotusOrderUUID = LotusOrderUUID;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setUserAddressUUID(String UserAddressUUID) {
                this.UserAddressUUID = UserAddressUUID;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public void setUid(String Uid) {
                this.Uid = Uid;
            }

            public void setLotusorderitemlist(List<LotusorderitemlistEntity> lotusorderitemlist) {
                this.lotusorderitemlist = lotusorderitemlist;
            }

            public String getCauseDescription() {
                return CauseDescription;
            }

            public String getStatus() {
                return Status;
            }

            public String getDeliveryTime() {
                return DeliveryTime;
            }

            public String getLotusOrderUUID() {
                return LotusOrderUUID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getUserAddressUUID() {
                return UserAddressUUID;
            }

            public int getScore() {
                return Score;
            }

            public String getUid() {
                return Uid;
            }

            public List<LotusorderitemlistEntity> getLotusorderitemlist() {
                return lotusorderitemlist;
            }

            /**
             * One item row of an order, holding a unit price, a count, a unit label and display
             * text.
             */
            public static class LotusorderitemlistEntity {
                /**
                 * The unit price is a float, which holds about seven significant digits and cannot
                 * store most decimal fractions exactly, e.g. 0.1f is slightly above 0.1, so sums
                 * of many prices can drift in the last digits.
                 */
                private float LotusGoodsUnitPrice;
                /**
                 * This holds its own copy of the parent order's UUID string; changing one field
                 * does not change the other.
                 */
                private String LotusOrderUUID;
                private String LotusGoodsUUID;
                private String Content;
                private String LotusOrderUnit;
                private String Title;
                private String TitleImage;
                /**
                 * Only the unit price and the count are kept, with no line total, and nothing
                 * checks that the count is positive.
                 */
                private int LotusGoodsCount;

                public void setLotusGoodsUnitPrice(float LotusGoodsUnitPrice) {
                    this.LotusGoodsUnitPrice = LotusGoodsUnitPrice;
                }

                public void setLotusOrderUUID(String LotusOrderUUID) {
                    this.LotusOrderUUID = LotusOrderUUID;
                }

                public void setTitleImage(String TitleImage) {
                    this.TitleImage = TitleImage;
                }

                public void setLotusGoodsUUID(String LotusGoodsUUID) {
                    this.LotusGoodsUUID = LotusGoodsUUID;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public void setLotusOrderUnit(String LotusOrderUnit) {
                    this.LotusOrderUnit = LotusOrderUnit;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public void setLotusGoodsCount(int LotusGoodsCount) {
                    this.LotusGoodsCount = LotusGoodsCount;
                }

                public float getLotusGoodsUnitPrice() {
                    return LotusGoodsUnitPrice;
                }

                public String getLotusOrderUUID() {
                    return LotusOrderUUID;
                }

                public String getTitleImage() {
                    return TitleImage;
                }

                public String getLotusGoodsUUID() {
                    return LotusGoodsUUID;
                }

                public String getContent() {
                    return Content;
                }

                public String getLotusOrderUnit() {
                    return LotusOrderUnit;
                }

                public String getTitle() {
                    return Title;
                }

                public int getLotusGoodsCount() {
                    return LotusGoodsCount;
                }
            }
        }
    }
}
