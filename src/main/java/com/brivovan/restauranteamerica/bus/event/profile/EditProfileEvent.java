package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

/**
 * Profile-edit result; success and response come in separately and cannot change after
 * construction.
 */
public class EditProfileEvent {

    private BaseStringResponse response;
    private boolean success;

    //================================================================
    // Constructor
    //================================================================
    public EditProfileEvent(BaseStringResponse response, boolean success) {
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
     * Use this flag for the outcome; the response is not consulted.
     */
    public boolean getSuccess() {
        return this.success;
    }
}
