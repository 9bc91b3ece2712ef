/*
 * A spin result with name, bean and number fields, none of which has an accessor in this class.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * The last prize and the spins left.
 */
public class TurntableResultResponse implements Serializable {

    private String name;
    private int bean;
    private int number;
}
