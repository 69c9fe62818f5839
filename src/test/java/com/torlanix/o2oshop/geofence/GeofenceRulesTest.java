/*
 * Checks GeofenceFilter's rule against a real O2OLBSGeoModelCache: a store's geofence that
 * notified within its set's delay is dropped from the entered list. Two stores are written to the
 * cache, one is marked as just notified, and the cache is closed before GeofenceFilter reads it.
 * Filtering the same entry twice shows that a notification made by the filter starts the delay
 * too.
 */
package com.torlanix.o2oshop.geofence;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;
import com.torlanix.data.model.newlbs.LBSDatum;
import com.torlanix.data.model.newlbs.LocationList;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.o2oshop.geofence.lbs.O2OLBSGeoModelCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Which entered geofences notify: one that notified waits its set's delay before it notifies again.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceRulesTest {

    private static O2OLBSGeoModel store(int lbsId, int locationId) {
        Gson gson = new Gson();
        // A set that is always active: dates far apart, the whole day, every weekday, so only
        // Delay can drop a fence.
        LBSDatum lbs = gson.fromJson("{\"LbsId\":" + lbsId + ",\"Delay\":1,\"StartDate\":\"2020-01-01T00:00:00\","
                + "\"EndDate\":\"2099-12-31T23:59:59\",\"StartTime\":\"00:00:00\",\"EndTime\":\"23:59:59\","
                + "\"Mon\":1,\"Tue\":1,\"Wed\":1,\"Thu\":1,\"Fri\":1,\"Sat\":1,\"Sun\":1}", LBSDatum.class);
        LocationList location = gson.fromJson("{\"LocationId\":" + locationId + "}", LocationList.class);
        return O2OLBSGeoModel.Builder(location, lbs);
    }

    private static Geofence fence(int locationId) {
        // The request id is the location id as text, which is how the filter pairs a fence with
        // its store; the circle is the same for both fences.
        return new Geofence.Builder().setRequestId(String.valueOf(locationId)).setCircularRegion(25.0, 121.5, 200)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
    }

    @Test
    public void aNotifiedGeofenceWaitsItsDelayWhicheverGeofenceComesAfterIt() {
        O2OLBSGeoModelCache cache = new O2OLBSGeoModelCache(RuntimeEnvironment.getApplication());
        O2OLBSGeoModel daan = store(1, 601);
        O2OLBSGeoModel taichung = store(2, 604);
        // Both stores go in together, so the filter knows each store's set.
        cache.readdLbsList(Arrays.asList(daan, taichung));
        // The Taichung store's set notified a moment ago.
        cache.updateTriggerTime(Arrays.asList(taichung));
        // Closed before filtering, so the filter's reads see what the cache wrote.
        cache.close();
        List<Geofence> entered = Arrays.asList(fence(601), fence(604));

        // Only Daan passes, because Taichung notified just now.
        assertEquals(Arrays.asList(601), locations(new GeofenceFilter().filterGeofences(entered)));
        // Entered again at once: the Daan store's set too is within its day's delay now.
        assertEquals(Arrays.asList(), locations(new GeofenceFilter().filterGeofences(entered)));
    }

    /**
     * Location ids of the returned models in their order, so the asserts compare order as well as
     * content.
     */
    private static List<Integer> locations(List<O2OLBSGeoModel> models) {
        Integer[] ids = new Integer[models.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = models.get(i).getLocationId();
        }
        return Arrays.asList(ids);
    }
}
