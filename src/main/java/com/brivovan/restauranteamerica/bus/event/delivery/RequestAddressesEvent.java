/*
 * Immutable wrapper around an address-list response. The constructor assigns it once and
 * getResponse returns it unchanged.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.response.RequestAddressesResponse;

public class RequestAddressesEvent {

    /**
     * Kept by reference with no validation, so a null response is stored and handed back as null.
     */
    private RequestAddressesResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestAddressesEvent(RequestAddressesResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public RequestAddressesResponse getResponse() {
        return this.response;
    }
}
