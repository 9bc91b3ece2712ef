package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * An ingot withdraw record; status as in CashResponse.
 */
public class WithdrawRecordResponse implements Serializable {

    private String orderNo;
    /**
     * amount stays text as received, so no rounding or currency maths happens here. ingot is a
     * plain count.
     */
    private String amount;
    private int ingot;
    /**
     * An Integer, so it can be null when the value is missing. Unboxing it into an int without a
     * check throws NullPointerException.
     */
    private Integer status;
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public int getIngot() {
        return ingot;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
