/*
 * Request body for asking for an SMS code. The phone number and purpose are both fixed at
 * construction, with no setters.
 */
package com.smile.dayvideo.networds.requests;

/**
 * content is the purpose of the code: "register", "bind_mobile" or "save_alipay".
 */
public class CodeRequest {

    private String mobile;
    private String content;

    public CodeRequest(String mobile, String content) {
        this.mobile = mobile;
        this.content = content;
    }
}
