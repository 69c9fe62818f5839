package com.torlanix.module.base.views.productinfo;

/**
 * the interface for get sold out status.
 */
public interface SoldOutStatus {

    /**
     * Check sold out.
     *
     * @return the boolean
     */
    boolean isSoldOut();
}
