package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Message entry with an id, name, content, time text and a read flag, with getters for all of
 * them.
 */
public class NewsReponse implements Serializable {

    private String id;
    private String name;
    private String content;
    private String createTime;
    private boolean isRead;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isIsRead() {
        return isRead;
    }

    /**
     * The only setter, so the read flag can be changed on the client after parsing while the other
     * fields stay as sent.
     */
    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
