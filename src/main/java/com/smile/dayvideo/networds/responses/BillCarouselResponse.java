package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * Name and amount as text, with no getters declared in the class.
 */
public class BillCarouselResponse implements Serializable {

    private String name;
    private String amount;
}
