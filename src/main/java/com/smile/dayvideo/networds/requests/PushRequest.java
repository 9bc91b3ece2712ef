/*
 * Wraps one final Boolean is_open, set only in the constructor, which can be null as well as true
 * or false.
 */
package com.smile.dayvideo.networds.requests;

public class PushRequest {
    public final Boolean is_open;

    public PushRequest(Boolean is_open) {
        this.is_open = is_open;
    }
}
