/*
 * Hosts a KsAdSDK content page. initContent registers the activity on the default EventBus, reads
 * the "posId" extra, loads a content page for that scene and puts its fragment into
 * R.id.frame_layout. The back view finishes the activity. onDestroy resets AppState.pageMode to 0
 * and posts EventNames.KS_PAGE_CLOSED on the default bus.
 */
package com.smile.dayvideo.activities;

import android.view.View;

import com.smile.dayvideo.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.smile.dayvideo.activities.base.BindingActivity;
import com.smile.dayvideo.databinding.ActivityKsBinding;

import unnamed.AppState;
import org.greenrobot.eventbus.EventBus;

import unnamed.EventNames;

public class KsActivity extends BindingActivity<ActivityKsBinding> {
    @Override
    public ActivityKsBinding createBinding() {
        return ActivityKsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent() {
        // EventBus throws if a subscriber registers twice, so the isRegistered check keeps a
        // repeated initContent call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String posIdExtra = getIntent().getStringExtra("posId");
        // A missing extra gives scene id 0; a non-numeric one makes Long.valueOf throw
        // NumberFormatException before anything loads.
        long posId = posIdExtra == null ? 0L : Long.valueOf(posIdExtra);
        KsScene.Builder builder = new KsScene.Builder(posId);
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(builder.build());
        // commitAllowingStateLoss lets the replace run even after the activity state was saved, at
        // the cost of that transaction not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,contentPage.getFragment()).commitAllowingStateLoss();

    }


    @Override
    public void bindListeners() {
        binding.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppState.pageMode=0;
        // The close event is posted after pageMode is reset, so receivers see pageMode 0.
        EventBus.getDefault().post(EventNames.KS_PAGE_CLOSED);
    }

}
