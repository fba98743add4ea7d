package com.ixtaren.android.nativeoauth.model;

public class AuthCodeResponse {
    private String authCode;
    private Exception exception;

    /**
     * Returns the value stored by setAuthCode(String), or null until that is called.
     */
    public String getAuthCode() {
        return authCode;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

}
