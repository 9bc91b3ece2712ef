package com.smile.dayvideo.activities;

import android.view.View;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.databinding.ActivityKsBinding;

import unnamed.AppEvents;
import unnamed.AppState;
import unnamed.EventHub;

public class KsActivity extends BaseActivity<ActivityKsBinding> {
    @Override
    public ActivityKsBinding createBinding() {
        return ActivityKsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent() {
        // Guarded so that running initContent again does not register this activity twice.
        if (!EventHub.getInstance().isRegistered(this)) {
            EventHub.getInstance().register(this);
        }
        // Falls back to 0 when the intent carries no posId.
        long posId = getIntent().getLongExtra("posId", 0L);
        KsScene.Builder builder = new KsScene.Builder(posId);
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(builder.build());
        // Allows the replace after state has been saved; the change may then be lost when the
        // activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,contentPage.getFragment()).commitAllowingStateLoss();

    }


    @Override
    public void bindListeners() {
        binding.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only a view with this id closes the activity.
        if(v.getId() == 2131296833){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the page marker before other listeners learn the page is closed.
        AppState.currentPage=0;
        EventHub.getInstance().post(AppEvents.KS_PAGE_CLOSED);
    }

}
