/*
 * Thin subclass that gives the player's cover view a name in the app package; it adds no behavior.
 */
package com.smile.dayvideo.dk;

import android.content.Context;
import android.util.AttributeSet;

/** The player's cover with its thumb and start button (DKPlayer's component). */
public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView {
    public PrepareView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the (Context, AttributeSet) form, so this constructor lets the view
     * be declared in XML.
     */
    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
