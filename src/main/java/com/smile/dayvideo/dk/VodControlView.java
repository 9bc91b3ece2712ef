/*
 * Subclass of the library control view with one constructor forwarding the Context; it adds
 * nothing else.
 */
package com.smile.dayvideo.dk;

import android.content.Context;

/** The seek bar and play/full-screen buttons (DKPlayer's component). */
public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView {
    public VodControlView(Context context) {
        super(context);
    }
}
