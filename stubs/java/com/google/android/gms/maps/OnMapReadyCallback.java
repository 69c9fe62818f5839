// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): the served releases build on
// AndroidX fragments, which the app's support-library activities cannot host.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
