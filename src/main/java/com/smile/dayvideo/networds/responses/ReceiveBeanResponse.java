/*
 * Two int fields without getters; both read 0 when missing from the answer.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * bean collected and the balance after it.
 */
public class ReceiveBeanResponse implements Serializable {

    private int bean;
    private int total;
}
