package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Carries one HTML string, contentHtml, which its getter returns unchanged.
 */
public class ProtocolResponse implements Serializable {

    private String contentHtml;

    public String getContentHtml() {
        return contentHtml;
    }
}
