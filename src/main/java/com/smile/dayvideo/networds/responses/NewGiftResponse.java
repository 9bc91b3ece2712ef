/*
 * Gift entry with an id and three flags.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class NewGiftResponse implements Serializable {

    private String id;
    private boolean isIngot;
    /**
     * Boxed, unlike the other flags, so getDouble may return null, and unboxing that into a
     * boolean throws.
     */
    private Boolean isDouble;
    private boolean isAd;

    public String getId() {
        return id;
    }

    public boolean getIsIngot() {
        return isIngot;
    }

    public Boolean getDouble() {
        return isDouble;
    }

    public boolean getAd() {
        return isAd;
    }
}
