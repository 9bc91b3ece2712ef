package com.smile.dayvideo.networds.requests;

/**
 * Only the fields set are sent (Gson leaves nulls out), so one call changes one field.
 */
public class MineRequest {

    private String avatar;
    private String name;
    /**
     * Integer rather than int, so sex stays null and is left out unless setSex was called; an int
     * would always send 0.
     */
    private Integer sex;
    private String birthday;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
