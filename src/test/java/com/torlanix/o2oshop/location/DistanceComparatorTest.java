/*
 * Sorts three stores made from JSON with DistanceComparator, centred just beside the Hong Kong
 * store, and checks that both domestic stores still come before it, the nearer of the two first.
 */
package com.torlanix.o2oshop.location;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torlanix.data.model.newo2o.LocationListDataList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The nearby store list's order: stores at home before those abroad, however near, then the
 * nearest to the centre first.
 */
@RunWith(RobolectricTestRunner.class)
public class DistanceComparatorTest {

    /**
     * Builds the store model with Gson from a JSON object, so the keys Name, Domestic, Latitude
     * and Longitude must match the model's fields; coordinates go in as strings and Domestic as 1
     * or 0.
     */
    private static LocationListDataList store(String name, int domestic, String lat, String lon) {
        return new Gson().fromJson("{\"Name\":\"" + name + "\",\"Domestic\":" + domestic
                + ",\"Latitude\":\"" + lat + "\",\"Longitude\":\"" + lon + "\"}", LocationListDataList.class);
    }

    @Test
    public void storesAtHomeComeFirstThenTheNearest() {
        List<LocationListDataList> stores = new ArrayList<>(Arrays.asList(
                store("Taipei", 1, "25.0330", "121.5434"),
                store("Hong Kong", 0, "22.2810", "114.1590"),
                store("Taichung", 1, "24.1500", "120.6600")));
        DistanceComparator comparator = new DistanceComparator();
        // Next to the Hong Kong store, which still sorts last.
        comparator.setCenter(22.30, 114.17);

        // From the centre 22.30, 114.17, Taichung (24.15, 120.66) lies nearer than Taipei (25.03,
        // 121.54), so Taichung sorts first among the domestic stores.
        Collections.sort(stores, comparator);

        List<String> names = new ArrayList<>();
        for (LocationListDataList s : stores) {
            names.add(s.getName());
        }
        assertEquals(Arrays.asList("Taichung", "Taipei", "Hong Kong"), names);
    }
}
