/*
 * Holds the menu reply: Gson reads the list of MenuItem entries from the body's response key,
 * beside the inherited code.
 */
package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.MenuItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMenuResponse extends BaseResponse {
    /**
     * Null whenever the body carries no response key.
     */
    @Expose @SerializedName(value = "response")
    private List<MenuItem> menuItems;

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }
}
