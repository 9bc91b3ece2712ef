/*
 * Thin subclass of the library controller that renames two ways of adding components; both forward
 * straight to addControlComponent.
 */
package com.smile.dayvideo.dk;

import android.content.Context;

import xyz.doikki.videoplayer.controller.IControlComponent;

/** DKPlayer's standard controller under the names the app calls. */
public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {
    public StandardVideoController(Context context) {
        super(context);
    }

    /**
     * The components are passed through as one varargs array, in the order given.
     */
    public void addComponents(IControlComponent... components) {
        addControlComponent(components);
    }

    /** The item's cover, kept apart from the controller's own views (dissociate). */
    public void setPrepareView(PrepareView prepareView, boolean dissociate) {
        addControlComponent(prepareView, dissociate);
    }
}
