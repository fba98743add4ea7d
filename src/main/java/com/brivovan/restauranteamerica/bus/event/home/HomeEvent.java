/*
 * Immutable carrier of one int position, set by the constructor and returned by its only getter.
 */
package com.brivovan.restauranteamerica.bus.event.home;

public class HomeEvent {

    /**
     * Any int is stored as is; no bounds are enforced here.
     */
    private int position;

    //================================================================
    // Constructor
    //================================================================
    public HomeEvent(int position) {
        this.position = position;
    }

    //================================================================
    // Public Methods
    //================================================================
    public int getPosition() {
        return this.position;
    }
}
