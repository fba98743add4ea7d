/*
 * Immutable wrapper around a payment-methods response. The constructor stores it and the lone
 * getter returns the same reference.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.response.RequestPaymentMethodsResponse;

public class RequestPaymentMethodsEvent {

    /**
     * Accepted without a null check, so getResponse may return null if null was supplied.
     */
    private RequestPaymentMethodsResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestPaymentMethodsEvent(RequestPaymentMethodsResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public RequestPaymentMethodsResponse getResponse() {
        return this.response;
    }
}
