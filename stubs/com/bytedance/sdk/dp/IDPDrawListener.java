/*
 * Stand-in for the content (DP) SDK: the draw (immersive video) widget's callbacks (all optional).
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPReportResult(boolean success, Map<String, Object> map) {
    }

    public void onDPClickShare(Map<String, Object> map) {
    }

    public void onDPClickLike(boolean like, Map<String, Object> map) {
    }
}
