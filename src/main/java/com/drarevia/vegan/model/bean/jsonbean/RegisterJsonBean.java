/*
 * Carries one head image URL string, stored and returned unchanged and null until set; the field
 * is package-private.
 */
package com.drarevia.vegan.model.bean.jsonbean;

public class RegisterJsonBean extends JsonBeanBase {
    String headimageurl;

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }
}
