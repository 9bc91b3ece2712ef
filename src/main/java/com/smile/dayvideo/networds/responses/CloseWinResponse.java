package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Id and type strings, with no getters in the class.
 */
public class CloseWinResponse implements Serializable {

    private String id;
    private String type;
}
