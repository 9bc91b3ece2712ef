package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a LinearLayout root with a title, a confirm text and an edit text, all required by bind.
 */
public final class DialogNickBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final EditText nickEditText;

    public DialogNickBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView confirmText, @NonNull EditText nickEditText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.nickEditText = nickEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The root gets its layout params from the
     * parent whenever one is given.
     */
    @NonNull
    public static DialogNickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493048, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNickBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        missingId: {
            // titleText and confirmText use the ID values that DialogDeleteBinding and
            // DialogLogoutBinding bind as confirmText and cancelText.
            id = 2131296686;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296687;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = 2131296767;
            EditText nickEditText = ViewBindings.findChildViewById(rootView, id);
            if (nickEditText == null) {
                break missingId;
            }

            // The root cast fails for any root that is not a LinearLayout.
            return new DialogNickBinding((LinearLayout) rootView, titleText, confirmText,
                    nickEditText);
        }
        // id names the first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
