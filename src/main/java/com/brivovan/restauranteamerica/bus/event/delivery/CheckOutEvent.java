/*
 * Immutable wrapper around one checkout response, stored by the constructor and returned by the
 * only getter.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

public class CheckOutEvent {

    /**
     * Held by reference with no null check; whatever was passed, including null, comes back from
     * getResponse.
     */
    private BaseStringResponse response;

    //================================================================
    // Constructor
    //================================================================
    public CheckOutEvent(BaseStringResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public BaseStringResponse getResponse() {
        return this.response;
    }
}
