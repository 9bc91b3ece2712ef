/*
 * Holds one entry's image, id, ad and double flags, three int values (bean, number, status) and a
 * list of AdResponse items. Unlike most sibling responses, it does not implement Serializable.
 * Each boolean field is reachable through two accessor pairs over the same storage.
 */
package com.smile.dayvideo.networds.responses;

import java.util.List;

public class TaskViewadResponse {

    public String img;
    public String id;
    public boolean isAd;
    public boolean isDouble;
    public int bean;
    public int number;
    public int status;
    /**
     * inspires stays null until set, and setInspires stores the given list reference rather than a
     * copy.
     */
    public List<AdResponse> inspires;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * isIsAd/setIsAd and the isAd/setAd pair below share the isAd field, and
     * isIsDouble/setIsDouble and isDouble/setDouble share isDouble, so a write through either name
     * is seen by both getters.
     */
    public boolean isIsAd() {
        return isAd;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public boolean isIsDouble() {
        return isDouble;
    }

    public void setIsDouble(boolean isDouble) {
        this.isDouble = isDouble;
    }

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<AdResponse> getInspires() {
        return inspires;
    }

    public void setInspires(List<AdResponse> inspires) {
        this.inspires = inspires;
    }



    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public void setDouble(boolean aDouble) {
        isDouble = aDouble;
    }

}
