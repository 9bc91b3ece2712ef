/*
 * Holds three int indexes, index, rIndex and cIndex, all starting at 0 and reachable through
 * public fields or accessors.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TaskClickResponse implements Serializable {

    public int index;
    public int rIndex;
    public int cIndex;

    public int getIndex() {
        return index;
    }

    /**
     * getRIndex/getrIndex and setRIndex/setrIndex are two spellings over the same rIndex field, so
     * a write through either setter is seen by both getters.
     */
    public int getRIndex() {
        return rIndex;
    }

    public int getcIndex() {
        return cIndex;
    }

    public int getrIndex() {
        return rIndex;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRIndex(int rIndex) {
        this.rIndex = rIndex;
    }

    public void setcIndex(int cIndex) {
        this.cIndex = cIndex;
    }

    public void setrIndex(int rIndex) {
        this.rIndex = rIndex;
    }
}
