/*
 * Holds twelve string fields named in snake_case, each with a getter and setter that keep the
 * underscore in their names; every field is null until it is set.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class AlipayResponse implements Serializable {

    /**
     * Gson with default naming uses these field names verbatim as JSON keys, so renaming a field
     * to camelCase changes the key it reads and writes unless a SerializedName annotation keeps
     * the old key.
     */
    public String biz_type;
    public String product_id;
    public String scope;
    public String target_id;
    public String auth_type;
    public String apiname;
    public String method;
    public String app_name;
    public String sign_type;
    /**
     * sign and sign_type are stored exactly as received; nothing in this class computes or checks
     * them.
     */
    public String sign;
    public String app_id;
    public String pid;

    public String getApiname() {
        return apiname;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public String getMethod() {
        return method;
    }

    public String getPid() {
        return pid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getScope() {
        return scope;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }
}
