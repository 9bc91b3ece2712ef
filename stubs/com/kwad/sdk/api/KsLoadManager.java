/*
 * Stand-in for the Kuaishou content SDK's loader: every page loads at once, with no network.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class KsLoadManager {
    public interface KsHotSpotPageListener {
        void onError(int code, String msg);

        void onKsHotspotPageLoad(KsHotspotPage page);
    }

    public KsFeedPage loadFeedPage(KsScene scene) {
        return new StandInContentPage(scene);
    }

    public KsHorizontalFeedPage loadHorizontalFeedPage(KsScene scene) {
        return new StandInContentPage(scene);
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new StandInContentPage(scene);
    }

    public void loadHotspotPage(KsScene scene, KsHotSpotPageListener listener) {
        // Always loads, never calling onError, unlike the real SDK's network load.
        new Handler(Looper.getMainLooper()).post(() -> listener.onKsHotspotPageLoad(new KsHotspotPage(scene)));
    }
}
