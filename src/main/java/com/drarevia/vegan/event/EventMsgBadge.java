/*
 * Same shape as EventBadge: a type string and an int count, unchecked, with count 0 until set.
 */
package com.drarevia.vegan.event;

public class EventMsgBadge {
    private String type;
    private int count;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
