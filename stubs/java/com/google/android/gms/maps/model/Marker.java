// Stand-in for Google Maps' Marker (play-services-maps): a point on the GoogleMap stand-in, redrawn
// when it changes; removing it hides it.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Runnable changed;
    private boolean visible = true;
    private boolean infoWindowShown;
    private BitmapDescriptor icon;

    /** Made by the GoogleMap stand-in's addMarker. */
    public Marker(String id, MarkerOptions options, Runnable changed) {
        this.id = id;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.changed = changed;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed.run();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed.run();
    }

    public boolean hasIcon() {
        return icon != null;
    }

    public void showInfoWindow() {
        // Never cleared here, so several windows can stay open, unlike Google Maps, which shows
        // one info window at a time.
        infoWindowShown = true;
        changed.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        // Only hides the marker, which stays in the map's list, unlike Google Maps, which takes it
        // off the map.
        visible = false;
        changed.run();
    }
}
