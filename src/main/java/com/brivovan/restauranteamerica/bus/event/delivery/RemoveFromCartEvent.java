/*
 * Carries no fields, so every instance is equivalent and only the type matters.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

public class RemoveFromCartEvent {

    //================================================================
    // Constructor
    //================================================================
    public RemoveFromCartEvent() {
    }
}
