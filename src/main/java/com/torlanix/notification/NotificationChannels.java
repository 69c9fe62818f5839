/*
 * Registers the app's one notification channel, at default importance, on Android 8.0 (API 26) and
 * later. Older versions skip it because they have no channel API.
 */
package com.torlanix.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.torlanix.R;

public final class NotificationChannels {

    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getString(R.string.channel_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Notifications must use this id to reach the channel. Calling again with the same id
            // does not create a duplicate.
            NotificationChannel channel = new NotificationChannel("torlanix-notification", name, importance);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
