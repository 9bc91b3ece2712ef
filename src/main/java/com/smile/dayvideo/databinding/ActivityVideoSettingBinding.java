package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds the views of one inflated layout. Every field is set once in the constructor, and bind
 * never passes a null view to it.
 */
public final class ActivityVideoSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView infoView;

    @NonNull
    public final VideoView videoView;

    public ActivityVideoSettingBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
            @NonNull CheckBox checkBox, @NonNull EditText editText,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView infoView,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.checkBox = checkBox;
        this.editText = editText;
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. Parent is still passed when not
     * attaching, so the root gets layout params sized for it before addView.
     */
    @NonNull
    public static ActivityVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492910, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in the order below and throws on the first one that is absent, so only
     * that ID appears in the message. rootView must be a LinearLayout or the final cast fails.
     */
    @NonNull
    public static ActivityVideoSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        missingId: {
            id = 2131296679;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = 2131296697;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131296771;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131298129;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131298880;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131298894;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131298898;
            TextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = 2131298950;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root type is not checked before this point, so a root of another type throws
            // ClassCastException only after every child was found.
            return new ActivityVideoSettingBinding((LinearLayout) rootView, saveButton, checkBox,
                    editText, relativeLayout, titleView, subtitleView, infoView, videoView);
        }
        // Reached only through a break, with id holding the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
