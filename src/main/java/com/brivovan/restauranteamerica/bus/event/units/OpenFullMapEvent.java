/*
 * Event carrying one map location, given at construction and returned unchanged by getLocation.
 */
package com.brivovan.restauranteamerica.bus.event.units;

import com.google.android.gms.maps.model.LatLng;

public class OpenFullMapEvent {

	LatLng location;

	public OpenFullMapEvent(LatLng location) {
		this.location = location;
	}

	public LatLng getLocation() {
		return location;
	}

}
