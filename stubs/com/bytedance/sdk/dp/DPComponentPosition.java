/* Stand-in for the content (DP) SDK: where a component sits. */
package com.bytedance.sdk.dp;

public enum DPComponentPosition {
    HOME, TAB2, TAB3, OTHER
}
