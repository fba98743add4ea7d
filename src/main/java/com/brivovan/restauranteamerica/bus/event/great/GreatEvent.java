package com.brivovan.restauranteamerica.bus.event.great;

/**
 * Holds points and a message, both stored unchecked; points may be zero or negative and message
 * may be null.
 */
public class GreatEvent {

    private int points;
    private String message;

    //================================================================
    // Constructor
    //================================================================
    public GreatEvent(int points, String message) {
       this.points = points;
       this.message = message;
    }

    //================================================================
    // Public Methods
    //================================================================
    public int getPoints() {
        return this.points;
    }

    public String getMessage() {
        return this.message;
    }
}
