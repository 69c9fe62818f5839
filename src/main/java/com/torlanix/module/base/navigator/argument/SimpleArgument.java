/*
 * Carries a navigation Bundle with no accessors; the Builder creates an empty Bundle to fill.
 */
package com.torlanix.module.base.navigator.argument;

import android.os.Bundle;

public final class SimpleArgument {
    public Bundle bundle;

    public SimpleArgument(Bundle b) {
        this.bundle = b;
    }

    public static final class Builder {
        public Bundle bundle = new Bundle();
    }
}
