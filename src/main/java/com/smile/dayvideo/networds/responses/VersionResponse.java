/*
 * The version check result: version number, download url and release text, flags for a forced
 * update, red and ad closing, and the sign-in and wallet page urls. Every field is read-only to
 * app code.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

public class VersionResponse implements Serializable {

    private String versionNo;
    private String url;
    private String content;
    private boolean enforce;
    private boolean red;
    private boolean closeAd;
    private String signinUrl;
    private String walletUrl;

    public String getVersionNo() {
        return versionNo;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean getEnforce() {
        return enforce;
    }

    public boolean getRed() {
        return red;
    }

    public boolean getCloseAd() {
        return closeAd;
    }

    public String getSigninUrl() {
        return signinUrl;
    }

    public String getWalletUrl() {
        return walletUrl;
    }
}
