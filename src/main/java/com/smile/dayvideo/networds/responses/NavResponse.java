package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Navigation target as text: name, pageClass, url and js strings, any of which is null when the
 * answer omits it.
 */
public class NavResponse implements Serializable {

    private String name;
    private String pageClass;
    private String url;
    private String js;

    public String getName() {
        return name;
    }

    public String getPageClass() {
        return pageClass;
    }

    public String getUrl() {
        return url;
    }

    public String getJs() {
        return js;
    }
}
