package com.torlanix.module.base.views.productinfo;

/**
 * The interface for provide product info data.
 */
public interface ProductInfoData {

    /**
     * Gets title.
     *
     * @return the title
     */
    String getTitle();

    /**
     * Gets price.
     *
     * @return the price
     */
    Double getPrice();

    /**
     * Gets suggest price.
     *
     * @return the suggest price
     */
    Double getSuggestPrice();

    /**
     * Gets fav id.
     *
     * @return the fav id
     */
    int getFavId();
}
