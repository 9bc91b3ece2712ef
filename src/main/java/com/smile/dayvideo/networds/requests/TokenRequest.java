package com.smile.dayvideo.networds.requests;

/**
 * Body carrying only an accessToken, set before the call.
 */
public class TokenRequest {

    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
