/*
 * Immutable wrapper holding one terms-of-use response, set in the constructor and exposed by a
 * single getter with no setter.
 */
package com.brivovan.restauranteamerica.bus.event.authentication;

import com.brivovan.restauranteamerica.rest.response.TermsOfUseResponse;

public class RequestTermsOfUseEvent {

    /**
     * The reference is stored, not copied, so any later change to the response object shows
     * through getResponse.
     */
    private TermsOfUseResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestTermsOfUseEvent(TermsOfUseResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public TermsOfUseResponse getResponse() {
        return this.response;
    }
}
