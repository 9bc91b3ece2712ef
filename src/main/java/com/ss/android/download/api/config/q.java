/*
 * Declares by and mh, each taking a non-null model.kb event and returning nothing.
 */
package com.ss.android.download.api.config;

import androidx.annotation.NonNull;

public interface q {

    void by(@NonNull com.ss.android.download.api.model.kb event);

    void mh(@NonNull com.ss.android.download.api.model.kb event);
}
