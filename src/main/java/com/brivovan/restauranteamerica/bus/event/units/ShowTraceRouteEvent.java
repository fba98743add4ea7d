/*
 * Event carrying one Unit, set at construction and returned unchanged by getUnit.
 */
package com.brivovan.restauranteamerica.bus.event.units;

import com.brivovan.restauranteamerica.rest.model.Unit;

public class ShowTraceRouteEvent {

	private Unit unit;

	public ShowTraceRouteEvent(Unit unit) {
		this.unit = unit;
	}

	public Unit getUnit() {
		return unit;
	}

}
