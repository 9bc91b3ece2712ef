package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Navigation entry with id, name, codeNo and an int type, all filled from JSON and exposed only
 * through getters.
 */
public class NavContentResponse implements Serializable {

    private String id;
    private String name;
    private String codeNo;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public int getType() {
        return type;
    }
}
