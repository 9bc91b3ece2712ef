/*
 * Shows a KsAdSDK hotspot entry view under a title bar. initContent sets up the title bar, sets
 * AppState.pageMode to 4, builds a scene from the "code" extra and asks the load manager for a
 * hotspot page. The callback appends that page's entry view to binding.container. onDestroy sets
 * pageMode back to 0.
 */
package com.smile.dayvideo.activities;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsHotspotPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BindingActivity;
import com.smile.dayvideo.databinding.ActivityKsHotBinding;

import unnamed.AppState;

public class KsHotActivity extends BindingActivity<ActivityKsHotBinding> {
    @Override
    public ActivityKsHotBinding createBinding() {
        return ActivityKsHotBinding.inflate(getLayoutInflater());
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_back){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.pageMode=0;
    }

    @Override
    public void initContent() {
        setupTitleBar(false, View.VISIBLE, R.string.ks_hot_title, 0, View.GONE);
        // Long.valueOf throws NumberFormatException when this extra is missing or not numeric, so
        // the load request is never made.
        String code = getIntent().getStringExtra("code");
        // Set here and reset to 0 in onDestroy, so this activity leaves pageMode at 4 for as long
        // as it lives.
        AppState.pageMode=4;
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(code));
        KsAdSDK.getLoadManager().loadHotspotPage(builder.build(), new KsLoadManager.KsHotSpotPageListener() {
            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onKsHotspotPageLoad(@Nullable KsHotspotPage ksHotspotPage) {
                // A null page returns early, leaving the container empty.
                if (ksHotspotPage == null) {
                    return;
                }
                // The entry view is built with this activity as its context and is appended to the
                // container, so views already in the container remain.
                View hotspotEntryView = ksHotspotPage.getHotspotEntryView(KsHotActivity.this);
                binding.container.addView(hotspotEntryView);

            }
        });
    }
}
