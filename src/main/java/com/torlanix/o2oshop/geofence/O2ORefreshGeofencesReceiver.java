/*
 * Reacts to the geofence refresh broadcast by starting the GMS geofence service and scheduling the
 * next refresh.
 */
package com.torlanix.o2oshop.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.text.PlayServicesUtils;
import com.torlanix.webutil.GeofenceRefreshAlarm;
import com.torlanix.webutil.Logger;

public class O2ORefreshGeofencesReceiver extends BroadcastReceiver {

    public static String refreshAction = "com.torlanix.o2oshop.geofence.REFRESH_GEOFENCES";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored.
        if (!action.equals(refreshAction)) {
            return;
        }

        // Without Play services it returns before rescheduling, so this receiver sets no further
        // refresh alarm.
        if (!PlayServicesUtils.isAvailable(context)) {
            return;
        }

        // With LBS off the service is not started, but the next refresh is still scheduled.
        if (FeatureFlags.hasLbs()) {
            TorlaNixApp.getInstance().startService(new Intent(TorlaNixApp.getInstance(), O2OLBSServiceByGMS.class));
        }
        Logger.log("Location ReConnected");
        GeofenceRefreshAlarm.scheduleGeofenceRefresh(context);

    }

}
