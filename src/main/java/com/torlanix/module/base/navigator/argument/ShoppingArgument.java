/*
 * Holds a Bundle passed at construction; the Builder just starts an empty Bundle for callers.
 */
package com.torlanix.module.base.navigator.argument;

import android.os.Bundle;

public final class ShoppingArgument {
    public Bundle bundle;

    public ShoppingArgument (Bundle b) {
        this.bundle = b;
    }

    public static final class Builder {
        public Bundle bundle = new Bundle();
    }
}
