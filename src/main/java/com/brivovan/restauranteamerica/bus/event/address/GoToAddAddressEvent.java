/*
 * Navigation event that carries one address, stored as given, to subscribers of the add-address
 * flow.
 */
package com.brivovan.restauranteamerica.bus.event.address;

import com.brivovan.restauranteamerica.rest.model.Address;

public class GoToAddAddressEvent {

    private Address address;

    public GoToAddAddressEvent(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }

}
