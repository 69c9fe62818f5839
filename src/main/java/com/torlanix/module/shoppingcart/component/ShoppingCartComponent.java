package com.torlanix.module.shoppingcart.component;

/**
 * Component of the shopping cart module, created through its {@link Builder}.
 */
public interface ShoppingCartComponent {
    /**
     * Implementations decide whether build() returns a new or shared component.
     */
    interface Builder {
        ShoppingCartComponent build();
    }
}
