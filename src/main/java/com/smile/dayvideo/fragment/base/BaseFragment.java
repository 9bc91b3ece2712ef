/*
 * Base class for fragments whose layout comes from a view binding supplied by a subclass. The view
 * is built once, kept in rootView and handed back on later view creations. On the first creation
 * it inflates the binding, styles the status bar, then calls initView and initListener, while
 * initData runs from onViewCreated on every creation.
 */
package com.smile.dayvideo.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.smile.dayvideo.R;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public View rootView;
    public T binding;
    public ImmersionBar immersionBar;

    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.barColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2f).init();
    }

    public abstract T inflateBinding();

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // Reuse the cached view: detach it from its old parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            binding = inflateBinding();
            rootView = binding.getRoot();

            initImmersionBar();
            initView();
            initListener();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, including reuse of the cached view, unlike initView
        // and initListener, which run only once.
        initData();
    }
}
