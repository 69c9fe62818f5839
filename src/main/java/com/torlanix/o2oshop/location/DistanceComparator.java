package com.torlanix.o2oshop.location;

import android.location.Location;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.Comparator;

/**
 * Sort a list of {@link LocationListDataList} by the physical location, with
 * respect to a predefined reference location.
 */
public final class DistanceComparator implements Comparator<LocationListDataList> {

    static private class LatLng2 {
        double latitude;
        double longitude;
    }

    private LatLng2 center;
    private static final LatLng2 DEFAULT_CENTER = new LatLng2();

    static {
        // Reference point used until setCenter is called.
        DEFAULT_CENTER.latitude = 25.038141;
        DEFAULT_CENTER.longitude = 121.550246;
    }

    public DistanceComparator() {
        this.setCenter(DEFAULT_CENTER.latitude, DEFAULT_CENTER.longitude);
    }

    void setCenter(double latitude, double longitude) {
        // The center object is reused, so one comparator instance follows the latest setCenter
        // call.
        if (this.center == null) this.center = new LatLng2();
        this.center.latitude = latitude;
        this.center.longitude = longitude;
    }

    @Override
    public int compare(LocationListDataList lhs, LocationListDataList rhs) {
        // Entries with getDomestic() == 1 always sort before those with 0, whatever their
        // distance; other values fall through to the distance check.
        if ( (lhs.getDomestic() == 1) && (rhs.getDomestic() == 0) ) {
            return -1;
        }
        if ( (lhs.getDomestic() == 0) && (rhs.getDomestic() == 1) ) {
            return 1;
        }
        float[] lhsDistance = this.computeDistance(lhs);
        float[] rhsDistance = this.computeDistance(rhs);
        // A store without coordinates has no distance (null); an empty result sorts first.
        if (isEmpty(lhsDistance) && isEmpty(rhsDistance)) {
            return 0;
        } else if (isEmpty(lhsDistance) && !isEmpty(rhsDistance)) {
            return -1;
        } else if (!isEmpty(lhsDistance) && isEmpty(rhsDistance)) {
            return 1;
        } else {
            // it would be better to build the list of distances so that they can be sorted first
            // so that the distance between points is computed only once
            return Float.compare(lhsDistance[0], rhsDistance[0]);
        }
    }

    private static boolean isEmpty(float[] array) {
        return (array == null || array.length == 0);
    }

    private float[] computeDistance(LocationListDataList x) {
        // Throws NumberFormatException on a non-numeric latitude or longitude, which aborts the
        // whole sort; a missing one gives no distance.
        if (x.getLatitude() == null || x.getLongitude() == null) {
            return null;
        }
        Double lat1 = Double.parseDouble(x.getLatitude());
        Double lon1 = Double.parseDouble(x.getLongitude());
        Double lat2 = this.center.latitude;
        Double lon2 = this.center.longitude;
        float[] results = new float[3];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results;
    }

}
