package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Wraps one content string from the server.
 */
public class InfoResponse implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
