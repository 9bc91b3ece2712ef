/*
 * Holds two String values, bean and money, with plain accessors. Both start null and must be
 * parsed before any arithmetic.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TaskReceviceResponse implements Serializable {
    public String bean;
    public String money;

    public String getBean() {
        return bean;
    }

    public String getMoney() {
        return money;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
