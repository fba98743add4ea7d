/*
 * Fieldless marker type: any two instances are indistinguishable, and only the class itself
 * signals anything.
 */
package com.brivovan.restauranteamerica.bus.event.authentication;

public class GoToTermsOfUseEvent {

    //================================================================
    // Constructor
    //================================================================
    public GoToTermsOfUseEvent() {
    }
}
