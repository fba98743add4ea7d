package com.ixtaren.android.nativeoauth.model;

import java.io.Serializable;

public class AccessTokenResponse implements Serializable {
    private String accessToken;
    private Exception exception;

    /**
     * Returns the value stored by setAccessToken(String), or null until that is called.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}
