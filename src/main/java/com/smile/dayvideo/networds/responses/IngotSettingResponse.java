/*
 * Settings answer: an ingot count, amount text, remark and failRemark strings, and a list of
 * ItemsDTO rows, all read through getters.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

public class IngotSettingResponse implements Serializable {

    private int ingot;
    private String amount;
    private String remark;
    private String failRemark;
    /**
     * Null when the answer has no items key, so callers must check it before iterating.
     */
    private List<ItemsDTO> items;

    public int getIngot() {
        return ingot;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getFailRemark() {
        return failRemark;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * One row of items, with option and amount as text and a txIngot cost. Its three flags are
     * primitives, so each reads false when the answer omits it, and txIngot reads 0.
     */
    public static class ItemsDTO implements Serializable {

        private String option;
        private String amount;
        private int txIngot;
        private boolean disable;
        private boolean ad;
        private boolean ingot;

        public String getOption() {
            return option;
        }

        public String getAmount() {
            return amount;
        }

        public int getTxIngot() {
            return txIngot;
        }

        public boolean isDisable() {
            return disable;
        }

        public boolean isAd() {
            return ad;
        }

        public boolean isIngot() {
            return ingot;
        }
    }
}
