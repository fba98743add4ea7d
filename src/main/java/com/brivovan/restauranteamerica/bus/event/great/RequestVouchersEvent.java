/*
 * Immutable wrapper around a vouchers response. The constructor stores it once and getResponse
 * returns that same reference.
 */
package com.brivovan.restauranteamerica.bus.event.great;

import com.brivovan.restauranteamerica.rest.response.RequestVouchersResponse;

public class RequestVouchersEvent {

    /**
     * Accepted without validation; null or a shared instance is kept as given.
     */
    private RequestVouchersResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestVouchersEvent(RequestVouchersResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public RequestVouchersResponse getResponse() {
        return this.response;
    }
}
