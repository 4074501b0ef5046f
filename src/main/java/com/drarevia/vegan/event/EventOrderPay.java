/*
 * Carries one order id string for the payment step; it is null until set and is never checked
 * here.
 */
package com.drarevia.vegan.event;

public class EventOrderPay {
    private String lotusOrderUUID;

    public String getLotusOrderUUID() {
        return lotusOrderUUID;
    }

    public void setLotusOrderUUID(String lotusOrderUUID) {
        this.lotusOrderUUID = lotusOrderUUID;
    }
}
