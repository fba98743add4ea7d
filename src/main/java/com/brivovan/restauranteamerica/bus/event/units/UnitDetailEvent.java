/*
 * Event holding one Unit, passed in at construction and read back through getUnit.
 */
package com.brivovan.restauranteamerica.bus.event.units;

import com.brivovan.restauranteamerica.rest.model.Unit;

public class UnitDetailEvent {

	private Unit unit;

	public UnitDetailEvent(Unit unit) {
		this.unit = unit;
	}

	public Unit getUnit() {
		return unit;
	}

}
