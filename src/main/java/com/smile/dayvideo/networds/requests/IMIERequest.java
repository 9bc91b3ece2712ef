/*
 * Holds imie, clientId and code strings; the one-argument constructor sets only imie, so clientId
 * and code stay null until their setters run, and the no-argument constructor leaves all three
 * null.
 */
package com.smile.dayvideo.networds.requests;

public class IMIERequest {

    public String imie;
    public String clientId;
    public String code;

    public IMIERequest() {
    }

    public IMIERequest(String imie) {
        this.imie = imie;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCode() {
        return code;
    }

    public String getImie() {
        return imie;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }
}
