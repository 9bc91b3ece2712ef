package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Order number, amount, status, type and time. status is an int here, so a missing status reads 0.
 */
public class RecordResponse implements Serializable {

    private String orderNo;
    private String amount;
    private int status;
    private int type;
    private String createTime;
}
