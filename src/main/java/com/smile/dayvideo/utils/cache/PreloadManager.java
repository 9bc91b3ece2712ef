/*
 * A singleton tied to the application context. tasks maps pager positions to URLs, and pause and
 * resume toggle a flag around pager moves. getPlayUrl routes a URL through the shared proxy
 * server.
 */
package com.smile.dayvideo.utils.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the feed's preload list (page position → video URL); preloading is paused while the pager
 * moves and resumed when it settles. Play URLs go through the proxy cache, which (as served here)
 * hands the URL back, so there is nothing to fetch ahead.
 */
public class PreloadManager {
    private static PreloadManager instance;
    private final Context context;
    /**
     * LinkedHashMap keeps insertion order. Adding a URL for a position already present replaces
     * the URL but leaves its place in the order.
     */
    private final Map<Integer, String> tasks = new LinkedHashMap<>();
    private boolean paused;

    private PreloadManager(Context context) {
        // The application context is kept, so this long-lived singleton does not hold a screen
        // alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    public String getPlayUrl(String rawUrl) {
        // Returns what the shared proxy gives for rawUrl; the player should play that address
        // instead of rawUrl.
        return ProxyVideoCacheManager.getProxy(context).getProxyUrl(rawUrl);
    }

    public void addPreloadTask(String rawUrl, int position) {
        tasks.put(position, rawUrl);
    }

    public void removeAllPreloadTask() {
        tasks.clear();
    }

    public void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
    }

    public void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
    }
}
