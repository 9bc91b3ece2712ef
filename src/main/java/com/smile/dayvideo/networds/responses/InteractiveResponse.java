/*
 * Plain response holder for an interactive item: a code and a title, ad text in ads, and integer
 * bean and ingot amounts, each read and written through a matching getter and setter.
 */
package com.smile.dayvideo.networds.responses;

public class InteractiveResponse {
        /**
         * The int fields read as 0 and the String fields as null when never set.
         */
        private String ads;
        private int bean;
        private String code;
        private int ingot;
        private String title;
        public String getAds() {
            return ads;
        }
        public int getBean() {
            return bean;
        }
        public String getCode() {
            return code;
        }
        public int getIngot() {
            return ingot;
        }
        public String getTitle() {
            return title;
        }
        public void setAds(String ads) {
            this.ads = ads;
        }
        public void setBean(int bean) {
            this.bean = bean;
        }
        public void setCode(String code) {
            this.code = code;
        }
        public void setIngot(int ingot) {
            this.ingot = ingot;
        }
        public void setTitle(String title) {
            this.title = title;
        }
}
