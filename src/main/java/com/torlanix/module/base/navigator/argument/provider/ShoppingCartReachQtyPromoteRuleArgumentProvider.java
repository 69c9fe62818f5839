/*
 * Holds the passed bundle by reference without copying it; every Builder instance owns a separate
 * empty Bundle that callers fill with the extras.
 */
package com.torlanix.module.base.navigator.argument.provider;

import android.os.Bundle;

/**
 * The extras of a screen opened through its scheme; the Builder fills them, the screen reads them.
 */
public final class ShoppingCartReachQtyPromoteRuleArgumentProvider {
    public Bundle bundle;

    public ShoppingCartReachQtyPromoteRuleArgumentProvider(Bundle b) {
        this.bundle = b;
    }

    public static final class Builder {
        public Bundle bundle = new Bundle();
    }
}
