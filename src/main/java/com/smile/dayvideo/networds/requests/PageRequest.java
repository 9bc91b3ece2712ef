package com.smile.dayvideo.networds.requests;

/**
 * Paging body: page number and page size, both fixed at construction.
 */
public class PageRequest {

    private int page;
    private int size;

    public PageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
