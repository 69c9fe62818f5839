/*
 * Reads an integer QA server setting, defaulting to 1 when unset, from the same named store that
 * LoyaltyPointPrefs reads its switch from.
 */
package com.torlanix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class QaServerPrefs {
    public SharedPreferences prefs;

    public QaServerPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.torlanix.pref.key.qa.server.setting", Context.MODE_PRIVATE);
    }

    public final int getQaServerSetting() {
        return this.prefs.getInt("com.torlanix.qa_server_setting", 1);
    }
}
