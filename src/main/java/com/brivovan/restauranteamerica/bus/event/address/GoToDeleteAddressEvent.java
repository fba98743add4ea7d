/*
 * Navigation event carrying the address for the delete-address flow, which the constructor stores
 * exactly as given.
 */
package com.brivovan.restauranteamerica.bus.event.address;

import com.brivovan.restauranteamerica.rest.model.Address;

public class GoToDeleteAddressEvent {
    private Address address;

    public GoToDeleteAddressEvent(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
