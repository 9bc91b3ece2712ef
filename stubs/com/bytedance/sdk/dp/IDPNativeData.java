/* Stand-in for the content (DP) SDK: one content item handed to the app. */
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPNativeData {
    interface Image {
        String getUrl();
    }

    long getGroupId();

    String getTitle();

    int getWatchCount();

    boolean isLike();

    boolean isFavor();

    List<Image> getCoverImageList();

    /** Opens the item's detail page. */
    void enterDetail();
}
