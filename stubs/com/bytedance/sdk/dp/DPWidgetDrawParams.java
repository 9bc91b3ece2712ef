/*
 * Stand-in for the content (DP) SDK: the immersive video (draw) widget's settings.
 */
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public boolean mHideClose;
    public View.OnClickListener mCloseListener;
    public boolean mHideChannelName;
    public int mTitleTopMargin;
    public int mDrawContentType;
    public boolean mHideFollow;
    public IDPDrawListener mListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        mHideClose = hide;
        mCloseListener = listener;
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        mHideChannelName = hide;
        return this;
    }

    public DPWidgetDrawParams titleTopMargin(int dp) {
        mTitleTopMargin = dp;
        return this;
    }

    public DPWidgetDrawParams drawContentType(int type) {
        mDrawContentType = type;
        return this;
    }

    public DPWidgetDrawParams hideFollow(boolean hide) {
        mHideFollow = hide;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        mListener = listener;
        return this;
    }
}
