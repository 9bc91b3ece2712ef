// Stand-in for videocache's HttpProxyCacheServer: no local proxy and no cache; play URLs are handed back unchanged.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        // Real server returns a proxy URL.
        return url;
    }
}
