/*
 * Immutable wrapper around one delivery-fee response, assigned in the constructor and returned by
 * its only getter.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

public class RequestDeliveryFeeEvent {

    /**
     * Stored by reference without checks; null passes through unchanged to getResponse.
     */
    private BaseStringResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestDeliveryFeeEvent(BaseStringResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public BaseStringResponse getResponse() {
        return this.response;
    }
}
