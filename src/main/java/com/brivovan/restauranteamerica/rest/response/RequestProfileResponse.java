/*
 * Holds the profile reply: response is one ProfileData object, not a list, read by Gson beside the
 * code.
 */
package com.brivovan.restauranteamerica.rest.response;

import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestProfileResponse extends BaseResponse {
    /**
     * Null when the body has no response key.
     */
    @Expose @SerializedName(value = "response")
    private ProfileData profileData;

    public ProfileData getProfileData() {
        return profileData;
    }
}
