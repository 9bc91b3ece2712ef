/*
 * Holds the scalars status, days, bean and tomBean, the strings img, imged and id, and the flags
 * isDouble, isAd and patch, plus a list of ItemsBean rows and three AdResponse lists named
 * inspires, flows and iconInspires. Every field is public with a getter and setter, and a key
 * missing from the JSON leaves the Java default in place.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

public class DaySignResponse implements Serializable {

    public String img;
    public int status;
    public int days;
    public int bean;
    public String id;
    /**
     * Flags default to false and ints to 0 when absent, so a status of 0 cannot be told apart from
     * a missing status.
     */
    public boolean isDouble;
    public String imged;
    public boolean isAd;
    public int tomBean;
    /**
     * items and the three ad lists stay null when absent, so iterating them without a null check
     * throws NullPointerException for such a response.
     */
    public List<ItemsBean> items;
    public List<AdResponse> inspires;
    public List<AdResponse> flows;
    public List<AdResponse> iconInspires;

    /**
     * patch has only the plain accessors isPatch and setPatch, unlike isAd and isDouble, which
     * each have two accessor pairs.
     */
    public boolean patch;


    public int getBean() {
        return bean;
    }

    public int getDays() {
        return days;
    }

    public List<AdResponse> getFlows() {
        return flows;
    }

    public List<AdResponse> getIconInspires() {
        return iconInspires;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImged() {
        return imged;
    }

    public List<AdResponse> getInspires() {
        return inspires;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getStatus() {
        return status;
    }

    public int getTomBean() {
        return tomBean;
    }

    /**
     * isAd and isIsAd read one field and isDouble and isIsDouble read another; setAd and setIsAd,
     * like setDouble and setIsDouble, write the same field as each other.
     */
    public boolean isAd() {
        return isAd;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public boolean isIsAd() {
        return isAd;
    }

    public boolean isIsDouble() {
        return isDouble;
    }

    public boolean isPatch() {
        return patch;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDouble(boolean aDouble) {
        isDouble = aDouble;
    }

    public void setFlows(List<AdResponse> flows) {
        this.flows = flows;
    }

    public void setIconInspires(List<AdResponse> iconInspires) {
        this.iconInspires = iconInspires;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImged(String imged) {
        this.imged = imged;
    }

    public void setInspires(List<AdResponse> inspires) {
        this.inspires = inspires;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public void setIsDouble(boolean isDouble) {
        this.isDouble = isDouble;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPatch(boolean patch) {
        this.patch = patch;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTomBean(int tomBean) {
        this.tomBean = tomBean;
    }

    /**
     * Each row holds a title, days, bean, status, isBig and patch; isBig and isIsBig read the same
     * field, and setBig and setIsBig both write it.
     */
    public static class ItemsBean implements Serializable {

        public String title;
        public int days;
        public int bean;
        public int status;
        public boolean isBig;
        /**
         * A row's patch is separate from the top-level patch field, so each row carries its own
         * value.
         */
        public boolean patch;

        public int getBean() {
            return bean;
        }

        public int getDays() {
            return days;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public boolean isBig() {
            return isBig;
        }

        public boolean isIsBig() {
            return isBig;
        }

        public boolean isPatch() {
            return patch;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public void setBig(boolean big) {
            isBig = big;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setIsBig(boolean isBig) {
            this.isBig = isBig;
        }

        public void setPatch(boolean patch) {
            this.patch = patch;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
