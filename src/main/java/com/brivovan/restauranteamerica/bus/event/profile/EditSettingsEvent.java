/*
 * Immutable pair of a settings-update response and a loading flag. Both are stored by the
 * constructor and returned unchanged by the two getters.
 */
package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

public class EditSettingsEvent {

    /**
     * No null check, so getResponse can yield null when null was passed.
     */
    private BaseStringResponse response;
    /**
     * Independent of response; a true flag can sit alongside any response value.
     */
    private boolean loading;

    //================================================================
    // Constructor
    //================================================================
    public EditSettingsEvent(BaseStringResponse response, boolean loading) {
        this.response = response;
        this.loading = loading;
    }

    //================================================================
    // Public Methods
    //================================================================
    public BaseStringResponse getResponse() {
        return this.response;
    }

    public boolean isLoading() {
        return this.loading;
    }
}
