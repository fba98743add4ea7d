/*
 * Immutable pair of a password-reset response and a loading flag. The constructor stores both
 * exactly as passed, and the two getters return them unchanged. With no setters, an instance never
 * changes after construction.
 */
package com.brivovan.restauranteamerica.bus.event.authentication;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

public class ForgotPasswordEvent {

    /**
     * Kept by reference with no null check, so getResponse can return null if null was passed.
     */
    private BaseStringResponse response;
    /**
     * Set independently of response; nothing here ties one value to the other.
     */
    private boolean loading;

    //================================================================
    // Constructor
    //================================================================
    public ForgotPasswordEvent(BaseStringResponse response, boolean loading) {
        this.response = response;
        this.loading = loading;
    }

    //================================================================
    // Public Methods
    //================================================================
    public BaseStringResponse getResponse() {
        return this.response;
    }

    public boolean isLoading() {
        return this.loading;
    }
}
