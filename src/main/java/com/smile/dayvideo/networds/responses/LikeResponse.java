/*
 * Liked or collected entry parsed from JSON and read through getters; nothing in this class writes
 * to it.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

/**
 * A liked or collected item; channel 0 is an own video, 1 third-party content.
 */
public class LikeResponse implements Serializable {

    private String id;
    private String type;
    /**
     * Plain int, so a missing duration reads 0.
     */
    private int duration;
    private String authorName;
    private String title;
    /**
     * Null when the answer has no cover list.
     */
    private List<String> coverList;
    /**
     * A missing channel reads 0, which is the own-video case described above.
     */
    private int channel;
    /**
     * An int, separate from the type string.
     */
    private int videoType;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getCoverList() {
        return coverList;
    }

    public int getChannel() {
        return channel;
    }

    public int getVideoType() {
        return videoType;
    }
}
