/*
 * Carries one public order id string, which is null unless the sender fills it.
 */
package com.drarevia.vegan.event;

public class EventReturnOrder {
    public String orderUUID;
}
