/*
 * Builds a notification builder preset with the current time, default vibration and lights, a 300
 * ms vibration with no delay, and a green light on 300 ms and off 1000 ms that auto-cancels when
 * tapped; callers add the content and post it.
 */
package com.torlanix.notification2;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.torlanix.AppResources;
import com.torlanix.module.base.text.DeviceUtils;

public final class NotificationHelper {

    public static NotificationCompat.Builder createNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setVibrate(new long[]{0, 300})
                .setLights(0xff00ff00, 300, 1000)
                .setAutoCancel(true);

        // When DeviceUtils.isNotificationIconSupported() is false, the launcher mipmap is used in
        // place of the notification drawable.
        if (DeviceUtils.isNotificationIconSupported()) {
            builder.setSmallIcon(AppResources.drawable.ic_notification);
        } else {
            builder.setSmallIcon(AppResources.mipmap.ic_launcher);
        }
        return builder;
    }

}
