/*
 * Stand-in for the Volcengine MetaSec risk SDK's manager: the device token is generated and its
 * observers are told on the main thread.
 */
package com.volcengine.mobsecBiz.metasec.ml;

import android.os.Handler;
import android.os.Looper;

import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;

import java.util.UUID;

public class MSManager {
    private final MSConfig config;
    private String token = "";

    MSManager(MSConfig config) {
        this.config = config;
    }

    void loadToken() {
        token = UUID.randomUUID().toString().replace("-", "");
        String loaded = token;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ITokenObserver observer : config.observers) {
                observer.onTokenLoaded(loaded);
            }
        });
    }

    public void report(String scene) {
    }

    public String getToken() {
        return token;
    }
}
