/*
 * Returns FeatureFlags.hasRetailStore on every call, so the answer always follows that flag.
 */
package com.torlanix.o2oshop;

import android.content.Context;

import com.torlanix.FeatureFlags;

/**
 * Tells whether the shop runs physical stores, the same setting that puts the store list in the
 * sidebar.
 */
public final class O2OShopHelper {

    public static boolean isO2OShopEnabled(Context context) {
        return FeatureFlags.hasRetailStore();
    }
}
