/*
 * Event that delivers the result of adding an address to bus subscribers, holding only the
 * response given to its constructor.
 */
package com.brivovan.restauranteamerica.bus.event.address;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

public class AddAddressEvent {

    private BaseStringResponse response;

    public AddAddressEvent(BaseStringResponse response) {
        this.response = response;
    }

    public BaseStringResponse getResponse() {
        return response;
    }

}
