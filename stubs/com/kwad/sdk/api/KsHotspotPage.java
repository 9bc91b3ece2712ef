/*
 * Stand-in for the Kuaishou content SDK's hotspot page: its entry view is a plain line of text.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class KsHotspotPage {
    private final KsScene scene;

    KsHotspotPage(KsScene scene) {
        this.scene = scene;
    }

    public View getHotspotEntryView(Context context) {
        TextView view = new TextView(context);
        view.setText("热点 " + scene.getPosId());
        return view;
    }
}
