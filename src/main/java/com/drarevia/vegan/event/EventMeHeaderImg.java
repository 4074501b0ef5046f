/*
 * Holds a header image string and a nickname for receivers; both start null, and the setters store
 * whatever they get, empty or null included.
 */
package com.drarevia.vegan.event;

public class EventMeHeaderImg {
    private String headerImg;
    private String nickName;

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
