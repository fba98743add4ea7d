/*
 * Holds the sign-up reply: response is a single CreatedClient object carrying the new client's
 * keys, read beside the code.
 */
package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.CreatedClient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse extends BaseResponse {
    /**
     * Null when the body has no response key.
     */
    @Expose @SerializedName(value = "response")
    private CreatedClient createdClient;

    public CreatedClient getCreatedClient() {
        return createdClient;
    }
}
