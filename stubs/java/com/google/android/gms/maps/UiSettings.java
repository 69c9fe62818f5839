// Stand-in for Google Maps' UiSettings (play-services-maps): keeps the two switches the app sets.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Both switches are only stored, and no zoom controls or toolbar are ever drawn, unlike Google
     * Maps.
     */
    boolean zoomControlsEnabled = true;
    boolean mapToolbarEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
