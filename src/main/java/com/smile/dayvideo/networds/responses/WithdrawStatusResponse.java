/*
 * The current state of one withdraw, plus two flags about the rating step.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * status: 0 processing, 1 auditing, 3 paid, 2 or 4 failed.
 */
public class WithdrawStatusResponse implements Serializable {

    private int status;
    /**
     * star and isStar are separate fields with separate getters; reading one says nothing about
     * the other.
     */
    private boolean star;
    private boolean isStar;

    public int getStatus() {
        return status;
    }

    public boolean getStar() {
        return star;
    }

    public boolean getIsStar() {
        return isStar;
    }
}
