/*
 * Stand-in for the content (DP) SDK: the news widget's settings.
 */
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public String mChannelCategory = "__all__";
    public IDPNewsListener mListener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams channelCategory(String category) {
        mChannelCategory = category;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        mListener = listener;
        return this;
    }
}
