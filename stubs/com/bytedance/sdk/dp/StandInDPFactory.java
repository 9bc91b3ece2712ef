/*
 * Stand-in for the content (DP) SDK's widget factory: a text chain of a few headlines, answered on
 * the main thread; an item counts the detail pages opened from it.
 */
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInDPFactory implements IDPWidgetFactory {
    static final StandInDPFactory INSTANCE = new StandInDPFactory();

    public static class Item implements IDPNativeData {
        final long groupId;
        final String title;
        public int detailsOpened;

        Item(long groupId, String title) {
            this.groupId = groupId;
            this.title = title;
        }

        public long getGroupId() { return groupId; }
        public String getTitle() { return title; }
        public int getWatchCount() { return 0; }
        public boolean isLike() { return false; }
        public boolean isFavor() { return false; }
        public List<Image> getCoverImageList() { return Collections.emptyList(); }
        /**
         * Only counts the call; the real item opens its detail page.
         */
        public void enterDetail() { detailsOpened++; }
    }

    @Override
    public void loadTextChain(DPWidgetTextChainParams params, Callback callback) {
        // Ignores params and always answers the same three items without a network load, so
        // onError is never called, unlike the real SDK.
        List<IDPNativeData> items = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            items.add(new Item(1000 + i, "资讯" + i));
        }
        IDPElement element = new IDPElement() {
            public List<IDPNativeData> getApiDatas() { return items; }
            public void reportShow() { }
            public void showInnerPush() { }
        };
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(element));
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new StandInDPWidget(params);
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new StandInDPWidget(params);
    }
}
