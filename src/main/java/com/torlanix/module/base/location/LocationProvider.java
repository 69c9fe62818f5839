/*
 * Keeps one lazily created provider that obtains the user's position through the Google Play
 * services fused location API. requestLocation stores a single callback and, when fine-location
 * permission is granted, either reports an already connected client or starts connecting.
 * onConnected then requests high-accuracy updates at a fixed interval and notifies the callback.
 * Each update is saved before it is forwarded, and getLastLocationOrDefault returns fixed
 * coordinates until the first update arrives.
 */
package com.torlanix.module.base.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.text.PlayServicesUtils;

import java.util.List;

/**
 * 地理位置提供器, 用來取得使用者位置
 */
public class LocationProvider implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public interface LocationCallback {
        void onLocationUpdate(Location location);

        void onClientConnected();

        void onFailed();
    }

    /**
     * Serves as both the normal and the fastest interval, so updates come at one fixed pace.
     */
    private static final long UPDATE_INTERVAL = DateUtils.secondsToMillis(10L);

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static LocationProvider instance;

    public static LocationProvider getInstance() {
        if (instance == null) {
            synchronized (LocationProvider.class) {
                if (instance == null) {
                    instance = new LocationProvider();
                }
            }
        }

        return instance;
    }

    private Location lastLocation;

    private GoogleApiClient apiClient;

    private LocationCallback callback;

    private LocationProvider() {
        // AppContextProxy must already supply the app context when the first getInstance call
        // runs.
        Context context = AppContextProxy.getInstance().getContext();
        // Without Play services apiClient stays null, and every client operation below becomes a
        // no-op with no callback fired.
        if (PlayServicesUtils.isAvailable(context)) {
            apiClient =
                new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
    }

    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) AppContextProxy.getInstance().getContext().getSystemService(
                Context.LOCATION_SERVICE
        );
        // Only enabled providers are returned, and any whose name contains the GPS or network
        // provider name counts, so a passive provider alone yields false.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            if (provider.indexOf(LocationManager.GPS_PROVIDER) >= 0
                    || provider.indexOf(LocationManager.NETWORK_PROVIDER) >= 0) {
                return true;
            }
        }

        return false;
    }

    public final Location getLastLocationOrDefault() {
        // hasLocation tells a real fix apart from this default.
        if (lastLocation == null) {
            // 尚未取得位置時回傳預設位置，不保存
            Location defaultLocation = new Location(LocationManager.GPS_PROVIDER);
            defaultLocation.setLatitude(25.038141);
            defaultLocation.setLongitude(121.550246);
            return defaultLocation;
        }
        return lastLocation;
    }

    public final boolean hasLocation() {
        return lastLocation != null;
    }

    private boolean isApiConnected() {
        return apiClient != null && apiClient.isConnected();
    }

    public final void disconnectClient() {
        // Update removal goes through the client, so it runs before disconnect; a client that is
        // still connecting is only disconnected.
        if (apiClient != null && isApiConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
        } else if (apiClient != null && apiClient.isConnecting()) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (callback != null) {
            callback.onFailed();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested before the callback hears of the connection.
        startLocationUpdates();
        if (callback != null) {
            callback.onClientConnected();
        }
    }

    /**
     * Suspension is not passed on to the callback.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored first so that getLastLocationOrDefault called inside the callback already returns
        // this location.
        lastLocation = location;
        if (callback != null) {
            callback.onLocationUpdate(location);
        }
    }

    public final void startLocationUpdates() {
        if (apiClient != null && isApiConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    apiClient,
                    LocationRequest.create()
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setInterval(UPDATE_INTERVAL)
                            .setFastestInterval(UPDATE_INTERVAL),
                    this
            );
        }
    }

    public final void stopLocationUpdates() {
        // Leaves the client connected, so startLocationUpdates can resume updates later.
        if (apiClient != null && isApiConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    public final void requestLocation(LocationCallback callback) {
        // Stored even without permission, in which case this request calls none of its methods.
        this.callback = callback;
        boolean hasPermission = PermissionChecker.checkSelfPermission(
                AppContextProxy.getInstance().getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            // An already connected client is reported at once and updates are not requested again
            // here, so after stopLocationUpdates the caller must call startLocationUpdates.
            if (isApiConnected()) {
                if (this.callback != null) {
                    new Bundle();
                    this.callback.onClientConnected();
                }
            } else if (apiClient != null) {
                // Connecting is asynchronous and ends in onConnected or onConnectionFailed.
                apiClient.connect();
            }
        }
    }

    public final void release() {
        // lastLocation and the singleton instance survive release, and a later requestLocation
        // reconnects.
        disconnectClient();
        callback = null;
    }
}
