/*
 * Reports whether a new notification message is flagged in a private store; the flag comes back as
 * a boxed Boolean, false when never written, and the context must be non-null.
 */
package com.torlanix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class NotifyMessagePrefs {
    public SharedPreferences prefs;

    public NotifyMessagePrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.torlanix.notify.message", Context.MODE_PRIVATE);
    }

    public final Boolean hasNewNotifyMessage() {
        return prefs.getBoolean("com.torlanix.notifymessage.has.new.notify.message", false);
    }
}
