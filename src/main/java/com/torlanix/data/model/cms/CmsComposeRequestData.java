/*
 * Holds a shop id and a list of ShopCategories queries for one compose request. The nested Builder
 * collects both values through chained setters, and build() passes the builder to the private
 * constructor, which reads them.
 */
package com.torlanix.data.model.cms;

import java.util.List;

public class CmsComposeRequestData {

    /**
     * Stays 0 when the builder's ShopId setter is never called.
     */
    private int ShopId;
    private List<ShopCategories> ShopCategories;

    /**
     * Reachable only through Builder.build(). The list reference is stored as given, so later
     * changes to that list are visible through this object.
     */
    private CmsComposeRequestData(Builder builder) {
        ShopId = builder.ShopId;
        ShopCategories = builder.ShopCategories;
    }


    /**
     * Each setter returns the same builder, so calls can be chained in any order before build().
     */
    public static final class Builder {
        private int ShopId;
        private List<ShopCategories> ShopCategories;

        public Builder() {
        }

        public Builder ShopId(int ShopId) {
            this.ShopId = ShopId;
            return this;
        }

        public Builder ShopCategories(List<ShopCategories> ShopCategories) {
            this.ShopCategories = ShopCategories;
            return this;
        }

        public CmsComposeRequestData build() {
            return new CmsComposeRequestData(this);
        }
    }
}
