package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

/**
 * Settings-edit result; both fields are fixed at construction with no setters.
 */
public class EditSettingsEvent {

    private BaseStringResponse response;
    private boolean success;

    //================================================================
    // Constructor
    //================================================================
    public EditSettingsEvent(BaseStringResponse response, boolean success) {
        this.response = response;
        this.success = success;
    }

    //================================================================
    // Public Methods
    //================================================================
    public BaseStringResponse getResponse() {
        return this.response;
    }

    /**
     * Reports the flag exactly as passed in; it is independent of the response.
     */
    public boolean getSuccess() {
        return this.success;
    }
}
