/*
 * Push payload whose only field, extra, carries the target pageClass, a string-to-string params
 * map and a type.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.Map;

public class PushResponse implements Serializable {

    /**
     * Null when the payload has no extra object, so the result of getExtra must be checked first.
     */
    private Extra extra;

    public Extra getExtra() {
        return extra;
    }

    public static class Extra implements Serializable {

        private String pageClass;
        /**
         * Null when absent; the values are strings only.
         */
        private Map<String, String> params;
        private String type;

        public String getPageClass() {
            return pageClass;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public String getType() {
            return type;
        }
    }
}
