/*
 * Base for screens whose content view is the root of a ViewBinding rather than a layout id.
 * Subclasses supply the binding through createBinding and fill the two setup hooks, while initData
 * does nothing here.
 */
package com.smile.dayvideo.activities.base;

import androidx.viewbinding.ViewBinding;

/**
 * The screens of the other version (KsActivity, KsHotActivity) bind their layout through a
 * ViewBinding: createBinding gives the content, then initContent and bindListeners run.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends BaseActivity {
    /**
     * Null until initView assigns it.
     */
    public VB binding;

    public abstract VB createBinding();

    public abstract void initContent();

    public abstract void bindListeners();

    @Override
    public int getLayoutId() {
        // Zero, since initView sets the content view from binding.getRoot() instead of a layout
        // resource.
        return 0;
    }

    @Override
    public void initView() {
        binding = createBinding();
        setContentView(binding.getRoot());
        initContent();
        bindListeners();
    }

    @Override
    public void initData() {
    }

    public void setupTitleBar(boolean haveTint, int backVisible, int titleRes, int rightRes, int logoVisible) {
        setTitleBar(haveTint, backVisible, titleRes, rightRes, logoVisible);
    }
}
