/*
 * Describes a named group of tasks as a three-level tree: the outer object holds a name and a list
 * of ListsBean entries, and each ListsBean can carry its own list of ListsChildBean rows. Every
 * level is Serializable and exposes public fields alongside getters and setters over those same
 * fields. Lists and maps start null rather than empty, so code walking the tree must check lists
 * and rows before iterating.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskResponse implements Serializable {

    public String name;
    /**
     * lists stays null until set, and setLists keeps the passed reference, so edits to that list
     * show through getLists().
     */
    public List<ListsBean> lists;





    public List<ListsBean> getLists() {
        return lists;
    }

    public String getName() {
        return name;
    }


    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * One task entry carrying display text, an int bean count, a String money value, navigation
     * data (url, page, pageType, params), status flags and optional child rows. The flags mix
     * types: isIngot, isView and isDouble are primitive and default to false, while isAd is a
     * Boolean that stays null until set.
     */
    public static class ListsBean implements Serializable {

        public String title;
        public String code;
        public int bean;
        public String money;
        public String url;
        public String tip;
        public String name;
        public int pageType;
        /**
         * rows holds this entry's children and is null, not an empty list, when never set.
         */
        public List<ListsChildBean> rows;
        public boolean isIngot;
        /**
         * params is a String-to-String map that stays null until set and is stored by reference.
         */
        public Map<String, String> params;
        public int status;
        public String page;
        public String id;
        public String icon;
        public boolean isView;
        /**
         * These three strings start as "" so reading them before any setter never gives null, but
         * passing null to their setters still stores null.
         */
        public String sginSubTitle = "";
        public String sginSubTitle2 = "";
        public String title2 = "";
        public boolean isDouble;

        /**
         * getAd returns the boxed isAd, which is null when never set. Using it in a condition
         * unboxes it and throws NullPointerException in that case.
         */
        public Boolean getAd() {

            return isAd;
        }

        public void setAd(Boolean ad) {
            isAd = ad;
        }

        public Boolean isAd;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String oss;

        /**
         * isIsDouble/setIsDouble and the isDouble/setDouble pair further down read and write the
         * same isDouble field.
         */
        public boolean isIsDouble() {
            return isDouble;
        }

        public void setIsDouble(boolean isDouble) {
            this.isDouble = isDouble;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public boolean isIngot() {
            return isIngot;
        }

        public void setIngot(boolean ingot) {
            isIngot = ingot;
        }


        public String getSginSubTitle() {
            return sginSubTitle;
        }

        public void setSginSubTitle(String sginSubTitle) {
            this.sginSubTitle = sginSubTitle;
        }

        public String getSginSubTitle2() {
            return sginSubTitle2;
        }

        public void setSginSubTitle2(String sginSubTitle2) {
            this.sginSubTitle2 = sginSubTitle2;
        }

        public String getBtnTxt() {
            return btnTxt;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }

        public String btnTxt;


        /**
         * The view accessors here use a primitive boolean, whereas ListsChildBean's view accessors
         * use a nullable Boolean, so code copying the flag between levels must handle null.
         */
        public boolean isView() {
            return isView;
        }

        public void setView(boolean view) {
            isView = view;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListsChildBean> getRows() {
            return rows;
        }

        public void setRows(List<ListsChildBean> rows) {
            this.rows = rows;
        }

        public int getPageType() {
            return pageType;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * bean is an int here but a String in ListsChildBean, so values from the two levels need
         * converting before they can be compared or added.
         */
        public int getBean() {
            return bean;
        }

        public void setBean(int bean) {
            this.bean = bean;
        }


        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isDouble() {
            return isDouble;
        }

        public void setDouble(boolean aDouble) {
            isDouble = aDouble;
        }

        public String getOss() {
            return oss;
        }

        public void setOss(String oss) {
            this.oss = oss;
        }


    }

    /**
     * A row nested under a ListsBean, holding a name, a String bean value, an int minutes count,
     * an int status and a view flag.
     */
    public static class ListsChildBean implements Serializable {

        public String name;
        public String bean;
        public int minutes;
        public int status;
        /**
         * isView is a boxed Boolean, so getView() returns null until set and unboxing it in a
         * condition throws NullPointerException.
         */
        public Boolean isView;

        public Boolean getView() {
            return isView;
        }

        public void setView(Boolean view) {
            isView = view;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBean() {
            return bean;
        }

        public void setBean(String bean) {
            this.bean = bean;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
