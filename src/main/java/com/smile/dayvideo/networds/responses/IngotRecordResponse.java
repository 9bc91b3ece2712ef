package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * One ingot ledger row: a name, an int amount and the creation time as text.
 */
public class IngotRecordResponse implements Serializable {

    private String name;
    private int ingot;
    private String createTime;

    public String getName() {
        return name;
    }

    public int getIngot() {
        return ingot;
    }

    public String getCreateTime() {
        return createTime;
    }
}
