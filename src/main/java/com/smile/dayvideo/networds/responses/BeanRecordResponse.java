package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * One bean ledger entry parsed from the answer, with a name, the creation time as text and an int
 * bean amount, read through getters only.
 */
public class BeanRecordResponse implements Serializable {

    private String name;
    private String createTime;
    private int bean;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getBean() {
        return bean;
    }
}
