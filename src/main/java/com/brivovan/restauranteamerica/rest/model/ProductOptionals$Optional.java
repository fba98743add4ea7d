package com.brivovan.restauranteamerica.rest.model;

/**
 * Declares no elements and no retention, so the default CLASS retention applies and it is not
 * visible at runtime.
 */
public @interface ProductOptionals$Optional {
	
}
