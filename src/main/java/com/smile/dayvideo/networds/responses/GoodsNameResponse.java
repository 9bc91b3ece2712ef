/*
 * Bean-shop product as parsed from JSON, exposed through getters only.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * A bean-shop product as the task page sends it; payType 0 is WeChat, else Alipay.
 */
public class GoodsNameResponse implements Serializable {

    /**
     * A missing payType reads 0, which by the rule above counts as WeChat.
     */
    private int payType;
    private String goodsName;
    private String code;
    /**
     * price is a double, while bean is a whole count.
     */
    private double price;
    private int bean;

    public int getPayType() {
        return payType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCode() {
        return code;
    }

    public double getPrice() {
        return price;
    }

    public int getBean() {
        return bean;
    }
}
