/*
 * Holds an advId and a type, both set by the constructor; Gson with default naming uses these
 * field names as the JSON keys.
 */
package com.smile.dayvideo.networds.requests;

public class AdRequest {

    public String advId;
    public String type;

    public AdRequest(String advId, String type) {
        this.advId = advId;
        this.type = type;
    }

    public String getAdvId() {
        return advId;
    }

    public String getType() {
        return type;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
