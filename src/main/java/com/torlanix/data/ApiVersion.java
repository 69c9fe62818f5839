/*
 * Wraps one private int set by its constructors; ShopConfig stores one as logger.
 */
package com.torlanix.data;

public final  class ApiVersion {

    private int version;

    public ApiVersion(int version) {
        this.version = 3;
    }

    public ApiVersion() {
        this.version = 4;
    }
}
