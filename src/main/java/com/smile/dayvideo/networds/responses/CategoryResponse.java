package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * A category as an id and display-name pair, filled from the server's answer.
 */
public class CategoryResponse implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
