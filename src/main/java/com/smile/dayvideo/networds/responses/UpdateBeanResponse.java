/*
 * Two read-only values as received: a rate held as a double (addRate) and a whole number of
 * minutes.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class UpdateBeanResponse implements Serializable {

    private double addRate;
    private int minute;

    public double getAddRate() {
        return addRate;
    }

    public int getMinute() {
        return minute;
    }
}
