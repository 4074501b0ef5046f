/*
 * Carries only a type string, which is null until setType is called.
 */
package com.drarevia.vegan.event;

public class EventMsgOrderBadge {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
