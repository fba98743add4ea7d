/*
 * Holds the vouchers reply: Gson reads the Voucher list from the response key, and error is only
 * ever set by hand.
 */
package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.Voucher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestVouchersResponse extends BaseResponse {
    /**
     * Stays null when the body has no response key, as in a failure body.
     */
    @Expose @SerializedName(value = "response")
    private List<Voucher> vouchers;
    /**
     * Not exposed: RestService fills it from the text of a 404 failure body.
     */
    private String error;

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
