package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.Unit;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * UnitActivity hands the whole reply on as Gson JSON, so the list is exposed to be written too.
 */
public class RequestUnitsResponse extends BaseResponse {
    @Expose @SerializedName(value = "response")
    private List<Unit> units;

    public List<Unit> getUnits() {
        return units;
    }
}
