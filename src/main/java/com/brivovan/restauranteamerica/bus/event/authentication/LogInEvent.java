package com.brivovan.restauranteamerica.bus.event.authentication;

import com.brivovan.restauranteamerica.rest.response.LogInResponse;

/**
 * Log-in result; response and success are passed separately and nothing here ties one to the
 * other.
 */
public class LogInEvent {

    private LogInResponse response;
    private boolean success;

    //================================================================
    // Constructor
    //================================================================
    public LogInEvent(LogInResponse response, boolean success) {
        this.response = response;
        this.success = success;
    }

    //================================================================
    // Public Methods
    //================================================================
    public LogInResponse getResponse() {
        return this.response;
    }

    /**
     * Read this flag instead of inferring the outcome from the response.
     */
    public boolean getSuccess() {
        return this.success;
    }
}
