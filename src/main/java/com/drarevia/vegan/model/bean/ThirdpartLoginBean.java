/*
 * Carries the result of a third-party login as plain strings: a uid, an errMsg text, a type value,
 * and the user's gender, nickname and avatar URL. Every field is a mutable String with a getter
 * and setter and no checks, so any of them may be null.
 */
package com.drarevia.vegan.model.bean;

public class ThirdpartLoginBean {
    private String uid;
    private String errMsg;
    private String type;
    /**
     * Kept as the raw string; Util.isMale(String) is the shown helper that tests such a value
     * against Constants.USER_GENDER_MALE.
     */
    private String gender;
    private String nickName;
    private String avatarUrl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
