/*
 * Bundles a sign-up response, an email string and a loading flag. The constructor stores each as
 * passed and no setter follows, so the values stay fixed for the life of the instance.
 */
package com.brivovan.restauranteamerica.bus.event.authentication;

import com.brivovan.restauranteamerica.rest.response.SignUpResponse;

/**
 * Sign-up result; the loading flag is independent of the response and fixed at construction.
 */
public class SignUpEvent {

    /**
     * May be null; no check is made before it is stored or returned.
     */
    private SignUpResponse response;
    private String email;
    private boolean loading;

    //================================================================
    // Constructor
    //================================================================
    public SignUpEvent(SignUpResponse response, String email, boolean loading) {
        // Parameters map one-to-one onto fields in declaration order, with no transformation or
        // validation.
        this.response = response;
        this.email = email;
        this.loading = loading;
    }

    //================================================================
    // Public Methods
    //================================================================
    public SignUpResponse getResponse() {
        return this.response;
    }

    public boolean isLoading() {
        return this.loading;
    }
}
