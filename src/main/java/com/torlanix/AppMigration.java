/*
 * Detects app upgrades and keeps a registration date in a private preferences file of its own. The
 * lazily created singleton compares the running version code with the stored one when constructed,
 * saves the newer code and reports the outcome in a static flag; the static migrated flag starts
 * false there and is changed through setMigrated.
 */
package com.torlanix;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.webutil.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class AppMigration {

    static boolean migrated = false;

    private static boolean versionChanged = false;

    public AppMigration() {
        prefs = TorlaNixApp.getAppContext().getSharedPreferences("com.torlanix.app.migration", Context.MODE_PRIVATE);

        migrated = false;

        // check whether the app is updated
        int newVersion = Logger.getVersionCode();
        // Only a strictly higher code counts: on a fresh install the stored default 0 against code
        // 12 writes 12 and sets the flag, while an equal or lower code keeps the stored value and
        // clears the flag.
        if (newVersion > prefs.getInt("appVersionCode", 0)) {
            // update version code
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("appVersionCode", newVersion);
            editor.commit();

            versionChanged = true;
        } else {
            versionChanged = false;
        }
    }

    /**
     * SharedPreferences
     */

    SharedPreferences prefs;

    public final SharedPreferences getPreferences() {
        return prefs;
    }

    public final long getAppRegisterTime() {
        String appRegisterDate =
                prefs.getString("appRegisterDate",
                        "2013/07/01 00:00");

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.date_format_yyyy_mm_dd_hh_mm));
            // Parses the stored string into epoch milliseconds using the date format from app
            // resources; a parse failure falls through to return 0.
            return sdf.parse(appRegisterDate).getTime();
        } catch (ParseException e) {
            e.getStackTrace();
        }

        return 0;
    }

    public final void setMigrated(boolean value) {
        migrated = value;
    }

    public final void setAppRegisterDate(String date) {
        prefs.edit().putString("appRegisterDate", date).apply();
    }

    /**
     * Singleton
     */
    private static AppMigration instance;

    public static AppMigration getInstance() {
        if (instance == null) {
            instance = new AppMigration();
        }
        return instance;
    }
}
