package com.brivovan.restauranteamerica.bus.event.great;

/**
 * Holds a section and an item's JSON, both stored unchecked; the section may be any number and
 * the JSON may be null.
 */
public class GreatEvent {

    private int section;
    private String json;

    //================================================================
    // Constructor
    //================================================================
    public GreatEvent(int section, String json) {
       this.section = section;
       this.json = json;
    }

    //================================================================
    // Public Methods
    //================================================================
    public int getSection() {
        return this.section;
    }

    public String getJson() {
        return this.json;
    }
}
