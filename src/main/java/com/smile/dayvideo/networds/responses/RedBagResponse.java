/*
 * Red-bag entry with an id, a bean amount and three flags. All are primitives, so missing values
 * read 0 or false.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class RedBagResponse implements Serializable {

    private String id;
    private int bean;
    private boolean isAd;
    private boolean isIngot;
    private boolean isDouble;

    public String getId() {
        return id;
    }

    public int getBean() {
        return bean;
    }

    /**
     * Named getAd rather than isAd, unlike isIngot and isDouble.
     */
    public boolean getAd() {
        return isAd;
    }

    public boolean isIngot() {
        return isIngot;
    }

    public boolean isDouble() {
        return isDouble;
    }
}
