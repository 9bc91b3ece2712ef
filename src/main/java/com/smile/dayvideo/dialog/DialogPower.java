/*
 * Permission prompt with rows for camera and photo storage and a button that asks for every listed
 * permission at once. Each request goes through ActivityCompat with request code 200, so the
 * context must be an Activity, and the result arrives in that activity's permission callback
 * rather than here. refreshPermissionState disables the rows whose permission is already granted.
 * When camera and write storage are both granted, it dismisses the dialog and calls the listener.
 * Within this class it runs only once, from initView, so later grants show only if it is called
 * again.
 */
package com.smile.dayvideo.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;

public class DialogPower extends Dialog {
    public final Context context;
    /**
     * Index 0 is read storage, 1 is write storage and 2 is camera; the click handlers and
     * refreshPermissionState pick entries by these indexes.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public OnPermissionGrantedListener confirmListener;

    public ImageView ivClose;
    public LinearLayout llCamera;
    public LinearLayout llAudio;
    public LinearLayout llPhoto;
    public Button btPower;
    public TextView tvCamera;
    public TextView tvAudio;
    public TextView tvPhoto;

    public DialogPower(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_power, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Unlike the other dialogs here, a touch outside cancels this one.
        setCanceledOnTouchOutside(true);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permissions[2]}, 200);
            }
        });
        llAudio.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        llPhoto.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The photo row asks only for write storage, index 1, the same entry
                // refreshPermissionState checks for that row.
                ActivityCompat.requestPermissions((Activity) context, new String[]{permissions[1]}, 200);
            }
        });
        btPower.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // All three permissions are requested together under the same code 200 as the
                // single-row requests.
                ActivityCompat.requestPermissions((Activity) context, permissions, 200);
            }
        });
        refreshPermissionState();
    }

    public void setOnConfirmListener(OnPermissionGrantedListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public void refreshPermissionState() {
        Boolean granted = true;
        int cameraState = ContextCompat.checkSelfPermission(context, permissions[2]);
        // 0 is PackageManager.PERMISSION_GRANTED; a granted row is disabled so it can no longer be
        // tapped, and any other state re-enables it and clears granted.
        if (cameraState == 0) {
            llCamera.setEnabled(false);
            tvCamera.setEnabled(false);
        } else {
            granted = false;
            llCamera.setEnabled(true);
            tvCamera.setEnabled(true);
        }
        // storage permission for photos
        int photoState = ContextCompat.checkSelfPermission(context, permissions[1]);
        if (photoState == 0) {
            llPhoto.setEnabled(false);
            tvPhoto.setEnabled(false);
        } else {
            granted = false;
            llPhoto.setEnabled(true);
            tvPhoto.setEnabled(true);
        }
        // Read storage, index 0, is not checked, so granted is true once camera and write storage
        // both return 0.
        if (granted) {
            dismiss();
            // the listener is not set yet when this runs from the constructor
            if (confirmListener != null) {
                confirmListener.onPermissionGranted();
            }
        }
    }
}
