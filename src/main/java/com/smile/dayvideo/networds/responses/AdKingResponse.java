/*
 * Holds code, adType, icon, name and url strings plus one nested TaskBean, each field with a plain
 * getter and setter. Both classes are Serializable, and Java serialization of an AdKingResponse
 * with a non-null task works only while TaskBean stays Serializable.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.Map;

public class AdKingResponse implements Serializable {

    public String code;
    public String adType;
    public String icon;
    public String name;
    /**
     * task is null when the JSON has no task object, so calling its getters without a null check
     * throws NullPointerException.
     */
    public TaskBean task;
    public String url;



    public String getAdType() {
        return adType;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public TaskBean getTask() {
        return task;
    }

    public String getUrl() {
        return url;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * As a static nested class, TaskBean can be created by Gson without an enclosing
     * AdKingResponse; its flags default to false and its ints to 0 when their keys are missing.
     */
    public static class TaskBean implements Serializable{

        public String id;
        public String code;
        public boolean isIngot;
        public boolean isDouble;
        public boolean isAd;
        public int status;
        public int bean;
        public String page;
        public int pageType;
        /**
         * params comes from a JSON object of string values and stays null when the key is missing;
         * Gson chooses the concrete map class.
         */
        public Map<String, String> params;

        public int getBean() {
            return bean;
        }

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getPage() {
            return page;
        }

        public int getPageType() {
            return pageType;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The boolean getters keep the is-prefix of their fields while the setters drop it, so
         * setAd writes isAd and setIngot writes isIngot.
         */
        public boolean isAd() {
            return isAd;
        }

        public boolean isDouble() {
            return isDouble;
        }

        public boolean isIngot() {
            return isIngot;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDouble(boolean aDouble) {
            isDouble = aDouble;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIngot(boolean ingot) {
            isIngot = ingot;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
