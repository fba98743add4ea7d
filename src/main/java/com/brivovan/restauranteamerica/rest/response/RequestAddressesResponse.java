package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.Address;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parsed whole for body code 404 too (httpOkWithNotFound), so response is then absent or a list.
 */
public class RequestAddressesResponse extends BaseResponse {
    @Expose @SerializedName(value = "response")
    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }
}
