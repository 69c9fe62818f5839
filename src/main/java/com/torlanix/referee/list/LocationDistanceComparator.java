package com.torlanix.referee.list;

import android.location.Location;
import android.location.LocationManager;

import com.torlanix.data.model.referee.RefereeLocationListInfo;

import java.util.Comparator;

/**
 * A custom {@link java.util.Comparator Comparator} class for sorting a list of
 * {@link RefereeLocationListInfo} items by their distance to an origin point.
 * The closest item comes first in the list. Distances are computed with
 * {@link Location#distanceBetween(double, double, double, double, float[])}.
 */
public final class LocationDistanceComparator implements Comparator {

    // Stores own geographical coordinates
    private Coordinate origin;

    /**
     * Fallback origin used by the no-argument constructor.
     */
    private static final Coordinate DEFAULT_ORIGIN = new Coordinate();

    static {
        DEFAULT_ORIGIN.latitude = 25.038141;
        DEFAULT_ORIGIN.longitude = 121.550246;
    }

    /**
     * Comparator constructor.
     *
     * Uses the default coordinates as the reference point that all other
     * points will be compared to.
     */
    public LocationDistanceComparator() {
        // Sorting uses this fixed point when no origin is given.
        this.setOrigin(DEFAULT_ORIGIN.latitude, DEFAULT_ORIGIN.longitude);
    }

    /**
     * Comparator constructor.
     *
     * Put geographical coordinates of this location.
     * This is the reference point that all other points will be compared to.
     *
     * @param latitude
     *            the origin latitude
     * @param longitude
     *            the origin longitude
     */
    public LocationDistanceComparator(double latitude, double longitude) {
        this.setOrigin(latitude, longitude);
    }
    
    /**
     * Set origin latitude and longtitude.
     */
    private void setOrigin(double latitude, double longitude) {
        // Reuses the existing Coordinate, so only one origin object is kept per comparator.
        if (origin == null) {
            origin = new Coordinate();
        }
        origin.latitude = latitude;
        origin.longitude = longitude;
    }

    /**
     * Creates a new location.
     *
     * @return new location object
     */
    private static Location createLocation(double latitude, double longitude) {
        // The provider name only labels the Location; just latitude and longitude are used.
        Location newLocation = new Location(LocationManager.GPS_PROVIDER);
        newLocation.setLatitude(latitude);
        newLocation.setLongitude(longitude);
        return newLocation;
    }

    /**
     * Computes the distances between a location and the origin point.
     *
     * @param currentLocation
     *            the location to measure from
     * @return result float array containing as follows: returnArray[0] = computed
     *         distance, returnArray[1] = computed initial bearing,
     *         returnArray[2] = final bearing iff results.length>2,
     * @see android.location.Location (static method)
     */
    private float[] computeDistances(Location currentLocation) {
        // Boxed values are unboxed again in distanceBetween; using primitives gives the same
        // result.
        Double thisLatitude = currentLocation.getLatitude();
        Double thisLongitude = currentLocation.getLongitude();
        // Get origin Lat, Lng coordinates
        Double originLatitude = origin.latitude;
        Double originLongitude = origin.longitude;

        // Compute distances
        float[] results = new float[3];
        // The array has length 3, so the final bearing is also written; only index 0 is compared.
        Location.distanceBetween(thisLatitude, thisLongitude, originLatitude, originLongitude,
                results);
        return results;
    }

    /**
     * Raw Comparator: elements that are not RefereeLocationListInfo throw ClassCastException, and
     * coordinate strings that are null or not numeric throw while parsing.
     */
    @Override
    public final int compare(Object object, Object object2) {

        RefereeLocationListInfo refereeLocationListInfo =
                (RefereeLocationListInfo) object;
        RefereeLocationListInfo refereeLocationListInfo2 =
                (RefereeLocationListInfo) object2;

        // Creates location object
        Location objectLocation =
                createLocation(Double.parseDouble(refereeLocationListInfo.Latitude),
                        Double.parseDouble(refereeLocationListInfo.Longitude));
        Location objectLocation2 =
                createLocation(Double.parseDouble(refereeLocationListInfo2.Latitude),
                        Double.parseDouble(refereeLocationListInfo2.Longitude));

        // Get distances and initial bearings between origin and both objects
        float[] objectDistance = computeDistances(objectLocation);
        // Each comparison recomputes both distances, so a sort parses and measures every item many
        // times.
        float[] objectDistance2 = computeDistances(objectLocation2);

        // Compare computed distances
        return Float.compare(objectDistance[0], objectDistance2[0]);
    }

    /**
     * Stores geographical coordinates.
     */
    private static final class Coordinate {
        /**
         * Degrees, as passed to Location.setLatitude and setLongitude.
         */
        double latitude;
        double longitude;
    }
}
