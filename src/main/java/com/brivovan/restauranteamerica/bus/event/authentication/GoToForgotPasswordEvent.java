/*
 * Immutable carrier of a single email string, assigned once in the constructor and read back
 * through its one getter.
 */
package com.brivovan.restauranteamerica.bus.event.authentication;

public class GoToForgotPasswordEvent {

    /**
     * Stored exactly as given, so null or an empty string passes through unchecked.
     */
    private String email;

    //================================================================
    // Constructor
    //================================================================
    public GoToForgotPasswordEvent(String email) {
       this.email = email;
    }

    //================================================================
    // Public Methods
    //================================================================
    public String getEmail() {
        return this.email;
    }
}
