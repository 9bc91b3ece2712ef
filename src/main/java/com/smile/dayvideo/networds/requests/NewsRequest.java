package com.smile.dayvideo.networds.requests;

/**
 * Body naming one message by its id.
 */
public class NewsRequest {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
