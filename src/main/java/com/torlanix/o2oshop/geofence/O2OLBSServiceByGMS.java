/*
 * Keeps the Play services geofences in step with the server's LBS list. Each start asks
 * LocationProvider for a position. Once its client connects or fails, a GoogleApiClient for
 * LocationServices is built and connected. onConnected then fetches the list, near the last known
 * position when there is one. A usable answer is written to the cache and registered. An error, a
 * missing list or a disabled O2O shop registers the cached models instead. Each start also
 * schedules the next geofence refresh.
 */
package com.torlanix.o2oshop.geofence;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newlbs.LBSDatum;
import com.torlanix.data.model.newlbs.LocationList;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.module.base.location.LocationProvider;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.text.PlayServicesUtils;
import com.torlanix.o2oshop.O2OShopHelper;
import com.torlanix.o2oshop.geofence.lbs.O2OLBSGeoModelCache;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.webutil.GeofenceRefreshAlarm;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Service that registers the stored LBS geofences through the Google Play services Geofencing API.
 */
public class O2OLBSServiceByGMS extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Rebuilt each time LocationProvider connects or fails; it stays null when Play
     * services are unavailable.
     */
    GoogleApiClient apiClient;
    /**
     * Local cache of geofence models, written after a usable fetch and read back when the fetch
     * cannot be used. It is closed in onDestroy.
     */
    O2OLBSGeoModelCache geofenceStore = new O2OLBSGeoModelCache(TorlaNixApp.getInstance());

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no interface; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the client before the cache is closed. Nulling the field makes
        // isApiConnected report false from here on.
        disconnectApi();
        apiClient = null;
        geofenceStore.close();
    }

    /**
     * Returns false when no client has been built yet, such as when Play services were never
     * available.
     */
    final boolean isApiConnected() {
        return apiClient != null ? apiClient.isConnected() : false;
    }

    final void disconnectApi() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super's result is discarded; the return value below decides restart behavior.
        super.onStartCommand(intent, flags, startId);
        // With LBS off, nothing is connected or scheduled, yet START_STICKY is still returned.
        if (FeatureFlags.hasLbs()) {
            // Asks the provider for a position. The callbacks below decide when this service's own
            // client is built and connected.
            LocationProvider.getInstance().requestLocation(new LocationProvider.LocationCallback() {
                @Override
                public final void onClientConnected() {
                    if (PlayServicesUtils.isAvailable(O2OLBSServiceByGMS.this)) {
                        // The previous client is disconnected before it is replaced, so the
                        // isApiConnected check below only sees the new, not yet connected client.
                        disconnectApi();
                        apiClient = new GoogleApiClient.Builder(
                                getApplicationContext())
                                .addApi(LocationServices.API)
                                .addConnectionCallbacks(O2OLBSServiceByGMS.this)
                                .addOnConnectionFailedListener(O2OLBSServiceByGMS.this)
                                .build();
                    }

                    // Only a client kept from an earlier start reaches this check. With Play
                    // services unavailable the old client is not replaced, so a connected one is
                    // disconnected here and then connected again below.
                    if (isApiConnected()) {
                        disconnectApi();
                    }
                    if (apiClient != null) {
                        apiClient.connect();
                    }
                }

                @Override
                public final void onFailed() {
                    // Lets the provider go before rebuilding the client, so the next start connects
                    // it again for a fresh position; onConnected sends the last one it kept, if any.
                    LocationProvider.getInstance().release();
                    if (PlayServicesUtils.isAvailable(O2OLBSServiceByGMS.this)) {
                        disconnectApi();
                        apiClient = new GoogleApiClient.Builder(
                                getApplicationContext())
                                .addApi(LocationServices.API)
                                .addConnectionCallbacks(O2OLBSServiceByGMS.this)
                                .addOnConnectionFailedListener(O2OLBSServiceByGMS.this)
                                .build();
                    }

                    if (isApiConnected()) {
                        disconnectApi();
                    }
                    if (apiClient != null) {
                        apiClient.connect();
                    }
                }

                @Override
                public final void onLocationUpdate(Location location) {
                    // One fix a start: the provider lets go (keeping the fix), so the next start connects for a fresh one.
                    LocationProvider.getInstance().release();
                }
            });

            // Runs on every start with LBS on, whether or not the location request succeeds.
            GeofenceRefreshAlarm.scheduleGeofenceRefresh(this.getApplicationContext());
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Registers whatever the cache holds. A null or empty cache registers nothing.
     */
    final void restoreGeofences() {
        List<O2OLBSGeoModel> list = geofenceStore.getAll();
        if (list != null && list.size() > 0) {
            addGeofences2(list);
        }
    }

    final void addGeofences2(List<O2OLBSGeoModel> geofenceList) {
        // Request code 23556 and FLAG_UPDATE_CURRENT reuse one PendingIntent aimed at
        // O2OLBSIntentService for every registration, so all alerts land in that service.
        PendingIntent pendingIntent = PendingIntent.getService(
                this,
                23556,
                new Intent(this, O2OLBSIntentService.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        List<Geofence> geofences = toGeofences(geofenceList);

        // Registration happens only on a connected client; otherwise the call does nothing.
        if (isApiConnected()) {
            GeofencingRequest geofencingRequest = new GeofencingRequest.Builder().addGeofences(
                    geofences).build();
            LocationServices.GeofencingApi.addGeofences(apiClient, geofencingRequest, pendingIntent);
        }
    }

    private static List<Geofence> toGeofences(List<O2OLBSGeoModel> geofenceList) {
        List<Geofence> geofences = new ArrayList<Geofence>();
        for (O2OLBSGeoModel model : geofenceList) {
            geofences.add(Logger.buildGeofence(model));
        }
        return geofences;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Called when the GoogleApiClient connects. With LBS off it does nothing.
        if (FeatureFlags.hasLbs()) {
            new O2OShopHelper();
            // With the O2O shop disabled, no fetch is made and the cached models are registered
            // instead.
            if (O2OShopHelper.isO2OShopEnabled(this)) {
                // Read before hasLocation is checked, but used only when a real position exists.
                Location lastLocation = LocationProvider.getInstance().getLastLocationOrDefault();
                // Without a known position the list is fetched with null coordinates. Otherwise it
                // is fetched around the last location.
                if (!LocationProvider.getInstance().hasLocation()) {
                    TorlaNixApiClient.fetchLbsList(23556, null, null)
                            .subscribeWith(new ErrorSubscriber<DONETLbsList>() {
                                @Override
                                public final void onNext(DONETLbsList donetLbsList) {
                                    // An answer without a list registers the cached geofences,
                                    // as an error does.
                                    if (donetLbsList == null || donetLbsList.getDatum() == null || donetLbsList.getDatum().getLocationLists() == null) {
                                        restoreGeofences();
                                        return;
                                    }
                                    // An empty list changes nothing: the cache is kept, and
                                    // nothing is registered or restored.
                                    if (donetLbsList.getDatum().getLocationLists().size() > 0) {
                                        List<O2OLBSGeoModel> geoModels = new ArrayList<>();
                                        LBSDatum lbsDatum = donetLbsList.getDatum();
                                        if (lbsDatum.getLocationLists() != null) {
                                            for (LocationList item : lbsDatum.getLocationLists()) {
                                                // One model is built per location entry, each
                                                // combined with the shared datum.
                                                geoModels.add(O2OLBSGeoModel.Builder(item, lbsDatum));
                                            }
                                        }
                                        // The fresh models are written to the cache before
                                        // registration, so a later restore can use them.
                                        geofenceStore.readdLbsList(geoModels);

                                        if (geoModels.size() > 0) {
                                            addGeofences2(geoModels);
                                        }
                                    }
                                }

                                @Override
                                public final void onError(Throwable e) {
                                    // A failed request falls back to the cached models.
                                    restoreGeofences();
                                }
                            });
                } else {
                    // Same handling as the branch above, except that the request carries the last
                    // position.
                    TorlaNixApiClient.fetchLbsList(23556, lastLocation.getLatitude(), lastLocation.getLongitude())
                            .subscribeWith(new ErrorSubscriber<DONETLbsList>() {
                                @Override
                                public final void onNext(DONETLbsList donetLbsList) {
                                    if (donetLbsList == null || donetLbsList.getDatum() == null || donetLbsList.getDatum().getLocationLists() == null) {
                                        restoreGeofences();
                                        return;
                                    }
                                    if (donetLbsList.getDatum().getLocationLists().size() > 0) {
                                        List<O2OLBSGeoModel> geoModels = new ArrayList<>();
                                        LBSDatum lbsDatum = donetLbsList.getDatum();
                                        if (lbsDatum.getLocationLists() != null) {
                                            for (LocationList item : lbsDatum.getLocationLists()) {
                                                geoModels.add(O2OLBSGeoModel.Builder(item, lbsDatum));
                                            }
                                        }
                                        geofenceStore.readdLbsList(geoModels);

                                        if (geoModels.size() > 0) {
                                            addGeofences2(geoModels);
                                        }
                                    }
                                }

                                @Override
                                public final void onError(Throwable e) {
                                    restoreGeofences();
                                }
                            });
                }
            } else {
                restoreGeofences();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * A failed connection leaves geofences unregistered until a later start builds and connects a
     * client again.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
