/*
 * Login answer with the access token, user id, user type, creation time, expiry as text and
 * openId, all read through getters.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * userType 4 is a visitor. expires is "yyyy-MM-dd HH:mm:ss".
 */
public class LoginResponse implements Serializable {

    private String accessToken;
    private String userId;
    /**
     * A missing userType reads 0, not the visitor value 4.
     */
    private int userType;
    /**
     * Kept as text, so it must be parsed with the pattern above before it can be compared with a
     * time.
     */
    private String expires;
    private String createTime;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getExpires() {
        return expires;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOpenId() {
        return openId;
    }
}
