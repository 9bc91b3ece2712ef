/*
 * Read-only record parsed from JSON, with getters for name, bean, amount and createTime.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Beans turned into cash: beans spent and the money they gave.
 */
public class CashBeanResponse implements Serializable {

    private String name;
    private int bean;
    /**
     * Kept as text, while bean is an int count.
     */
    private String amount;
    private String createTime;

    public String getName() {
        return name;
    }

    public int getBean() {
        return bean;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
