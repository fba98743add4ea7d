/*
 * Event carrying both the result of an address deletion and the address it concerns, so a
 * subscriber receives them together in one delivery.
 */
package com.brivovan.restauranteamerica.bus.event.address;

import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

public class DeleteAddressEvent {

    private BaseStringResponse baseStringResponse;
    private Address address;

    public DeleteAddressEvent(BaseStringResponse baseStringResponse, Address address) {
        this.baseStringResponse = baseStringResponse;
        this.address = address;
    }

    /**
     * Returns the constructor value as stored, null included, just as getAddress does.
     */
    public BaseStringResponse getResponse() {
        return baseStringResponse;
    }

    public Address getAddress() {
        return address;
    }
}
