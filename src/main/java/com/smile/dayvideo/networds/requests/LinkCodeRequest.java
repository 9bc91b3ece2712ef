package com.smile.dayvideo.networds.requests;

/**
 * Request body holding one code, filled by setCode before the call.
 */
public class LinkCodeRequest {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
