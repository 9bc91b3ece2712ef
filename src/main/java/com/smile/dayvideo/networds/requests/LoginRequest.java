/*
 * Login body. The empty constructor leaves both fields null, and the one-argument form leaves code
 * null.
 */
package com.smile.dayvideo.networds.requests;

/**
 * mobile and the SMS code; the one-argument form also carries a WeChat code (see ApiService).
 */
public class LoginRequest {

    private String mobile;
    private String code;

    public LoginRequest() {
    }

    public LoginRequest(String mobile) {
        this.mobile = mobile;
    }

    public LoginRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
