/*
 * Holds amount, type, id and option, all set through setters; amount and option are strings while
 * type is an int.
 */
package com.smile.dayvideo.networds.requests;

public class WithDrawRequest {

    public String amount;
    public int type;
    public String id;
    public String option;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Quotes the string fields but not type, so amount "1.5", type 2 and unset id and option give
     * WithDrawRequest{amount='1.5', type=2, id='null', option='null'}.
     */
    @Override
    public String toString() {
        return "WithDrawRequest{" +
                "amount='" + amount + '\'' +
                ", type=" + type +
                ", id='" + id + '\'' +
                ", option='" + option + '\'' +
                '}';
    }
}
