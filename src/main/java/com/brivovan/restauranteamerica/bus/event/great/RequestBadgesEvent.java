/*
 * Immutable wrapper around one badges response, fixed by the constructor and read back through its
 * single getter.
 */
package com.brivovan.restauranteamerica.bus.event.great;

import com.brivovan.restauranteamerica.rest.response.RequestBadgesResponse;

public class RequestBadgesEvent {

    /**
     * Stored with no null check or copy, so getResponse returns exactly what was passed.
     */
    private RequestBadgesResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestBadgesEvent(RequestBadgesResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public RequestBadgesResponse getResponse() {
        return this.response;
    }
}
