/*
 * A static holder for the one shared proxy server, plus a cleaner for its folder.
 */
package com.smile.dayvideo.utils.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

/**
 * The one proxy-cache server the players' URLs go through, and its cache folder.
 */
public class ProxyVideoCacheManager {
    private static HttpProxyCacheServer proxy;

    /**
     * Created lazily under the class lock, so concurrent first calls still get one server. The
     * application context keeps the server from holding a screen.
     */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    /** Deletes the cached video files. */
    public static void clearAllCache(Context context) {
        // Deletes only entries directly in this folder, so a non-empty subfolder stays. A missing
        // folder lists as null and nothing happens.
        File[] files = new File(context.getCacheDir(), "video-cache").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
