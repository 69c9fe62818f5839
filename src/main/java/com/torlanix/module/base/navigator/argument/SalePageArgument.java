/*
 * Wraps a sale page Bundle; the Builder offers only a fresh empty Bundle, with no setters.
 */
package com.torlanix.module.base.navigator.argument;

import android.os.Bundle;

public final class SalePageArgument {
    public Bundle bundle;

    public SalePageArgument (Bundle b) {
        this.bundle = b;
    }

    public static final class Builder {
        public Bundle bundle = new Bundle();
    }
}
