/*
 * Request body with a single alipayAccount field, set before sending.
 */
package com.smile.dayvideo.networds.requests;

public class AlipayRequest {

    private String alipayAccount;

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}
