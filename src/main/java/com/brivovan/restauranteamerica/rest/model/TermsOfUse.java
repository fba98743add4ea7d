/*
 * Wraps one text value that Gson reads from the key "apo_termo_uso"; it stays null if the response
 * lacks that key.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsOfUse {

    @SerializedName("apo_termo_uso")
    @Expose
    private String termsOfUse;

    public String getTermsOfUse() {
        return termsOfUse;
    }

    public void setTermsOfUse(String termsOfUse) {
        this.termsOfUse = termsOfUse;
    }
}
