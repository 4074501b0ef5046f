/*
 * Holds a user's profile values, an in-memory Bitmap and two boolean flags as plain data with no
 * logic. Fields have package-private access, so other classes in this package can read or write
 * them directly without going through the accessors. Strings start null, Id starts at 0 and both
 * flags start false until set.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import android.graphics.Bitmap;

/**
 * Adds only profile fields to JsonBeanBase; it does not implement Serializable, unlike
 * TimeLimitJsonBean.
 */
public class UserBean extends JsonBeanBase {
    String Birthday;
    String DietType;
    String Email;
    String Gender;
    String headimageurl;
    /**
     * A long, unlike the String Uid; the two are separate fields and nothing here keeps them in
     * step.
     */
    long Id;
    String Interest;
    String LoginType;
    String Mobile;
    String Nickname;
    String QQ;
    String RegTime;
    String ShoppingCartUUID;
    String Signature;
    String Uid;
    /**
     * The bean holds a reference to this Bitmap, so the Bitmap's memory stays reachable for as
     * long as the bean does.
     */
    Bitmap mineBg;
    String VegFromDate;
    boolean shouldsetbirthday;
    boolean shouldsetuserlable;

    public Bitmap getMineBg() {
        return mineBg;
    }

    /**
     * Stores the given Bitmap as is; passing null releases the bean's reference to it.
     */
    public void setMineBg(Bitmap mineBg) {
        this.mineBg = mineBg;
    }

    public String getBirthday() {
        return Birthday;
    }

    /**
     * The parameter differs from the field only in case, so a plain assignment without "this."
     * reaches the field; the other capitalised setters work the same way.
     */
    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getRegTime() {
        return RegTime;
    }

    public void setRegTime(String regTime) {
        RegTime = regTime;
    }

    /**
     * The boolean accessors use the "is" prefix rather than "get"; both flags are false until set.
     */
    public boolean isShouldsetbirthday() {
        return shouldsetbirthday;
    }

    public void setShouldsetbirthday(boolean shouldsetbirthday) {
        this.shouldsetbirthday = shouldsetbirthday;
    }

    public boolean isShouldsetuserlable() {
        return shouldsetuserlable;
    }

    public void setShouldsetuserlable(boolean shouldsetuserlable) {
        this.shouldsetuserlable = shouldsetuserlable;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getDietType() {
        return DietType;
    }

    public void setDietType(String dietType) {
        DietType = dietType;
    }

    public String getInterest() {
        return Interest;
    }

    public void setInterest(String interest) {
        Interest = interest;
    }

    public String getShoppingCartUUID() {
        return ShoppingCartUUID;
    }

    public void setShoppingCartUUID(String shoppingCartUUID) {
        ShoppingCartUUID = shoppingCartUUID;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getVegFromDate() {
        return VegFromDate;
    }

    public void setVegFromDate(String vegFromDate) {
        VegFromDate = vegFromDate;
    }


}
