/*
 * Subclass of the library title view that only passes the Context to its parent constructor.
 */
package com.smile.dayvideo.dk;

import android.content.Context;

/** The title bar shown over the player in full screen (DKPlayer's component). */
public class TitleView extends xyz.doikki.videocontroller.component.TitleView {
    public TitleView(Context context) {
        super(context);
    }
}
