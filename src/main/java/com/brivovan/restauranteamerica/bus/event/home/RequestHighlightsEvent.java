/*
 * Immutable wrapper around a highlights response, stored once by the constructor and returned
 * unchanged by getResponse.
 */
package com.brivovan.restauranteamerica.bus.event.home;

import com.brivovan.restauranteamerica.rest.response.RequestHighlightsResponse;

public class RequestHighlightsEvent {

    /**
     * Kept by reference with no null check, so whatever was supplied, including null, comes back.
     */
    private RequestHighlightsResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestHighlightsEvent(RequestHighlightsResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public RequestHighlightsResponse getResponse() {
        return this.response;
    }
}
