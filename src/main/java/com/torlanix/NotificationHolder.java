/*
 * Creates a notification builder through NotificationHelper for the given context and keeps it in
 * a public field for callers to configure.
 */
package com.torlanix;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.torlanix.notification2.NotificationHelper;

public final class NotificationHolder {

    public NotificationCompat.Builder notificationBuilder;

    public NotificationHolder(Context context) {
        this.notificationBuilder = NotificationHelper.createNotification(context);
    }

}
