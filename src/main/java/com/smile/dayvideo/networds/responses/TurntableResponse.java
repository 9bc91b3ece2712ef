/*
 * Holds whether the turntable shows (isView) and the day's spin count; only isView has a getter.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * number is the spins left today.
 */
public class TurntableResponse implements Serializable {

    private boolean isView;
    private int number;

    public boolean isIsView() {
        return isView;
    }
}
