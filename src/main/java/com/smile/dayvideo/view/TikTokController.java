/*
 * A BaseVideoController with nothing of its own to draw: getLayoutId answers 0 and showNetWarning
 * answers false. Everything on screen comes from the components added to it.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The full-screen feed's player controller: no own layout, the page's TikTokView is its component
 * (addControlComponent(view, true)).
 */
public class TikTokController extends BaseVideoController {
    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // Zero means there is no layout resource for the base class to inflate.
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
