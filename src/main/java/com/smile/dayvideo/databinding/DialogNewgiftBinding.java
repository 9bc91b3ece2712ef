package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A LinearLayout root with four required children. bind throws on the first absent one instead of
 * returning a partial binding.
 */
public final class DialogNewgiftBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout contentLayout;

    public DialogNewgiftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView giftImage, @NonNull ImageView badgeImage,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.giftImage = giftImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewgiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, which also supplies the root's layout params
     * before addView.
     */
    @NonNull
    public static DialogNewgiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493047, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewgiftBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        missingId: {
            id = 2131296782;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // giftImage uses the ID value that DialogBeanBinding and DialogInspireTipBinding bind
            // as iconImage.
            id = 2131296837;
            ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = 2131296854;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // This ID value is bound as toolbarLayout in ActivityWebBinding.
            id = 2131297982;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the root is not a LinearLayout.
            return new DialogNewgiftBinding((LinearLayout) rootView, frameLayout, giftImage,
                    badgeImage, contentLayout);
        }
        // Reached only by a break, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
