/*
 * Handles the choice made in the full-screen share dialog for the video that ShareCallback
 * carried. Report opens a report dialog that is created once and reused. Approve and collect go to
 * the fragment's toggles with the saved position. Not-interested pauses playback, removes the
 * current item and replays what then sits there 100 ms later. Each branch, and any unmatched type,
 * ends by dismissing the share dialog.
 */
package com.smile.dayvideo.fragment;

import com.smile.dayvideo.dialog.DialogReflect;
import com.smile.dayvideo.utils.ToastUtils;

import unnamed.ShareAction;
import unnamed.ShareDialog;

public class ShareActionListener implements ShareDialog.OnConfirmListener {
  final ShareCallback callback;

  public ShareActionListener(ShareCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onConfirm(String type) {
    if (type.equals(ShareAction.Report.getCode())) {
      if (FullChildFragment.getReportDialog(callback.fragment) == null) {
        FullChildFragment.setReportDialog(callback.fragment,
            new DialogReflect(callback.fragment.getActivity()));
      }
      FullChildFragment.getReportDialog(callback.fragment).setVideo(callback.video);
      FullChildFragment.getReportDialog(callback.fragment).show();
    } else if (type.equals(ShareAction.ZA.getCode())) {
      FullChildFragment.toggleApprove(callback.fragment, callback.position, callback.view);
    } else if (type.equals(ShareAction.Like.getCode())) {
      FullChildFragment.toggleCollect(callback.fragment, callback.position, callback.video);
    } else if (type.equals(ShareAction.NO_LIKE.getCode())) {
      if (FullChildFragment.getVideoView(callback.fragment) != null) {
        FullChildFragment.getVideoView(callback.fragment).pause();
      }
      // Removes by the fragment's current position rather than callback.position, so the item
      // dropped is the one now holding the player.
      FullChildFragment.getAdapter(callback.fragment).removeAt(FullChildFragment.getCurrentPosition(callback.fragment));
      callback.fragment.vpFull.postDelayed(new ScrollToCurrentTask(this), 100);
      ToastUtils.show("将减少此类内容推荐");
    }
    FullChildFragment.getShareDialog(callback.fragment).dismiss();
  }
}
