package com.smile.dayvideo.networds.requests;

/**
 * Report body tying a name and text to one video through videoId. Fields left unset stay null.
 */
public class ReflectRequest {

    private String videoId;
    private String name;
    private String content;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
