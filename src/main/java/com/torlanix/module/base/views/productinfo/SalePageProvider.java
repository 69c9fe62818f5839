package com.torlanix.module.base.views.productinfo;

/**
 * The interface for provide sale page.
 */
public interface SalePageProvider {

    /**
     * Gets salepage id.
     *
     * @return the salepage id
     */
    String getSalePageId();
}
