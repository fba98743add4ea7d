/*
 * Immutable carrier of one address value, set in the constructor and exposed through a single
 * getter.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.model.Address;

public class GoToMenuEvent {

    /**
     * Stored by reference, so changes made to the address object elsewhere remain visible here.
     */
    private Address address;

    //================================================================
    // Constructor
    //================================================================
    public GoToMenuEvent(Address address) {
       this.address = address;
    }

    //================================================================
    // Public Methods
    //================================================================
    public Address getAddress() {
        return this.address;
    }
}
