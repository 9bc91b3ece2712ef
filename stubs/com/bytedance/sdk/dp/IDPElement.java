/* Stand-in for the content (DP) SDK: a loaded element (here a text chain) and its items. */
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPElement {
    List<IDPNativeData> getApiDatas();

    void reportShow();

    void showInnerPush();
}
