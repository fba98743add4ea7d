/*
 * Carries no data at all, so an instance conveys meaning only through its type.
 */
package com.brivovan.restauranteamerica.bus.event.authentication;

public class GoToSignUpEvent {

    //================================================================
    // Constructor
    //================================================================
    public GoToSignUpEvent() {
    }
}
