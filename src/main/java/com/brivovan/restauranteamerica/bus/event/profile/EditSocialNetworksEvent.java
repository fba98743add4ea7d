/*
 * Couples a social-networks edit response with a profile object. Both are set once in the
 * constructor and returned by their getters without copies or checks.
 */
package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.brivovan.restauranteamerica.rest.response.EditSocialNetworksResponse;

public class EditSocialNetworksEvent {

    /**
     * Held by reference; may be null, since nothing validates it.
     */
    private EditSocialNetworksResponse response;
    /**
     * Stored by reference, so later changes to this profile object elsewhere show through
     * getProfile.
     */
    private ProfileData profile;

    //================================================================
    // Constructor
    //================================================================
    public EditSocialNetworksEvent(EditSocialNetworksResponse response, ProfileData profile) {
        this.response = response;
        this.profile = profile;
    }

    //================================================================
    // Public Methods
    //================================================================
    public EditSocialNetworksResponse getResponse() {
        return this.response;
    }

    public ProfileData getProfile() {
        return this.profile;
    }
}
