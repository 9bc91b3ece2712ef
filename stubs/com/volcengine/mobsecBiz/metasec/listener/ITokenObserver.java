/*
 * Stand-in for the Volcengine MetaSec risk SDK's token observer.
 */
package com.volcengine.mobsecBiz.metasec.listener;

public interface ITokenObserver {
    void onTokenLoaded(String token);
}
