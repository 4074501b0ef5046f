/*
 * Flat data holder for one user's profile: sixteen fields with a getter and a setter each and no
 * logic between them. KeaaiId and Id are ints; every other field, including dates such as RegTime,
 * Birthday and VegFromDate, is kept as an unparsed string. Unset strings stay null and unset ints
 * stay 0.
 */
package com.drarevia.vegan.model.bean.jsonbean;

public class MeuserBean extends JsonBeanBase {
	
    private String Interest;
    /**
     * An int, so an unset value reads as 0 rather than null.
     */
    private int KeaaiId;
    private String headimageurl;
    private String QQ;
    private String DietType;
    private String LoginType;
    /**
     * RegTime, VegFromDate and Birthday are plain strings; no format is parsed or checked here, so
     * callers must parse them themselves.
     */
    private String RegTime;
    private String Gender;
    private String Signature;
    private String VegFromDate;
    private String Birthday;
    private String City;
    private String Nickname;
    private String Uid;
    private String Email;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real Id of 0.
     */
    private int Id;

    /**
     * Each setter assigns its argument directly, with no validation, trimming or null check.
     */
    public void setInterest(String Interest) {
        this.Interest = Interest;
    }

    public void setKeaaiId(int KeaaiId) {
        this.KeaaiId = KeaaiId;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setDietType(String DietType) {
        this.DietType = DietType;
    }

    public void setLoginType(String LoginType) {
        this.LoginType = LoginType;
    }

    public void setRegTime(String RegTime) {
        this.RegTime = RegTime;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public void setVegFromDate(String VegFromDate) {
        this.VegFromDate = VegFromDate;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getInterest() {
        return Interest;
    }

    public int getKeaaiId() {
        return KeaaiId;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public String getQQ() {
        return QQ;
    }

    public String getDietType() {
        return DietType;
    }

    public String getLoginType() {
        return LoginType;
    }

    public String getRegTime() {
        return RegTime;
    }

    public String getGender() {
        return Gender;
    }

    public String getSignature() {
        return Signature;
    }

    public String getVegFromDate() {
        return VegFromDate;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getCity() {
        return City;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getUid() {
        return Uid;
    }

    public String getEmail() {
        return Email;
    }

    public int getId() {
        return Id;
    }
}
