/*
 * Orders geofence models nearest first from one device position. compare turns each model's
 * latitude and longitude strings into a Location and measures it in meters against the position
 * read when the comparator was built.
 */
package com.torlanix.o2oshop.geofence;

import android.location.Location;
import android.location.LocationManager;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.module.base.location.LocationProvider;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {

    /**
     * Captured once per comparator, so one sort uses a single position.
     */
    Location currentLocation = LocationProvider.getInstance().getLastLocationOrDefault();

    @Override
    public final int compare(Object arg0, Object arg1) {
        // Elements must be O2OLBSGeoModel, or the cast throws ClassCastException. A latitude or
        // longitude string that is not a number makes parseDouble throw NumberFormatException,
        // which ends the whole sort.
        O2OLBSGeoModel obj1 = (O2OLBSGeoModel) arg0;
        O2OLBSGeoModel obj2 = (O2OLBSGeoModel) arg1;

        Location obj1Location = createLocation(Double.parseDouble(obj1.getLatitude())
                , Double.parseDouble(obj1.getLongitude()));

        Location obj2Location = createLocation(Double.parseDouble(obj2.getLatitude())
                , Double.parseDouble(obj2.getLongitude()));

        float[] obj1DisArray = distanceMeters(obj1Location, currentLocation);
        float[] obj2DisArray = distanceMeters(obj2Location, currentLocation);

        // Ascending by meters. With A at 120 and B at 80, compare(A, B) returns 1, so B sorts
        // first. Equal distances return 0.
        return obj1DisArray[0] < obj2DisArray[0] ? -1 : obj1DisArray[0] > obj2DisArray[0] ? 1 : 0;
    }

    private static Location createLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static float[] distanceMeters(Location curLocation, Location newLocation) {
        float[] results = new float[1];
        Location.distanceBetween(curLocation.getLatitude()
                , curLocation.getLongitude()
                , newLocation.getLatitude()
                , newLocation.getLongitude()
                , results);
        return results;
    }
}
