package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Holds the access key id, its secret and a security token, which arrive together in one answer
 * and are read through getters only.
 */
public class OssInfoResponse implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
