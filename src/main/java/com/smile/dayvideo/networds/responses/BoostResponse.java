/*
 * Holds an isAd flag, two ad lists named inspires and reInspires, a list of ListsBean rows and an
 * int number; each list stays null when its key is missing.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

public class BoostResponse implements Serializable {

    public boolean isAd;
    public List<AdResponse> inspires;
    public List<AdResponse> reInspires;
    public List<ListsBean> lists;
    public int number;

    public List<AdResponse> getInspires() {
        return inspires;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getNumber() {
        return number;
    }

    public List<AdResponse> getReInspires() {
        return reInspires;
    }

    /**
     * isAd and isIsAd return the same field, and setAd and setIsAd both write it, so each accessor
     * pair sees the changes made through the other.
     */
    public boolean isAd() {
        return isAd;
    }

    public boolean isIsAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setInspires(List<AdResponse> inspires) {
        this.inspires = inspires;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setReInspires(List<AdResponse> reInspires) {
        this.reInspires = reInspires;
    }

    /**
     * Each row defaults its strings to "" and its ints to 0, so a row with missing keys shows
     * empty text rather than null; Gson applies these defaults because the nested class is static
     * with a no-argument constructor.
     */
    public static class ListsBean implements Serializable{

        public String avatar = "";
        public String name ="" ;
        public String times ="";
        public int type = 0;
        public String oss ="" ;
        /**
         * progress is a plain int with no range enforced here.
         */
        public int progress = 0;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getOss() {
            return oss;
        }

        public int getProgress() {
            return progress;
        }

        public String getTimes() {
            return times;
        }

        public int getType() {
            return type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOss(String oss) {
            this.oss = oss;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
