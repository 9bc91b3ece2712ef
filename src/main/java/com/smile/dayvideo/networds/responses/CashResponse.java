/*
 * Withdraw record as parsed from JSON, read only through getters; the number codes are explained
 * above.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * A cash withdraw record. status: 1 auditing, 2 paid, 3 refused; type 1 WeChat, else Alipay.
 */
public class CashResponse implements Serializable {

    private String orderNo;
    private String amount;
    /**
     * Integer, so a missing status stays null and unboxing it into an int throws. type is a plain
     * int, so a missing type reads 0 and therefore counts as Alipay.
     */
    private Integer status;
    private int type;
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public Integer getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
