/*
 * Immutable wrapper around a profile response, assigned once in the constructor and returned
 * unchanged by getResponse.
 */
package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.response.RequestProfileResponse;

public class RequestProfileEvent {

    /**
     * Kept by reference without validation, so null passes straight through.
     */
    private RequestProfileResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestProfileEvent(RequestProfileResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public RequestProfileResponse getResponse() {
        return this.response;
    }
}
