/*
 * Holds the payment-methods reply: Gson reads the list of PaymentMethod entries from the response
 * key, beside the inherited body code.
 */
package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.PaymentMethod;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestPaymentMethodsResponse extends BaseResponse {
    /**
     * Null whenever the body carries no response key.
     */
    @Expose @SerializedName(value = "response")
    private List<PaymentMethod> paymentMethods;

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
