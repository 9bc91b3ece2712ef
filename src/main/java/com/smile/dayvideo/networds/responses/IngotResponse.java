/*
 * Two ints without getters; both read 0 when missing from the answer.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * ingot credited and the balance after it.
 */
public class IngotResponse implements Serializable {

    private int ingot;
    private int total;
}
