/*
 * Has a single public orderUUID field that is read and written directly, with no accessors.
 */
package com.drarevia.vegan.event;

public class EventSurereceiveOrder {
    public String orderUUID;
}
