/*
 * Withdraw settings that carry only the optional rating step.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.Map;

/**
 * star is the "rate the app" step a withdraw may ask for: market page, fallback url, store packages.
 */
public class WithdrawSettingResponse implements Serializable {

    private Star star;

    public Star getStar() {
        return star;
    }

    /**
     * code, page and url are kept as received. getParams returns the map itself, so a caller's
     * changes to it show in this object.
     */
    public static class Star implements Serializable {

        private String code;
        private String page;
        private String url;
        private Map<String, String> params;

        public String getCode() {
            return code;
        }

        public String getPage() {
            return page;
        }

        public String getUrl() {
            return url;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }
}
