/*
 * Wraps a navigation Bundle and reads its From string; the Builder has no setter, so From must be
 * put into its Bundle directly.
 */
package com.torlanix.module.base.navigator.argument;

import android.os.Bundle;

public final class CouponOfflineUseArgument {
    public Bundle bundle;

    public CouponOfflineUseArgument (Bundle b) {
        this.bundle = b;
    }

    public static final class Builder {
        public Bundle bundle = new Bundle();
    }

    public final String getFrom() {
        // Returns null when the key is absent.
        return bundle.getString("com.torlanix.module.base.navigator.argument.provider.CouponOfflineUseArgumentProvider.From");
    }
}
