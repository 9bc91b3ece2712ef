/*
 * Stand-in for the ZX-ID device-id SDK's callback.
 */
package com.zx.sdk.api;

public interface ZXIDListener {
    void onFailed(int code, String reason);

    void onSuccess(ZXID zxid);
}
