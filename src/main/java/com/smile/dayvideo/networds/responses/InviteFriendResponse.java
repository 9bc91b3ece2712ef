package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Share card for inviting friends, made of url, title, img and des strings read through getters.
 */
public class InviteFriendResponse implements Serializable {

    private String url;
    private String title;
    private String img;
    private String des;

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
