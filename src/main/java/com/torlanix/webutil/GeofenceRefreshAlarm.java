/*
 * Sets a one-shot alarm that sends the geofence refresh broadcast a day after the call. A later
 * call replaces the pending alarm, because the intent and the request code stay the same.
 */
package com.torlanix.webutil;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.torlanix.o2oshop.geofence.O2ORefreshGeofencesReceiver;

/**
 * Schedules the next geofence refresh broadcast.
 */
public final class GeofenceRefreshAlarm {

    static final long REFRESH_INTERVAL = AlarmManager.INTERVAL_DAY;

    public static void scheduleGeofenceRefresh(Context context) {
        Intent intent = new Intent(context, O2ORefreshGeofencesReceiver.class);
        intent.setAction(O2ORefreshGeofencesReceiver.refreshAction);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Elapsed realtime keeps counting through sleep but does not wake the device, so the
        // broadcast may wait until the device wakes.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + REFRESH_INTERVAL, pendingIntent);
    }
}
