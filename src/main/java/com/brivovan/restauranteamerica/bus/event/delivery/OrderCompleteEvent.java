/*
 * Fieldless marker type; any instance carries no information beyond its class.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

public class OrderCompleteEvent {

    //================================================================
    // Constructor
    //================================================================
    public OrderCompleteEvent() {
    }
}
