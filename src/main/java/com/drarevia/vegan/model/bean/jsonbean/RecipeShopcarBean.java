/*
 * Carries a single shopping cart UUID string, which is null until setShoppingCartUUID stores it
 * and is returned unchanged.
 */
package com.drarevia.vegan.model.bean.jsonbean;

/**
 * @ClassName RecipeShopcarBean
 */
public class RecipeShopcarBean extends JsonBeanBase {
    private String ShoppingCartUUID;

    public void setShoppingCartUUID(String ShoppingCartUUID) {
        this.ShoppingCartUUID = ShoppingCartUUID;
    }

    public String getShoppingCartUUID() {
        return ShoppingCartUUID;
    }
}
