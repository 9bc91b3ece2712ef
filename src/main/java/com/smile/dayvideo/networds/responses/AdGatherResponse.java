/*
 * Holds a code string and a list advs of AdResponse entries; advs stays null when the parsed JSON
 * has no such key.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

public class AdGatherResponse implements Serializable {

    public String code;
    public List<AdResponse> advs;

    public List<AdResponse> getAdvs() {
        return advs;
    }

    public String getCode() {
        return code;
    }

    public void setAdvs(List<AdResponse> advs) {
        this.advs = advs;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
