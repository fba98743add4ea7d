/*
 * Immutable wrapper around a menu response, set once by the constructor and exposed through a
 * single getter.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.response.RequestMenuResponse;

public class RequestMenuEvent {

    /**
     * Not copied, so mutations to the response object made elsewhere appear through getResponse.
     */
    private RequestMenuResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestMenuEvent(RequestMenuResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public RequestMenuResponse getResponse() {
        return this.response;
    }
}
