/* Stand-in for the content (DP) SDK: the text-chain request's settings. */
package com.bytedance.sdk.dp;

public class DPWidgetTextChainParams {
    public DPArticleLevel articleLevel;
    public DPComponentPosition componentPosition;
    public long animationDuration;

    public static DPWidgetTextChainParams obtain() {
        return new DPWidgetTextChainParams();
    }

    public DPWidgetTextChainParams articleLevel(DPArticleLevel level) {
        articleLevel = level;
        return this;
    }

    public DPWidgetTextChainParams componentPosition(DPComponentPosition position) {
        componentPosition = position;
        return this;
    }

    public DPWidgetTextChainParams animationDuration(long duration) {
        animationDuration = duration;
        return this;
    }
}
