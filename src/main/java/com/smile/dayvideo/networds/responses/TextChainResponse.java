/*
 * Holds a group id, a title and a watch count, and can be built only through its three-argument
 * constructor.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TextChainResponse implements Serializable {

    public String groudId;
    public String title = "";
    public int watchCount = 0;

    public String getGroudId() {
        return groudId;
    }

    public String getTitle() {
        return title;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setGroudId(String groudId) {
        this.groudId = groudId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    /**
     * The field initializers run first and this body then overwrites all three fields, so a null
     * title is stored as null. Declaring this constructor also removes Java's default no-argument
     * one, so new TextChainResponse() does not compile.
     */
    public TextChainResponse(String groudId, String title, int watchCount) {
        this.groudId = groudId;
        this.title = title;
        this.watchCount = watchCount;
    }
}
