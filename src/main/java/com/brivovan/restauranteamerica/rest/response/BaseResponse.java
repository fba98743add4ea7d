package com.brivovan.restauranteamerica.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body code every reply carries. RestService parses each body as this class first, so it is
 * concrete, and it builds code-only replies through the public no-argument constructor.
 */
public class BaseResponse {
    @Expose @SerializedName(value = "code")
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
