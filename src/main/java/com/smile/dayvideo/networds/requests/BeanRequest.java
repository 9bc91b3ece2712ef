/*
 * Carries a single int beaning, which is 0 until setBeaning is called.
 */
package com.smile.dayvideo.networds.requests;

public class BeanRequest {
    public int beaning;

    public int getBeaning() {
        return beaning;
    }

    public void setBeaning(int beaning) {
        this.beaning = beaning;
    }
}
