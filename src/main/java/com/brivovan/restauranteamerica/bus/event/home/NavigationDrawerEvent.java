/*
 * Immutable holder of a single int position, assigned in the constructor and exposed through one
 * getter.
 */
package com.brivovan.restauranteamerica.bus.event.home;

public class NavigationDrawerEvent {

    /**
     * Unchecked int; negative or out-of-range values pass through unchanged.
     */
    private int position;

    //================================================================
    // Constructor
    //================================================================
    public NavigationDrawerEvent(int position) {
       this.position = position;
    }

    //================================================================
    // Public Methods
    //================================================================
    public int getPosition() {
        return this.position;
    }
}
