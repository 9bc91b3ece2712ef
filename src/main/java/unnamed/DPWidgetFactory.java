/*
 * Wraps DPSdk.factory() in one shared instance that creates draw widgets and one-tab news widgets
 * from their params.
 */
package unnamed;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

/** Builds the content SDK's widgets once the SDK has started. */
public class DPWidgetFactory {
    private static final DPWidgetFactory INSTANCE = new DPWidgetFactory();

    public static DPWidgetFactory getInstance() {
        return INSTANCE;
    }

    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        // DPSdk.factory() is called anew each time, so nothing is built or cached before the first
        // request.
        return DPSdk.factory().createDraw(params);
    }

    public IDPWidget buildNewsWidget(DPWidgetNewsParams params) {
        return DPSdk.factory().createNewsOneTab(params);
    }
}
