/*
 * Holds the highlights reply: Gson reads the list of Highlight pages from the body's response key,
 * next to the inherited code.
 */
package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.Highlight;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestHighlightsResponse extends BaseResponse {
    /**
     * Stays null when response is absent from the body.
     */
    @Expose @SerializedName(value = "response")
    private List<Highlight> highlights;

    public List<Highlight> getHighlights() {
        return highlights;
    }
}
