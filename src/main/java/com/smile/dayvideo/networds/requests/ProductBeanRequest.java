/*
 * Holds isFirst, type and sort; each constructor sets only one of isFirst or type, so the other
 * keeps its default of false or 0, and sort stays 0 until setSort is called.
 */
package com.smile.dayvideo.networds.requests;

import java.io.Serializable;

public class ProductBeanRequest implements Serializable {

    public boolean isFirst;
    public int type;
    public int sort;

    public ProductBeanRequest(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public ProductBeanRequest(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }
}
