/*
 * Holds a number and an isView flag, set through setters and defaulting to 0 and false; isIsView
 * reads the flag.
 */
package com.smile.dayvideo.networds.requests;

public class TurntableRequest {
    public int number;
    public boolean isView;

    public int getNumber() {
        return number;
    }

    public boolean isIsView() {
        return isView;
    }

    public void setIsView(boolean isView) {
        this.isView = isView;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
