/*
 * Request body for claiming a task by its code; isViewAd is an int that stays 0 when the
 * one-argument constructor is used.
 */
package com.smile.dayvideo.networds.requests;

public class TaskReceiveRequest {

    public TaskReceiveRequest(String code) {
        this.code = code;
    }

    public TaskReceiveRequest(String code, int isViewAd) {
        this.code = code;
        this.isViewAd = isViewAd;
    }

    private String code;
    private int isViewAd;

    public String getCode() {
        return code;
    }

    public int getIsViewAd() {
        return isViewAd;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsViewAd(int isViewAd) {
        this.isViewAd = isViewAd;
    }
}
