/*
 * Immutable holder of one int tab index, set by the constructor and read through its single
 * getter.
 */
package com.brivovan.restauranteamerica.bus.event.profile;

public class ProfileEvent {

    /**
     * Any int is accepted; no range check happens here.
     */
    private int tab;

    //================================================================
    // Constructor
    //================================================================
    public ProfileEvent(int tab) {
       this.tab = tab;
    }

    //================================================================
    // Public Methods
    //================================================================
    public int getTab() {
        return this.tab;
    }
}
