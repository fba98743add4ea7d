/*
 * Holds the product-groups reply: Gson reads the list of ProductGroup blocks, each with its
 * products, from the response key.
 */
package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.ProductGroup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestProductGroupsResponse extends BaseResponse {
    /**
     * Null whenever the body carries no response key.
     */
    @Expose @SerializedName(value = "response")
    private List<ProductGroup> productGroups;

    public List<ProductGroup> getProductGroups() {
        return productGroups;
    }
}
