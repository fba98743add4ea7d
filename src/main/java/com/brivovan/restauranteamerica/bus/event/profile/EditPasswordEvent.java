package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

/**
 * Password-change result; the success flag and response are set independently and fixed at
 * construction.
 */
public class EditPasswordEvent {

    private BaseStringResponse response;
    private boolean success;

    //================================================================
    // Constructor
    //================================================================
    public EditPasswordEvent(BaseStringResponse response, boolean success) {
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
     * Returns the constructor flag, not a value derived from the response.
     */
    public boolean getSuccess() {
        return this.success;
    }
}
