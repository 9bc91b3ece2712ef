/*
 * One watch round as received: an id, a target count and a current count, a seconds value, flags
 * for hiding, ads and ingots, and two bean amounts (bean and smallBean). All fields are read-only,
 * and the boolean getters use the get prefix instead of is.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class VideoRoundResponse implements Serializable {

    private String id;
    private int number;
    private int currentNumber;
    private int second;
    private boolean hide;
    private boolean ad;
    private int bean;
    private int smallBean;
    private boolean ingot;

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public int getSecond() {
        return second;
    }

    public boolean getHide() {
        return hide;
    }

    public boolean getAd() {
        return ad;
    }

    public int getBean() {
        return bean;
    }

    public int getSmallBean() {
        return smallBean;
    }

    public boolean getIngot() {
        return ingot;
    }
}
