/*
 * Holds an int number and a boolean view flag, read and written through public fields or paired
 * accessors; they start at 0 and false.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TurntableReceiveResponse implements Serializable {

    public int number;
    public boolean isView;

    public int getNumber() {
        return number;
    }

    public boolean isView() {
        return isView;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setView(boolean view) {
        isView = view;
    }
}
