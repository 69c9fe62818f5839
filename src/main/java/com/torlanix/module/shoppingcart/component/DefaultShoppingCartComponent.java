/*
 * Provides a ShoppingCartComponent with no fields or methods; the private constructor means
 * outside code creates instances only through DefaultBuilder.build.
 */
package com.torlanix.module.shoppingcart.component;

/**
 * Default implementation of {@link ShoppingCartComponent}
 */
public final class DefaultShoppingCartComponent implements ShoppingCartComponent {
    private DefaultShoppingCartComponent() {
    }

    public static final class DefaultBuilder implements ShoppingCartComponent.Builder {

        @Override
        public final ShoppingCartComponent build() {
            return new DefaultShoppingCartComponent();
        }
    }
}
