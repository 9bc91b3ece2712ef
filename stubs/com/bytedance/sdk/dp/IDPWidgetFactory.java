/* Stand-in for the content (DP) SDK: makes the SDK's widgets and elements. */
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    interface Callback {
        void onError(int code, String msg);

        void onSuccess(IDPElement element);
    }

    void loadTextChain(DPWidgetTextChainParams params, Callback callback);

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
}
