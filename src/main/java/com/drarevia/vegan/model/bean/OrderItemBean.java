/*
 * Holds one order's header fields and the list of goods lines it contains, and derives totals from
 * that list. getTotalPrice adds up unit price times count over every line, getTotalPriceStr
 * formats that sum to two decimals, and getGoodsCount adds up the counts alone. All three read the
 * list fresh on each call and cache nothing, so a list passed to setLotusorderitemlist changes
 * their next results. A null list makes both sums zero.
 */
package com.drarevia.vegan.model.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class OrderItemBean implements Serializable {
    private String Status;
    private String DeliveryTime;
    private String Description;
    private String LotusOrderUUID;
    private String CreateTime;
    private String UpdateTime;
    private String UserAddressUUID;
    /**
     * A primitive, so an order that was never given a score reads as 0 rather than null.
     */
    private int Score;
    private String Uid;

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setDescription(String Description) {
        this.Description = Description;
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

    public void setDeliveryTime(String DeliveryTime) {
        this.DeliveryTime = DeliveryTime;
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


    public String getStatus() {
        return Status;
    }

    public String getDeliveryTime() {
        return DeliveryTime;
    }

    public String getDescription() {
        return Description;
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

    /**
     * May be null. The totals below treat null as an empty order, but callers of the getter must
     * check for null themselves.
     */
    private List<LotusorderitemlistEntity> lotusorderitemlist;

    /**
     * Stores the caller's list reference as is, so later edits to that list show up in the totals.
     */
    public void setLotusorderitemlist(List<LotusorderitemlistEntity> lotusorderitemlist) {
        this.lotusorderitemlist = lotusorderitemlist;
    }


    public List<LotusorderitemlistEntity> getLotusorderitemlist() {
        return lotusorderitemlist;
    }

    /**
     * Declared static, so a line can be created without an enclosing order instance. It carries
     * its own LotusOrderUUID, which nothing here compares with the order's.
     */
    public static class LotusorderitemlistEntity  implements Serializable {
        /**
         * Kept as a float. getTotalPrice multiplies it by the count in float arithmetic, then adds
         * the product to a double.
         */
        private float LotusGoodsUnitPrice;
        private String LotusOrderUUID;
        private String TitleImage;
        private String LotusGoodsUUID;
        private String Content;
        private String Title;
        private int LotusGoodsCount;
        /**
         * Read and written only through its own accessors, and it plays no part in any total.
         */
        private String LotusOrderUnit;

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

        public String getTitle() {
            return Title;
        }

        public int getLotusGoodsCount() {
            return LotusGoodsCount;
        }

        public String getLotusOrderUnit() {
            return LotusOrderUnit;
        }

        public void setLotusOrderUnit(String lotusOrderUnit) {
            LotusOrderUnit = lotusOrderUnit;
        }
    }

    /**
     * Each line adds unit price times count. For example, lines of 2.5 x 3 and 4.0 x 1 give 7.5 +
     * 4.0 = 11.5. Negative values are not rejected and lower the total.
     */
    public double getTotalPrice() {
        double total = 0;
        if (lotusorderitemlist != null) {
            for (LotusorderitemlistEntity o : lotusorderitemlist) {
                total += o.getLotusGoodsUnitPrice() * o.getLotusGoodsCount();
            }
        }
        return total;
    }

    /**
     * Always shows two fraction digits: 11.5 becomes "11.50" and 0 becomes "0.00". DecimalFormat
     * rounds half-even by default and takes its decimal separator from the default locale.
     */
    public String getTotalPriceStr() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(getTotalPrice());
    }

    /**
     * Counts units, not lines, so lines with counts 3 and 1 give 4. A null list yields 0 through
     * the empty first branch.
     */
    public int getGoodsCount() {
        int total = 0;
        if (lotusorderitemlist == null) {

        } else {
            for (LotusorderitemlistEntity o : lotusorderitemlist) {
                total += o.getLotusGoodsCount();
            }
        }
        return total;
    }

}
