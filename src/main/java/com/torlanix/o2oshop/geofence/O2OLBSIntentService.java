/*
 * Handles geofence alerts delivered by Google Play services and turns an entry into at most one
 * local notification. onHandleIntent reads the GeofencingEvent and hands the triggering geofences
 * to GeofenceFilter. When more than one model survives, it sorts them with DistanceComparator and
 * keeps the nearest. That model is logged as an analytics event and shown as a notification.
 * Tapping it opens MainActivity with the model's names and a NotifyMessage that picks the target
 * page. Only enter transitions do this; the rest just log.
 */
package com.torlanix.o2oshop.geofence;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.torlanix.MainActivity;
import com.torlanix.TorlaNixApp;
import com.torlanix.NotificationHolder;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.enums.PageTarget;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.notification.NotificationChannels;
import com.torlanix.o2oshop.model.StoreGeoModel;
import com.torlanix.webutil.IntentBuilder;
import com.torlanix.webutil.Logger;

import java.util.Collections;
import java.util.List;

public class O2OLBSIntentService extends IntentService {

    private static final String serviceName = O2OLBSIntentService.class.getName();
    private NotificationChannels lbsHelper;
    private GeofenceFilter filter = new GeofenceFilter();

    public O2OLBSIntentService() {
        super(serviceName);
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so the filter's database work
     * and the bitmap decode stay off the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        this.lbsHelper = new NotificationChannels();
        Logger.log("O2OLBSIntentService is onHandleIntent ");
        // First, get the Geofencing event from the intent
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // A null event ends the call with nothing logged.
        if (event == null) {
            return;
        }
        // Error
        if (event.hasError()) {
            // Errors are only logged. No geofence is evaluated and nothing is shown.
            Logger.log("LBS error code:" + event.getErrorCode());
            return;
        }

        int transition = event.getGeofenceTransition();
        switch (transition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                Logger.log("O2OLBSIntentService is GEOFENCE_TRANSITION_ENTER");
                List<Geofence> list = event.getTriggeringGeofences();
                if (list == null || list.size() <= 0) {
                    break;
                }
                // The returned list already excludes geofences outside their date, hour or repeat
                // window, and the survivors already have their trigger time updated.
                List<O2OLBSGeoModel> geoModelList = filter.filterGeofences(list);
                if (geoModelList.size() > 0) {
                    O2OLBSGeoModel closestModel;
                    if (geoModelList.size() == 1) {
                        closestModel = geoModelList.get(0);
                    } else if (geoModelList.size() > 1) {

                        // Sorts nearest first against one position read when the comparator is
                        // built, so index 0 is the closest survivor.
                        Collections.sort(geoModelList, new DistanceComparator());
                        closestModel = geoModelList.get(0);

                    } else {
                        closestModel = new StoreGeoModel();
                    }
                    if (!(closestModel instanceof StoreGeoModel)) {
                        {
                            String lbsName = closestModel.getLbsName();
                            String locationName = closestModel.getLocationName();
                            // Records a receive_lbs event labeled with the model's lbs name, with
                            // the location name as custom dimension 4.
                            AnalyticsTracker.trackEventWithParams("lbs_log",
                                    "receive_lbs", lbsName,
                                    new HitBuilders.EventBuilder()
                                    .setCustomDimension(1, "23556")
                                    .setCustomDimension(2, TorlaNixApp.getInstance().getPackageName())
                                    .setCustomDimension(4, locationName)
                                    .build());

                            NotificationHolder notificationHolder = new NotificationHolder(this);
                            String msg = closestModel.getGeoName();

                            NotifyMessage notifyMessage = new NotifyMessage();

                            // Picks the page opened on tap. Type location opens the location list,
                            // and coupon opens the coupon page with the coupon id in CustomField1.
                            // Any other type, null included, opens the shop home.
                            if ("location".equals(closestModel.getType())) {
                                notifyMessage.TargetType = PageTarget.LocationList.toString();
                            } else if ("coupon".equals(closestModel.getType())) {
                                notifyMessage.TargetType = PageTarget.Coupon.toString();
                                notifyMessage.CustomField1 = String.valueOf(closestModel.getCouponId());
                            } else {
                                notifyMessage.TargetType = PageTarget.ShopHome.toString();
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("com.torlanix.o2o.lbsId", closestModel.getLbsName());
                            bundle.putString("com.torlanix.o2o.locationId", closestModel.getLocationName());
                            bundle.putParcelable("com.torlanix.o2o.notify.message", notifyMessage);
                            // The fixed request code and FLAG_UPDATE_CURRENT make every alert
                            // reuse one PendingIntent whose extras are replaced, so the extras
                            // always hold the latest model.
                            PendingIntent contentIntent = PendingIntent.getActivity(this, 23556,
                                    new IntentBuilder().setContext(this).setTarget(MainActivity.class).setExtras(bundle).intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);

                            notificationHolder.notificationBuilder.setContentText(msg);
                            notificationHolder.notificationBuilder.setContentIntent(contentIntent);
                            notificationHolder.notificationBuilder.setTicker(closestModel.getGeoName());
                            notificationHolder.notificationBuilder.setContentTitle(getString(R.string.app_name));
                            notificationHolder.notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                            // Tablets also get the launcher icon as the large icon.
                            if (DeviceUtils.isTablet()) {
                                Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.ic_launcher);
                                notificationHolder.notificationBuilder.setLargeIcon(iconBitmap);
                            }
                            notificationHolder.notificationBuilder.setChannelId("torlanix-notification");
                            Notification notification = notificationHolder.notificationBuilder.build();
                            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                            // The channel is created before notify because, on platforms with
                            // notification channels, a notification posted to a missing channel is
                            // not shown.
                            NotificationChannels.createChannel(this);
                            // A fixed id means each new alert replaces the one still showing
                            // instead of stacking.
                            manager.notify(134217728, notification);
                        }
                    }
                }
                break;
            case -1:
                Logger.log("never expire geofence here");
                break;
            // Exit and dwell transitions reach this branch and only log.
            default:
                Logger.log("O2OLBSIntentService is GEOFENCE_DEFAULT");
                break;

        }

    }
}
