/*
 * Immutable wrapper around a product-groups response, assigned in the constructor and returned
 * unchanged by getResponse.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.response.RequestProductGroupsResponse;

public class RequestProductGroupsEvent {

    /**
     * Held by reference only; later changes to the response object are visible through this event.
     */
    private RequestProductGroupsResponse response;

    //================================================================
    // Constructor
    //================================================================
    public RequestProductGroupsEvent(RequestProductGroupsResponse response) {
        this.response = response;
    }

    //================================================================
    // Public Methods
    //================================================================
    public RequestProductGroupsResponse getResponse() {
        return this.response;
    }
}
