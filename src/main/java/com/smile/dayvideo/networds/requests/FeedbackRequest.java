package com.smile.dayvideo.networds.requests;

/**
 * Feedback body of a name and free text, each set through its own setter before sending.
 */
public class FeedbackRequest {

    private String name;
    private String content;

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
