/*
 * Holds signIn and id, which are set only through setters; an unset signIn is 0 and an unset id is
 * null.
 */
package com.smile.dayvideo.networds.requests;

import java.io.Serializable;

public class RecevieInviteRequest implements Serializable {
    public int signIn;

    public String getId() {
        return id;
    }

    public int getSignIn() {
        return signIn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public String id;

}
