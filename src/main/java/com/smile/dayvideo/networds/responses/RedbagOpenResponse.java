/*
 * Mutable data holder for the result of opening a red packet, with four public fields. Each field
 * also has a matching getter and setter, so direct field writes and setter calls change the same
 * state. An unset instance holds 0.0, 0 and null.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * @ClassName: RedbagOpenResponse
 * @Description: 红包打开操作返回
 */
public class RedbagOpenResponse implements Serializable {


    /**
     * amt is a binary double, so a decimal amount such as 0.1 is stored approximately and can show
     * rounding when formatted or added.
     */
    public double amt ;
    public int resultType ;
    public String subTitle;
    public String upMsg;
    public double getAmt() {
        return amt;
    }

    public int getResultType() {
        return resultType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUpMsg() {
        return upMsg;
    }


    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUpMsg(String upMsg) {
        this.upMsg = upMsg;
    }
}
