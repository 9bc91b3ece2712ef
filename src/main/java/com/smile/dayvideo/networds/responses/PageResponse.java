package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

/**
 * One page of results; getRows returns the list as parsed, or null when rows is absent.
 */
public class PageResponse<T> implements Serializable {

    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
