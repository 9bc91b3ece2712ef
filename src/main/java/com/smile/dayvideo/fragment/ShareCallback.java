package com.smile.dayvideo.fragment;

import android.view.Gravity;
import android.widget.TextView;

import com.smile.dayvideo.networds.responses.ShareResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;

import unnamed.ResultCallback;
import unnamed.ShareDialog;

/**
 * Shows the share dialog for one video once its share info arrives. A failure shows nothing.
 * It carries the video, its position and the count view from a share click into the dialog, so its
 * actions apply to that item: in the full-screen feed (fragment) or in the home list (homeFragment).
 */
public class ShareCallback implements ResultCallback<ShareResponse> {
  final FullChildFragment fragment;
  final HomeChildFragment homeFragment;

  final VideoResponse video;
  final int position;
  final TextView view;

  public ShareCallback(FullChildFragment fragment, VideoResponse video,
      int position, TextView view) {
    this.fragment = fragment;
    this.homeFragment = null;
    this.video = video;
    this.position = position;
    this.view = view;
  }

  ShareCallback(HomeChildFragment fragment, VideoResponse video, int position, TextView view) {
    this.fragment = null;
    this.homeFragment = fragment;
    this.video = video;
    this.position = position;
    this.view = view;
  }

  @Override
  public void success(ShareResponse data, String msg) {
    if (homeFragment != null) {
      showHomeShare(data);
      return;
    }
    // One dialog per fragment, created on first use.
    if (FullChildFragment.getShareDialog(fragment) == null) {
      FullChildFragment.setShareDialog(fragment, new ShareDialog(fragment.getActivity()));
    }
    FullChildFragment.getShareDialog(fragment)
        .setOnConfirmListener(new ShareActionListener(this));
    // The listener, video and share data are set again on every show, because the dialog is reused.
    FullChildFragment.getShareDialog(fragment).setData(video, data);
    FullChildFragment.getShareDialog(fragment).setBackgroundAlpha(fragment.getActivity(), 0.5F);
    FullChildFragment.getShareDialog(fragment)
        .showAtLocation(fragment.vpFull, Gravity.BOTTOM, 0, 0);
  }

  void showHomeShare(ShareResponse data) {
    // One dialog is reused, and its listener and data are replaced on every share.
    if (homeFragment.shareDialog == null) {
      homeFragment.shareDialog = new ShareDialog(homeFragment.getActivity());
    }
    homeFragment.shareDialog.setOnConfirmListener(new ShareDialogListener(this));
    homeFragment.shareDialog.setData(video, data);
    homeFragment.shareDialog.setBackgroundAlpha(homeFragment.getActivity(), 0.5F);
    homeFragment.shareDialog.showAtLocation(homeFragment.recyclerHome, Gravity.BOTTOM, 0, 0);
  }

  @Override
  public void failed(String code, String msg) {
  }
}
