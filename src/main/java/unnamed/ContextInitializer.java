/*
 * Contract for setting up a RefreshLayout with a Context; both arguments must be non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ContextInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
