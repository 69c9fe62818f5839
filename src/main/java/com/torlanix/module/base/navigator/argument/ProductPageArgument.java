/*
 * Builds a product page's navigation Bundle from a sale page id, search text, shopping-cart flag,
 * code and kind, each written under its own fully qualified key by a chainable setter.
 */
package com.torlanix.module.base.navigator.argument;

import android.os.Bundle;

public final class ProductPageArgument {
    /**
     * No getters exist here, so readers must use the same keys the Builder writes.
     */
    public Bundle bundle;

    public ProductPageArgument (Bundle b) {
        this.bundle = b;
    }

    public static final class Builder {
        public Bundle bundle = new Bundle();

        /**
         * Each setter returns the Builder for chaining and overwrites any earlier value for its
         * key, so calling setCode twice keeps the second code.
         */
        public Builder setSalePageId(int value) {
            bundle.putInt("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", value);
            return this;
        }

        public Builder setSearchText(String value) {
            bundle.putString("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SearchText", value);
            return this;
        }

        public Builder setIsShoppingCart(boolean value) {
            bundle.putBoolean("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.IsShoppingCart", value);
            return this;
        }

        public Builder setCode(String value) {
            bundle.putString("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.Code", value);
            return this;
        }

        public Builder setSalePageKindDef(String value) {
            bundle.putString("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef", value);
            return this;
        }
    }
}
