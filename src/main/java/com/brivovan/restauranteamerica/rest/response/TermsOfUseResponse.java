package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.TermsOfUse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parsed whole by Retrofit on any 2xx, so a text under response would fail the conversion.
 */
public class TermsOfUseResponse extends BaseResponse {
    @Expose @SerializedName(value = "response")
    private TermsOfUse termsOfUse;

    public TermsOfUse getTermsOfUse() {
        return termsOfUse;
    }
}
