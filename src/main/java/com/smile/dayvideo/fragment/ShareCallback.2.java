package com.smile.dayvideo.fragment;

import android.view.Gravity;
import android.widget.TextView;

import com.smile.dayvideo.networds.responses.ShareResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;

import unnamed.ResultCallback;
import unnamed.ShareDialog;

/**
 * Carries the video, its position and the count view from a share click into the dialog, so its
 * actions apply to that item.
 */
public class ShareCallback implements ResultCallback<ShareResponse> {

    final HomeChildFragment fragment;
    final VideoResponse video;
    final TextView view;
    final int position;

    ShareCallback(HomeChildFragment fragment, VideoResponse video, int position, TextView view) {
        this.fragment = fragment;
        this.video = video;
        this.position = position;
        this.view = view;
    }

    @Override
    public void success(ShareResponse data, String msg) {
        // One dialog is reused, and its listener and data are replaced on every share.
        if (fragment.shareDialog == null) {
            fragment.shareDialog = new ShareDialog(fragment.getActivity());
        }
        fragment.shareDialog.setOnConfirmListener(new ShareDialogListener(this));
        fragment.shareDialog.setData(video, data);
        fragment.shareDialog.setWindowAlpha(fragment.getActivity(), 0.5F);
        fragment.shareDialog.showAtLocation(fragment.recyclerHome, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void failed(String code, String msg) {
    }
}
