/*
 * Holds a user's Uid together with a list of address entries, each entry a flat set of strings for
 * receiver, phone, address and district. Values are stored and returned unchanged through
 * accessors, and the list keeps the order it was set in.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

/*
*  收获地址列表，
* */
public class ShopAddressBean extends JsonBeanBase {
    /**
     * Uid exists only at the top level; address entries carry no Uid of their own, so an entry is
     * tied to the user only by sitting inside this object.
     */
    private String Uid;
    private List<UseraddresslistEntity> useraddresslist;

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public void setUseraddresslist(List<UseraddresslistEntity> useraddresslist) {
        this.useraddresslist = useraddresslist;
    }

    public String getUid() {
        return Uid;
    }

    public List<UseraddresslistEntity> getUseraddresslist() {
        return useraddresslist;
    }

    public static class UseraddresslistEntity {
        private String UserAddressUUID;
        private String CreateTime;
        /**
         * DefaultFlag is a String rather than a boolean, so its meaning depends on the text sent,
         * and nothing here ensures that only one entry in the list is marked as default.
         */
        private String DefaultFlag;
        private String Address;
        /**
         * ReceiverPhone is kept as a String, so leading zeros and symbols survive; no format check
         * is done.
         */
        private String ReceiverPhone;
        private String ReceiverName;
        private String AddressDistrict;

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setReceiverPhone(String ReceiverPhone) {
            this.ReceiverPhone = ReceiverPhone;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDefaultFlag(String DefaultFlag) {
            this.DefaultFlag = DefaultFlag;
        }

        public void setReceiverName(String ReceiverName) {
            this.ReceiverName = ReceiverName;
        }

        public void setAddressDistrict(String AddressDistrict) {
            this.AddressDistrict = AddressDistrict;
        }

        public void setUserAddressUUID(String UserAddressUUID) {
            this.UserAddressUUID = UserAddressUUID;
        }

        public String getAddress() {
            return Address;
        }

        public String getReceiverPhone() {
            return ReceiverPhone;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDefaultFlag() {
            return DefaultFlag;
        }

        public String getReceiverName() {
            return ReceiverName;
        }

        public String getAddressDistrict() {
            return AddressDistrict;
        }

        public String getUserAddressUUID() {
            return UserAddressUUID;
        }
    }
}
