/*
 * One text-and-picture pair: content holds the text and img the image reference, both plain
 * Strings that stay null until set.
 */
package com.drarevia.vegan.model.bean.jsonbean;

public class PediaDetailImgsBean {
    private String content;
    private String img;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
