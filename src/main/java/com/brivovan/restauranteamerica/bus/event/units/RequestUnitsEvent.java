/*
 * Event wrapping one RequestUnitsResponse; the getter returns exactly the response given to the
 * constructor, null included.
 */
package com.brivovan.restauranteamerica.bus.event.units;

import com.brivovan.restauranteamerica.rest.response.RequestUnitsResponse;

public class RequestUnitsEvent {

	private RequestUnitsResponse response;

	public RequestUnitsEvent(RequestUnitsResponse response) {
		this.response = response;
	}

	public RequestUnitsResponse getResponse() {
		return response;
	}

}
