/*
 * Three fields without getters; number and bean read 0 when the answer omits them.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * The user's invite code, friends invited and beans earned by them.
 */
public class InviteResponse implements Serializable {

    private String code;
    private int number;
    private int bean;
}
