package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

/**
 * Bean balance plus the goods list, with no getters declared.
 */
public class ProductBeanResponse implements Serializable {

    private int bean;
    private List<GoodsNameResponse> goods;
}
