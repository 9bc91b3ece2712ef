/*
 * Gives tab and list fragments one lifecycle. onCreateView inflates the subclass's layout and
 * binds it, then onViewCreated runs initView, initListener and initData in that order. onResume
 * runs lazyLoad once per created view. The loaded flag is the state that makes lazyLoad one-shot,
 * and onDestroyView clears it so that a recreated view loads again. The loading dialog is reached
 * through the host activity, and the player's registry through VideoViewManager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smile.dayvideo.activities.base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Base of the tab and list pages: inflates getLayoutId(), binds the views with ButterKnife, runs
 * initView, initListener and initData, and calls lazyLoad the first time the page is resumed.
 */
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;
    /**
     * Set on the first resume after a view is created and cleared in onDestroyView.
     */
    public boolean loaded;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void lazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed again, for example on return from another screen, skips lazyLoad
        // until its view has been destroyed and recreated.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        // A binding that is null or Unbinder.EMPTY is left alone, so unbind runs only on a real
        // binding.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    public void showLoading() {
        // Does nothing when the host is not a BaseActivity, which includes a detached fragment
        // whose getActivity is null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    /** The player's registry of VideoViews by tag. */
    public VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }
}
