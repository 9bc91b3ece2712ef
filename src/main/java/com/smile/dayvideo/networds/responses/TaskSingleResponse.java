/*
 * Serializable description of a single task: code, name, optionId and remark as text, plus integer
 * bean, status and times fields and the isAd, isIngot and adMutileNum values. It only stores
 * values through getters and setters; no field is checked or derived here, so callers interpret
 * these values themselves.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TaskSingleResponse implements Serializable {
    private int bean;
    private String code;
    /**
     * isAd and isIngot are ints rather than booleans, and like every int field here they read as 0
     * when never set.
     */
    private int isAd;
    private int adMutileNum;
    private int isIngot;
    private String name;
    /**
     * optionId and remark are Strings that stay null when never set.
     */
    private String optionId;
    private String remark;
    private int status;
    private int times;

    public int getAdMutileNum() {
        return adMutileNum;
    }

    public int getBean() {
        return bean;
    }

    public String getCode() {
        return code;
    }

    public int getIsAd() {
        return isAd;
    }

    public int getIsIngot() {
        return isIngot;
    }

    public String getName() {
        return name;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getTimes() {
        return times;
    }

    public void setAdMutileNum(int adMutileNum) {
        this.adMutileNum = adMutileNum;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public void setIsIngot(int isIngot) {
        this.isIngot = isIngot;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
