/*
 * Immutable wrapper around one log-out response. The constructor stores it and the single getter
 * returns it. Unlike the password-reset result, it carries no loading flag.
 */
package com.brivovan.restauranteamerica.bus.event.authentication;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

public class LogOutEvent {

    /**
     * Held by reference without validation, so null is accepted and returned as is.
     */
    private BaseStringResponse response;

    //================================================================
    // Constructor
    //================================================================
    public LogOutEvent(BaseStringResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public BaseStringResponse getResponse() {
        return this.response;
    }
}
