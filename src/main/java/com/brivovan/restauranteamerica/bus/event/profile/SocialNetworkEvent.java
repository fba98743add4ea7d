/*
 * Pairs an int network type with a profile object. Both are fixed in the constructor and returned
 * unchanged by the two getters.
 */
package com.brivovan.restauranteamerica.bus.event.profile;

import com.brivovan.restauranteamerica.rest.model.ProfileData;

public class SocialNetworkEvent {

    /**
     * Stored as a raw int with no check that it matches any defined set of values.
     */
    private int networkType;
    /**
     * Held by reference, so the getter returns the same, possibly null, profile object that was
     * passed in.
     */
    private ProfileData profile;

    //================================================================
    // Constructor
    //================================================================
    public SocialNetworkEvent(int networkType, ProfileData profile) {
       this.networkType = networkType;
       this.profile = profile;
    }

    //================================================================
    // Public Methods
    //================================================================
    public int getNetworkType() {
        return this.networkType;
    }

    public ProfileData getProfile() {
        return this.profile;
    }
}
