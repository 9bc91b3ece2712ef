/*
 * Holds account figures as public fields with accessors. These include int bean counters, string
 * balances, a nullable Double settled amount, an ingot count with a separate ingot flag, and an
 * optional nested SignModel. Unlike most sibling responses, the outer class does not implement
 * Serializable; the Serializable import is used only by SignModel. Fields start at Java defaults,
 * except duration, which is set to 0 explicitly and so starts at the same value.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TaskAcountResponse {

    public String userId;
    public int bean;
    public int capBean;
    public int capBeaned;
    public int capBeaning;
    public int codeBeanSecond;
    public boolean isReceiveBeanAd;
    /**
     * balance, unBalance and ingotAmount are Strings, so callers must parse them before comparing
     * or adding them as numbers.
     */
    public String balance;
    public String unBalance;
    public String remark;
    public boolean visitor;
    public int ingot;

    public String getIngotAmount() {
        return ingotAmount;
    }

    public void setIngotAmount(String ingotAmount) {
        this.ingotAmount = ingotAmount;
    }

    public String ingotAmount;
    public int duration = 0;


    /**
     * signModel stays null until set, so callers must check it before reading its sign-in fields.
     */
    public SignModel signModel;

    /**
     * settled is a boxed Double that may be null, and unboxing it for arithmetic or assigning it
     * to a double throws NullPointerException in that case.
     */
    public Double settled;

    /**
     * setIngot is overloaded. An int argument writes the ingot count here, while a boolean
     * argument selects the overload further down and writes the separate isIngot flag, so
     * setIngot(1) and setIngot(true) change different fields.
     */
    public void setIngot(int ingot) {
        this.ingot = ingot;
    }

    public int getIngot() {
        return ingot;
    }

    public boolean isVisitor() {
        return visitor;
    }

    /**
     * isIngot() reads the boolean flag, not the int returned by getIngot(). Nothing in this class
     * keeps the two in step.
     */
    public boolean isIngot() {
        return isIngot;
    }

    public void setIngot(boolean isIngot) {
        this.isIngot = isIngot;
    }

    public boolean isIngot;

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public Double getSettled() {
        return settled;
    }

    public void setSettled(Double settled) {
        this.settled = settled;
    }

    public SignModel getSignModel() {
        return signModel;
    }

    public void setSignModel(SignModel signModel) {
        this.signModel = signModel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public int getCapBean() {
        return capBean;
    }

    public void setCapBean(int capBean) {
        this.capBean = capBean;
    }

    public int getCapBeaned() {
        return capBeaned;
    }

    public void setCapBeaned(int capBeaned) {
        this.capBeaned = capBeaned;
    }

    public int getCapBeaning() {
        return capBeaning;
    }

    public void setCapBeaning(int capBeaning) {
        this.capBeaning = capBeaning;
    }

    public int getCodeBeanSecond() {
        return codeBeanSecond;
    }

    public void setCodeBeanSecond(int codeBeanSecond) {
        this.codeBeanSecond = codeBeanSecond;
    }

    public boolean isReceiveBeanAd() {
        return isReceiveBeanAd;
    }

    /**
     * The setter drops the "is" prefix from its name but writes the isReceiveBeanAd field.
     */
    public void setReceiveBeanAd(boolean receiveBeanAd) {
        isReceiveBeanAd = receiveBeanAd;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUnBalance() {
        return unBalance;
    }

    public void setUnBalance(String unBalance) {
        this.unBalance = unBalance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Nested sign-in data with two int counters and a today flag. todaySignIn is a boxed Boolean,
     * so getTodaySignIn() returns null until set, and using it directly in a condition unboxes it
     * and throws NullPointerException.
     */
    public static class SignModel implements Serializable{
        public int number;
        public int signIn;
        public Boolean todaySignIn;

        public int getNumber() {
            return number;
        }

        public int getSignIn() {
            return signIn;
        }

        public Boolean getTodaySignIn() {
            return todaySignIn;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSignIn(int signIn) {
            this.signIn = signIn;
        }

        public void setTodaySignIn(Boolean todaySignIn) {
            this.todaySignIn = todaySignIn;
        }
    }

}
