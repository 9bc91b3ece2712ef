/*
 * Stand-in for the Volcengine MetaSec risk SDK's config: the app id and the token observers.
 */
package com.volcengine.mobsecBiz.metasec.ml;

import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The Builder keeps only the app id and the observers added to it; the secret, scene and channel
 * passed in are dropped.
 */
public class MSConfig {
    final String appId;
    final List<ITokenObserver> observers;

    private MSConfig(Builder builder) {
        appId = builder.appId;
        observers = builder.observers;
    }

    public static class Builder {
        private final String appId;
        private final List<ITokenObserver> observers = new ArrayList<>();

        public Builder(String appId, String secret, int scene) {
            this.appId = appId;
        }

        public Builder setChannel(String channel) {
            return this;
        }

        public Builder addDataObserver(ITokenObserver observer) {
            observers.add(observer);
            return this;
        }

        public MSConfig build() {
            return new MSConfig(this);
        }
    }
}
