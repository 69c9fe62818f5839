// Stand-in for Google Maps' GoogleMap (play-services-maps), whose served releases need AndroidX and
// Play services: it keeps the markers and the camera, and draws them on a plain view of
// SupportMapFragment (each marker a dot, the open info window as its title and snippet).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    final View view;
    final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    /**
     * These three listeners are only stored and never called here, unlike Google Maps, which calls
     * them on marker taps and info-window events.
     */
    OnInfoWindowCloseListener infoWindowCloseListener;
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options, new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        });
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            camera = update.position;
        } else {
            LatLng center = update.bounds.getCenter();
            // Only the centre of the bounds is used and zoom, tilt and bearing stay as they were,
            // so the bounds may not fit the view.
            camera = new CameraPosition(center, camera.zoom, camera.tilt, camera.bearing);
        }
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once with no animation, unlike Google Maps, which animates the camera to the
        // new position.
        moveCamera(update);
    }

    /** The markers in the order added (for the stand-in's view). */
    List<Marker> markers() {
        return markers;
    }
}
