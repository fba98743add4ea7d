/*
 * Holds the badges reply: Gson reads the list from the response key, and error is set by hand
 * rather than parsed.
 */
package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.Badge;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBadgesResponse extends BaseResponse {
    /**
     * Stays null when the body has no response key, such as a failure body.
     */
    @Expose @SerializedName(value = "response")
    private List<Badge> badges;
    /**
     * Not exposed: RestService fills it from the text of a 404 failure body.
     */
    private String error;

    public List<Badge> getBadges() {
        return badges;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
