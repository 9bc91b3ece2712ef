/*
 * Serializable result of a task claim, carrying bean and ingot counts that start at 0 and an
 * amount kept as a String, which stays null until set.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TaskReceiveResponse implements Serializable {
    private int bean = 0;
    private String amount;
    private int ingot = 0;

    public String getAmount() {
        return amount;
    }

    public int getBean() {
        return bean;
    }

    public int getIngot() {
        return ingot;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public void setIngot(int ingot) {
        this.ingot = ingot;
    }
}
