/*
 * Persists an ad tracking id in the default shared preferences, together with a timestamp one day
 * after the time it was saved.
 */
package com.torlanix.adtracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.module.base.text.DateUtils;

public final class AdTrackingStore {

    public SharedPreferences prefs;

    public AdTrackingStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void saveAdTrackId(String adTrackId) {
        SharedPreferences.Editor e = prefs.edit();
        e.putString("AdTrackingHelper.adtrackid", adTrackId);
        // Saving at time T stores T plus 86,400,000 ms (one day) under the timekey entry; this
        // class writes that value but never reads it.
        long timeKey = System.currentTimeMillis() + DateUtils.daysToMillis(1L);
        e.putLong("AdTrackingHelper.timekey", timeKey);
        e.commit();
    }

    public final boolean hasAdTrackId() {
        return this.prefs.contains("AdTrackingHelper.adtrackid");
    }

    public final String getAdTrackId() {
        return this.prefs.getString("AdTrackingHelper.adtrackid", "");
    }

}
