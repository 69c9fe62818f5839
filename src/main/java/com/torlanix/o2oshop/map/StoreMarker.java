/*
 * Pairs a map marker with the shop it was placed for; getLatLng returns a new LatLng copied from
 * the marker's current position.
 */
package com.torlanix.o2oshop.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torlanix.data.model.newo2o.LocationListDataList;

public final class StoreMarker {

	Marker marker;
	LocationListDataList shop;

	public StoreMarker(Marker marker, LocationListDataList shop) {
		this.marker = marker;
		this.shop = shop;
	}

	public final LatLng getLatLng() {
		return new LatLng(marker.getPosition().latitude,
				marker.getPosition().longitude);
	}
}
