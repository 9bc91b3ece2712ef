/*
 * Video body with twelve fields, each set through its own setter. Every field is a reference type,
 * so one that is never set stays null and can be told apart from 0 or an empty string.
 */
package com.smile.dayvideo.networds.requests;

import java.util.List;

public class VideoRequest {

    private String id;
    /**
     * type and channel are Integer although their setters take int, so they are null only while
     * unset.
     */
    private Integer type;
    private String duration;
    private String contentType;
    private Integer channel;
    private String authorName;
    private String title;
    /**
     * The list is stored as given, so later changes the caller makes to it show up in this
     * request.
     */
    private List<String> coverList;
    private String categoryId;
    private String name;
    private String filePath;
    private String thumbnail;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverList(List<String> coverList) {
        this.coverList = coverList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
