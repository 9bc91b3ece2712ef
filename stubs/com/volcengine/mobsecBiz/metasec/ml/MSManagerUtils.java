/*
 * Stand-in for the Volcengine MetaSec risk SDK's entry: one manager per app id.
 */
package com.volcengine.mobsecBiz.metasec.ml;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MSManagerUtils {
    private static final Map<String, MSManager> managers = new HashMap<>();

    public static void init(Context context, MSConfig config) {
        managers.put(config.appId, new MSManager(config));
    }

    public static void initToken(String appId) {
        managers.get(appId).loadToken();
    }

    public static MSManager get(String appId) {
        return managers.get(appId);
    }
}
