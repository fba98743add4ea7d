package com.brivovan.restauranteamerica.bus.event.authentication;

import com.brivovan.restauranteamerica.rest.response.LogInResponse;

/**
 * Log-in result; response and loading are passed separately and nothing here ties one to the
 * other.
 */
public class LogInEvent {

    private LogInResponse response;
    private boolean loading;

    //================================================================
    // Constructor
    //================================================================
    public LogInEvent(LogInResponse response, boolean loading) {
        this.response = response;
        this.loading = loading;
    }

    //================================================================
    // Public Methods
    //================================================================
    public LogInResponse getResponse() {
        return this.response;
    }

    /**
     * True while the request is under way; the response is not consulted.
     */
    public boolean isLoading() {
        return this.loading;
    }
}
