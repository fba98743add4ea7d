/*
 * Pairs a password-change response with a loading flag. The constructor assigns both and the two
 * getters return them directly; there are no setters.
 */
package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

/**
 * Password-change result; the loading flag and response are set independently and fixed at
 * construction.
 */
public class EditPasswordEvent {

    /**
     * Stored by reference, so a null or shared response object is returned exactly as given.
     */
    private BaseStringResponse response;
    /**
     * Carried alongside response without any consistency check between them.
     */
    private boolean loading;

    //================================================================
    // Constructor
    //================================================================
    public EditPasswordEvent(BaseStringResponse response, boolean loading) {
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
