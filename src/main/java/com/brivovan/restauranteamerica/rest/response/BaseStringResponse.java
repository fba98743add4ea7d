package com.brivovan.restauranteamerica.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply whose payload is a text: a message to show, or the delivery fee.
 */
public class BaseStringResponse extends BaseResponse {
    @Expose @SerializedName(value = "response")
    private String response;

    public BaseStringResponse() {
    }

    /**
     * RestService posts one built this way as the log-out event when a call is answered 401.
     */
    public BaseStringResponse(int code) {
        setCode(code);
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
