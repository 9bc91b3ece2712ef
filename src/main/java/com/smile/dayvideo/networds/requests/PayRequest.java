/*
 * Bundles payType, body, outTradeNo, amount and bean, all set by the constructor, and implements
 * Serializable so an instance can be passed where a Serializable is required.
 */
package com.smile.dayvideo.networds.requests;

import java.io.Serializable;

public class PayRequest implements Serializable {

    public int payType;
    public String body;
    public String outTradeNo;
    /**
     * amount is a double, so 0.1 is held as the nearest binary value; adding such values can give
     * results like 0.30000000000000004.
     */
    public double amount;
    public int bean;

    public PayRequest(int payType, String body, String outTradeNo, double amount, int bean) {
        this.payType = payType;
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.amount = amount;
        this.bean = bean;
    }

    public double getAmount() {
        return amount;
    }

    public int getBean() {
        return bean;
    }

    public String getBody() {
        return body;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }


}
