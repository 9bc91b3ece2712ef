/*
 * Holds an access token string and a visitor flag with accessors over the same public fields;
 * accessToken is null and visitor is false until set.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TokenResponse implements Serializable {

    public String accessToken;
    public boolean visitor;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }
}
