/*
 * Holds a shopping cart component built once with DefaultBuilder when the module is created, and
 * reports the fully qualified class name of ShoppingCartActivity as its title.
 */
package com.torlanix.module.shoppingcart;

import com.torlanix.contract.TitleProvider;
import com.torlanix.module.shoppingcart.component.DefaultShoppingCartComponent;
import com.torlanix.module.shoppingcart.component.ShoppingCartComponent;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

public class ShoppingCartModule implements TitleProvider {

    public final ShoppingCartComponent component = new DefaultShoppingCartComponent.DefaultBuilder().build();

    @Override
    public final String getTitle() {
        return ShoppingCartActivity.class.getName();
    }
}
