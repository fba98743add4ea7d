package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

/**
 * Profile-edit result; loading and response come in separately and cannot change after
 * construction.
 */
public class EditProfileEvent {

    private BaseStringResponse response;
    private boolean loading;

    //================================================================
    // Constructor
    //================================================================
    public EditProfileEvent(BaseStringResponse response, boolean loading) {
        this.response = response;
        this.loading = loading;
    }

    //================================================================
    // Public Methods
    //================================================================
    public BaseStringResponse getResponse() {
        return this.response;
    }

    /**
     * True while the request is under way; the response is not consulted.
     */
    public boolean isLoading() {
        return this.loading;
    }
}
