/*
 * Profile answer read through getters: name, avatar, oss, mobile, sex, birthday, openId and
 * alipayAccount.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class MineResponse implements Serializable {

    private String name;
    private String avatar;
    private String oss;
    private String mobile;
    /**
     * Plain int, so a missing sex reads 0.
     */
    private int sex;
    private String birthday;
    /**
     * openId and alipayAccount are null when the answer omits them.
     */
    private String openId;
    private String alipayAccount;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOss() {
        return oss;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }
}
