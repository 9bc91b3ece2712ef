package com.smile.dayvideo.networds.requests;

/**
 * Body listing the ids to collect in one call; the array is stored as passed.
 */
public class ReceiveBeanRequest {

    private String[] ids;

    public ReceiveBeanRequest(String[] ids) {
        this.ids = ids;
    }
}
