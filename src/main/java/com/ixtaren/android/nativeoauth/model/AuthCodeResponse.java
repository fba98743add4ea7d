package com.ixtaren.android.nativeoauth.model;

public class AuthCodeResponse {
    private String a;
    private Exception b;

    /**
     * Returns the value stored by a(String), or null until that is called.
     */
    public String a() {
        return a;
    }

    public void a(Exception exception) {
        this.b = exception;
    }

    public void a(String authCode) {
        this.a = authCode;
    }

}
