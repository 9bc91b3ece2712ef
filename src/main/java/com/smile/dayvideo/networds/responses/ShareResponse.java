/*
 * Share card with id, url, title, img and des, read through getters.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class ShareResponse implements Serializable {

    private String id;
    private String url;
    private String title;
    private String img;
    private String des;

    public String getId() {
        return id;
    }

    /**
     * The only setter, so id can be replaced after parsing while the card fields stay as received.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDes() {
        return des;
    }
}
