/* Stand-in for the content (DP) SDK: article level of a text chain. */
package com.bytedance.sdk.dp;

public enum DPArticleLevel {
    LEVEL_1, LEVEL_2, LEVEL_3
}
