/*
 * Holds id, isDouble and option; the two-argument constructor leaves option at 0, and isDouble is
 * a boxed Boolean, so null is a possible value distinct from false.
 */
package com.smile.dayvideo.networds.requests;

public class RecevieRequest {

    public String id;
    public Boolean isDouble;
    public int option;

    public RecevieRequest(String id, Boolean isDouble) {
        this.id = id;
        this.isDouble = isDouble;
    }

    public Boolean getDouble() {
        return isDouble;
    }

    public String getId() {
        return id;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public RecevieRequest(String id, Boolean isDouble, int option) {
        this.id = id;
        this.isDouble = isDouble;
        this.option = option;
    }

}
