/*
 * Empty marker class with no state, so only its type distinguishes it from other events.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

public class PayWithMoneyCanceledEvent {

    //================================================================
    // Constructor
    //================================================================
    public PayWithMoneyCanceledEvent() {
    }
}
