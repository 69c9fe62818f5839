/*
 * Reports whether Google Play services can be used on the device; any result other than SUCCESS,
 * such as an update being required, counts as unavailable.
 */
package com.torlanix.module.base.text;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesUtils {
    public static boolean isAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }
}
