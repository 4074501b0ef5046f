/*
 * Adds one String field, LotusKitchenUUID, to JsonBeanBase; it stays null until its setter runs.
 */
package com.drarevia.vegan.model.bean.jsonbean;

public class TodayRecipeJsonBean extends JsonBeanBase{
    String LotusKitchenUUID;

    public String getLotusKitchenUUID() {
        return LotusKitchenUUID;
    }

    public void setLotusKitchenUUID(String lotusKitchenUUID) {
        LotusKitchenUUID = lotusKitchenUUID;
    }
}
