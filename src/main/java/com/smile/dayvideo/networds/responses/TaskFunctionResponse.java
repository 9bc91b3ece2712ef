/*
 * One task entry as received, with id, status, type, time and number. App code can change only
 * time and number. The other fields have getters only, and number has no getter.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class TaskFunctionResponse implements Serializable {

    private String id;
    private int status;
    private int type;
    private int time;
    private int number;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
