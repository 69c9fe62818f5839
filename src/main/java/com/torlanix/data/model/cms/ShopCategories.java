/*
 * Request item naming a shop category id, an ordering string and a maximum count. It is assembled
 * through a Builder whose chained setters each return the same builder.
 */
package com.torlanix.data.model.cms;

public class ShopCategories {
    private int ShopCategoryId;
    private String Order;
    private int MaxCount;


    /**
     * Reads the three builder fields once, so reusing or changing the builder afterwards leaves
     * this instance unchanged.
     */
    private ShopCategories(Builder builder) {
        ShopCategoryId = builder.ShopCategoryId;
        Order = builder.Order;
        MaxCount = builder.MaxCount;
    }

    public static final class Builder {
        /**
         * If its setter is skipped, ShopCategoryId or MaxCount stays 0 and Order stays null.
         */
        private int ShopCategoryId;
        private String Order;
        private int MaxCount;

        public Builder() {
        }

        public Builder ShopCategoryId(int ShopCategoryId) {
            this.ShopCategoryId = ShopCategoryId;
            return this;
        }

        public Builder Order(String Order) {
            this.Order = Order;
            return this;
        }

        public Builder MaxCount(int MaxCount) {
            this.MaxCount = MaxCount;
            return this;
        }

        public ShopCategories build() {
            return new ShopCategories(this);
        }
    }
}
