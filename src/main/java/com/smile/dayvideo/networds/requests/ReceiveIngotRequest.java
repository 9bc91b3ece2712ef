package com.smile.dayvideo.networds.requests;

/**
 * Body with the id of the entry to collect and an int type, each set by its own setter.
 */
public class ReceiveIngotRequest {

    private String id;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
